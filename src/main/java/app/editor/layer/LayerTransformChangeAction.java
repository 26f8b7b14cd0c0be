/*
 * Turns a finished transform change on a layer view into an undo history entry. Given the view and
 * its before and after transforms, it finds the layer by view id. It wraps the layer in the event
 * class matching its kind, tagged as a TRANSFORM edit carrying both transforms, and passes the
 * event to the activity's pushEvent.
 */
package app.editor.layer;

import android.view.View;

import editor.EditEventType;
import editor.menu.EditorMenuBackgroundItem;
import editor.menu.EditorMenuImageItem;
import editor.menu.EditorMenuItem;
import editor.menu.EditorMenuTextItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo;
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity;

public final class LayerTransformChangeAction extends Lambda implements Function3 {
    public final LayerEditorActivity activity;

    public LayerTransformChangeAction(LayerEditorActivity activity) {
        super(3);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object viewObject, Object beforeObject, Object afterObject) {
        View view = (View) viewObject;
        LayerTransformInfo before = (LayerTransformInfo) beforeObject;
        LayerTransformInfo after = (LayerTransformInfo) afterObject;
        // Intrinsics.areEqual treats two nulls as equal and otherwise compares with equals, so a
        // gesture that leaves the transform unchanged records nothing.
        if (!Intrinsics.areEqual(before, after)) {
            // Record the transform change so it can be undone and redone.
            EditorMenuItem layer = this.activity.findLayerById(view.getId());
            LayerEditEvent state;
            if (layer instanceof EditorMenuImageItem) {
                // Image and text events take the after transform as the new state and the before
                // transform as the previous state; the two nulls leave the remaining slots empty.
                state = new LayerEditEvent.ImageLayerEvent((EditorMenuImageItem) layer, after, EditEventType.TRANSFORM.value(), null, null, before, 24);
            } else if (layer instanceof EditorMenuTextItem) {
                state = new LayerEditEvent.TextLayerEvent((EditorMenuTextItem) layer, after, EditEventType.TRANSFORM.value(), null, null, before, 24);
            } else {
                // A null lookup result fails every instanceof check and lands here too, so an id
                // with no matching layer throws instead of pushing an event.
                if (!(layer instanceof EditorMenuBackgroundItem)) {
                    throw new IllegalStateException("buildTransformCacheState - IllegalStat");
                }
                state = new LayerEditEvent.BackgroundLayerEvent((EditorMenuBackgroundItem) layer, after, EditEventType.TRANSFORM.value(), null, before);
            }
            this.activity.pushEvent(state);
        }
        return Unit.INSTANCE;
    }
}
