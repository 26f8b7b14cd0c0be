package app.editor.layer2;

import android.view.View;

import gg.p;

import ixvelio.app.valvotec.screen.editor.main.preview.EditorPreviewView;

import vf.n;

/**
 * Sends the clicked view and the bound layer's id to the preview's more callback.
 */
public final class MoreClickListener extends hg.k_2 implements gg.l_2 {
    public final EditorPreviewView preview;
    public final View view;

    public MoreClickListener(EditorPreviewView editorPreviewView, View view) {
        super(1);
        this.preview = editorPreviewView;
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        hg.j_2.f(view, "it");

        kotlin.jvm.functions.Function2<View, Integer, ?> moreCallback = preview.getMoreCallback();
        if (moreCallback != null) {
            moreCallback.invoke(view, this.view.getId());
        }
        return n.a;
    }
}
