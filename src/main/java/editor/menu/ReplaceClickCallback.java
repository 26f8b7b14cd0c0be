package editor.menu;

import app.editor.layer2.ImageSource;

import gg.l_2;

import hg.j_2;
import hg.k_2;

import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuBackgroundView;

import vf.n;

/**
 * Turns a chosen color string into a color image source for the background layer.
 */
public final class ReplaceClickCallback extends k_2 implements l_2 {
    public final EditorMenuBackgroundView view;

    public ReplaceClickCallback(EditorMenuBackgroundView view) {
        super(1);
        this.view = view;
    }

    @Override
    public final Object invoke(Object value) {
        this.invoke((String)value);
        return n.a;
    }

    public final void invoke(String color) {
        j_2.f(color, "color");
        kotlin.jvm.functions.Function1<ImageSource, ?> replaceCallback = this.view.getReplaceCallback();
        if (replaceCallback != null) {
            // Does nothing when the view has no replace callback set.
            replaceCallback.invoke(new ImageSource(color, null, 6));
        }

    }
}
