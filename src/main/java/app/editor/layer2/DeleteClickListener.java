package app.editor.layer2;

import android.view.View;

import ixvelio.app.valvotec.screen.editor.main.preview.EditorPreviewView;

import vf.n;

/**
 * Sends the bound layer view's id to the preview's delete callback. The argument passed in is used
 * only for its null check.
 */
public final class DeleteClickListener extends hg.k_2 implements gg.l_2 {
    public final EditorPreviewView preview;
    public final View view;

    public DeleteClickListener(EditorPreviewView editorPreviewView, View view) {
        super(1);
        this.preview = editorPreviewView;
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj) {
        hg.j_2.f((View) obj, "it");
        kotlin.jvm.functions.Function1<Integer, ?> deleteCallback = preview.getDeleteCallback();
        if (deleteCallback != null) {
            deleteCallback.invoke(view.getId());
        }
        return n.a;
    }
}
