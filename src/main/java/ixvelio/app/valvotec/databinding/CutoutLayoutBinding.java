package ixvelio.app.valvotec.databinding;

import android.view.View;

/**
 * The cut-out editor's canvas as the brush history reaches it: the editor view's own views.
 */
public final class CutoutLayoutBinding {
    public final View root;
    public final RemoveBackgroundEditorViewBinding brushLayout;

    public CutoutLayoutBinding(View root, RemoveBackgroundEditorViewBinding brushLayout) {
        this.root = root;
        this.brushLayout = brushLayout;
    }

    public View getRoot() {
        return root;
    }
}
