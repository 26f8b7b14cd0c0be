/*
 * Builds and shows the popup menu for one layer of the editor. Given an anchor View and a layer
 * id, it looks the layer up in the activity, inflates the popup layout and checks that all five
 * entries exist. Each entry gets its click action, built with the same popup, activity and layer.
 * The popup then drops below the anchor at a horizontal offset clamped from the preview width and
 * the anchor positions, and a missing entry raises an exception instead.
 */
package app.editor.layer;

import extensions.ViewHelpers;

import androidx.viewbinding.ViewBindings;
import ixvelio.app.valvotec.util.Dimens;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;


import ixvelio.app.valvotec.databinding.PreviewAnchors;
import editor.menu.EditorMenuItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity;
import ixvelio.app.valvotec.screen.editor.main.preview.EditorPreviewView;

public final class LayerPopupMenuShower extends Lambda implements Function2 {

    public final LayerEditorActivity activity;

    public LayerPopupMenuShower(LayerEditorActivity layerEditorActivity) {
        super(2);
        this.activity = layerEditorActivity;
    }

    @Override
    public final Object invoke(Object anchorObject, Object layerIdObject) {
        View anchor = (View) anchorObject;
        // The second argument must be a Number; its int value is the layer id.
        int layerId = ((Number) layerIdObject).intValue();
        Intrinsics.checkNotNullParameter(anchor, "view");
        LayerEditorActivity layerEditorActivity = this.activity;
        // The result is used without a null check below, so the id must match an existing layer.
        EditorMenuItem layer = layerEditorActivity.findLayerById(layerId);
        View rootView = layerEditorActivity.getLayoutInflater().inflate(R.layout.layer_popup_menu, null, false);
        // missingId always holds the id of the view about to be looked up, so the exception at the
        // end names the first entry not found; if tv_delete is absent, the message names
        // tv_delete.
        int missingId = R.id.tv_bring_back;
        TextView tvBringBack = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_bring_back);
        if (tvBringBack != null) {
            missingId = R.id.tv_bring_front;
            TextView tvBringFront = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_bring_front);
            if (tvBringFront != null) {
                missingId = R.id.tv_delete;
                TextView tvDelete = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_delete);
                if (tvDelete != null) {
                    missingId = R.id.tv_duplicate;
                    TextView tvDuplicate = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_duplicate);
                    if (tvDuplicate != null) {
                        missingId = R.id.tv_lock;
                        TextView tvLock = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_lock);
                        if (tvLock != null) {
                            LinearLayout layout = (LinearLayout) rootView;
                            int popupWidth = Dimens.dpToPx(200.0f);
                            // Width is 200 dp converted to pixels; height wraps the content.
                            PopupWindow popupWindow = new PopupWindow(layout, popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                            popupWindow.setOutsideTouchable(true);
                            popupWindow.setTouchable(true);
                            ViewHelpers.setOnSingleClickListener(tvDuplicate, new LayerDuplicateClick(popupWindow, layerEditorActivity, layer));
                            ViewHelpers.setOnSingleClickListener(tvDelete, new LayerDeleteClick(popupWindow, layerEditorActivity, layer));
                            ViewHelpers.setOnSingleClickListener(tvBringFront, new LayerBringFrontClick(popupWindow, layerEditorActivity, layer));
                            // Label and icon show what a tap will do: unlock when the layer is
                            // already locked, lock otherwise.
                            tvLock.setText(layer.isLocked() ? R.string.common_unlock : R.string.common_lock);
                            tvLock.setCompoundDrawablesWithIntrinsicBounds(0, 0, layer.isLocked() ? R.drawable.ic_unlock_black_24dp : R.drawable.ic_lock_black_24dp, 0);
                            ViewHelpers.setOnSingleClickListener(tvLock, new LayerLockToggleClick(popupWindow, layerEditorActivity, layer));
                            ViewHelpers.setOnSingleClickListener(tvBringBack, new LayerSendBackClick(popupWindow, layerEditorActivity, layer));
                            EditorPreviewView preview = layerEditorActivity.getPreview();
                            PreviewAnchors previewAnchors = preview.binding;
                            // Horizontal offset bounded by the preview width and the anchors' positions
                            float endX = previewAnchors.endAnchor.getX();
                            float anchorsX = previewAnchors.startAnchor.getX() + endX;
                            // The offset is capped at -popupWidth/2 and then raised to at least
                            // -anchorsX; the lower bound is applied last, so it wins when the
                            // range is empty. Example: preview 1000, popup 500, anchorsX 400 gives
                            // 100, capped to -250, kept since -250 >= -400. With anchorsX 100 it
                            // gives 400, capped to -250, then raised to -100.
                            int offsetX = (int) (preview.getWidth() - popupWidth - anchorsX);
                            int minOffsetX = -(int) anchorsX;
                            int maxOffsetX = -popupWidth / 2;
                            if (offsetX > maxOffsetX) {
                                offsetX = maxOffsetX;
                            }
                            // The vertical offset is a fixed 20 pixels below the anchor.
                            popupWindow.showAsDropDown(anchor, offsetX >= minOffsetX ? offsetX : minOffsetX, 20);
                            return Unit.INSTANCE;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of that
        // view's id.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
