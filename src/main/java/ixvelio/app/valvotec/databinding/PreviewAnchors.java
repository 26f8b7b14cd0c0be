package ixvelio.app.valvotec.databinding;

import android.view.View;

/**
 * The two anchor views of the editor preview that the layer popup menu is placed against.
 */
public abstract class PreviewAnchors {
    public final View startAnchor;
    public final View endAnchor;

    /**
     * Only subclasses can build one. Both anchors are stored as given, null included.
     */
    protected PreviewAnchors(View startAnchor, View endAnchor) {
        this.startAnchor = startAnchor;
        this.endAnchor = endAnchor;
    }
}
