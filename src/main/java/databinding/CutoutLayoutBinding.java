package databinding;

import android.view.View;
import android.widget.FrameLayout;

import ixvelio.app.valvotec.R;

/**
 * Views of remove_background_cutout_layout: the brush editor holding the cut-out.
 */
public final class CutoutLayoutBinding {
    public final FrameLayout root;
    public final EditorViewBinding brushLayout;

    private CutoutLayoutBinding(FrameLayout root, EditorViewBinding brushLayout) {
        this.root = root;
        this.brushLayout = brushLayout;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static CutoutLayoutBinding bind(View rootView) {
        View brushLayout = rootView.findViewById(R.id.brushLayout);
        if (brushLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.brushLayout));
        }
        return new CutoutLayoutBinding((FrameLayout) rootView, EditorViewBinding.bind(brushLayout));
    }
}
