/*
 * Replaces the editor's background with the item it is given, as a one-argument callback that
 * passes the activity an ImageSource.
 */
package app.editor.layer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity;

public final class BackgroundReplaceHandler extends Lambda implements Function1 {

    public final LayerEditorActivity activity;

    public BackgroundReplaceHandler(LayerEditorActivity layerEditorActivity) {
        super(1);
        this.activity = layerEditorActivity;
    }

    @Override
    public final Object invoke(Object value) {
        // The cast throws ClassCastException for anything but an ImageSource, and a null item
        // fails the check below.
        ImageSource imageSrc = (ImageSource) value;
        Intrinsics.checkNotNullParameter(imageSrc, "item");
        // Both flags are true, the same as the delete path in BackgroundMenuActionHandler.
        this.activity.setBackgroundLayer(imageSrc, true, true);
        return Unit.INSTANCE;
    }
}
