package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import ixvelio.app.valvotec.R;

/**
 * Views of remove_background_main_editor.
 */
public final class RemoveBackgroundMainEditorBinding {
    public final ConstraintLayout root;
    public final CutoutLayoutBinding cutoutLayout;
    public final ImageButton btnRedo;

    private RemoveBackgroundMainEditorBinding(ConstraintLayout root, CutoutLayoutBinding cutoutLayout, ImageButton btnRedo) {
        this.root = root;
        this.cutoutLayout = cutoutLayout;
        this.btnRedo = btnRedo;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static RemoveBackgroundMainEditorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.remove_background_main_editor, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static RemoveBackgroundMainEditorBinding bind(View rootView) {
        int id = R.id.cutoutLayout;
        View cutoutLayout = rootView.findViewById(id);
        if (cutoutLayout != null) {
            id = R.id.btnRedo;
            ImageButton btnRedo = rootView.findViewById(id);
            if (btnRedo != null) {
                return new RemoveBackgroundMainEditorBinding((ConstraintLayout) rootView, CutoutLayoutBinding.bind(cutoutLayout), btnRedo);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
