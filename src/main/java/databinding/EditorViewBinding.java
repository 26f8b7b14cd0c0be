package databinding;

import android.view.View;
import android.widget.FrameLayout;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.removebg.customview.BrushImageView;

/**
 * Views of editor_view.
 */
public final class EditorViewBinding {
    public final FrameLayout root;
    public final BrushImageView brushImageView;

    private EditorViewBinding(FrameLayout root, BrushImageView brushImageView) {
        this.root = root;
        this.brushImageView = brushImageView;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static EditorViewBinding bind(View rootView) {
        BrushImageView brushImageView = rootView.findViewById(R.id.brushImageView);
        if (brushImageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.brushImageView));
        }
        return new EditorViewBinding((FrameLayout) rootView, brushImageView);
    }
}
