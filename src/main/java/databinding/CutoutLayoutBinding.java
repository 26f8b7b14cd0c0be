package databinding;

import android.view.View;

/**
 * The cut-out editor's canvas as the brush history reaches it: the editor view's own views.
 */
public final class CutoutLayoutBinding {
    public final View root;
    public final EditorViewBinding brushLayout;

    public CutoutLayoutBinding(View root, EditorViewBinding brushLayout) {
        this.root = root;
        this.brushLayout = brushLayout;
    }

    public View getRoot() {
        return root;
    }
}
