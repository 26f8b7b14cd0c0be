/*
 * Handles taps in a layer list row of the layer editor. The eye icon shows or hides the layer's
 * view, and the lock icon locks or unlocks it when it can be transformed. Any other tap logs an
 * analytics event and selects the layer.
 */
package app.editor.layer;


import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import androidx.core.os.BundleKt;
import android.view.View;

import editor.menu.EditorMenuItem;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity;
import ixvelio.app.valvotec.screen.editor.main.preview.EditorPreviewView;

public final class LayerRowClickHandler extends Lambda implements Function2 {

    public final LayerEditorActivity activity;

    public LayerRowClickHandler(LayerEditorActivity layerEditorActivity) {
        super(2);
        this.activity = layerEditorActivity;
    }

    @Override
    public final Object invoke(Object viewObject, Object itemObject) {
        View view = (View) viewObject;
        EditorMenuItem item = (EditorMenuItem) itemObject;
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(item, "item");
        // Only ic_eye and ic_lock are matched, and every other view id selects the layer.
        int id = view.getId();
        LayerEditorActivity layerEditorActivity = this.activity;
        if (id == R.id.ic_eye) {
            EditorPreviewView preview = layerEditorActivity.getPreview();
            int layerId = item.getViewId();
            boolean isVisible = item.isVisible();
            // The check throws NullPointerException when no view in the preview has this id.
            View layerView = preview.findViewById(layerId);
            Intrinsics.checkNotNullExpressionValue(layerView, "findViewById(layerId)");
            // GONE is used rather than INVISIBLE, so a hidden layer also takes no space in the
            // preview's layout.
            layerView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        } else if (id == R.id.ic_lock) {
            EditorPreviewView preview = layerEditorActivity.getPreview();
            int layerId = item.getViewId();
            boolean isLocked = item.isLocked();
            View lockedView = preview.findViewById(layerId);
            Intrinsics.checkNotNullExpressionValue(lockedView, "findViewById(layerId)");
            // Views that are not Transformable ignore the lock tap.
            Transformable transformable = lockedView instanceof Transformable ? (Transformable) lockedView : null;
            if (transformable != null) {
                transformable.setLocked(isLocked);
                // The highlight follows the state read back from the view, not the item's flag.
                preview.setBounderHighlighted(transformable.isLocked());
            }
        } else {
            String type = item.getType();
            Intrinsics.checkNotNullParameter(type, "type");
            // The event records, under asset_type, which kind of layer was tapped.
            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("TEMPLATE_EDITOR_CLICK_LAYER", BundleKt.bundleOf(new Pair<>("asset_type", type)));
            layerEditorActivity.selectLayer(item, false);
        }
        return Unit.INSTANCE;
    }
}
