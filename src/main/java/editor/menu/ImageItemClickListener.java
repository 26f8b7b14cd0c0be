package editor.menu;

import android.view.View;

import gg.l_2;
import gg.p;

import hg.j_2;
import hg.k_2;

import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageView;

import vf.n;

/**
 * Forwards a click to the view's callback with the bound image item; does nothing until an item is
 * bound or a callback set.
 */
public final class ImageItemClickListener extends k_2 implements l_2 {
    public final EditorMenuImageView view;

    public ImageItemClickListener(EditorMenuImageView view) {
        super(1);
        this.view = view;
    }

    @Override
    public final Object invoke(Object value) {
        this.invoke((View)value);
        return n.a;
    }

    public final void invoke(View view) {
        j_2.f(view, "view");
        EditorMenuImageItem item = this.view.item;
        if (item != null) {
            kotlin.jvm.functions.Function2<View, EditorMenuImageItem, ?> callback = this.view.getCallback();
            if (callback != null) {
                callback.invoke(view, item);
            }
        }

    }
}
