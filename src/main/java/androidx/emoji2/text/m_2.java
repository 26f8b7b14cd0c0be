package androidx.emoji2.text;

import ixvelio.app.valvotec.screen.removebg.customview.RemoveBackgroundEditorView;

/**
 * Work posted to the cut-out editor view; kind 1 lines the brush layer up with the zoomed image
 * again.
 */
public final class m_2 implements Runnable {
    public final RemoveBackgroundEditorView view;
    public final int kind;

    public m_2(RemoveBackgroundEditorView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            RemoveBackgroundEditorView.initBrushLayout(view);
        }
    }
}
