package editor.menu;

import android.view.View;

import gg.l_2;
import gg.p;

import hg.j_2;
import hg.k_2;

import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuTextView;

import vf.n;

/**
 * Forwards a click with the bound text item; with a callback but no bound item it throws.
 */
public final class TextItemClickListener extends k_2 implements l_2 {
    public final EditorMenuTextView view;

    public TextItemClickListener(EditorMenuTextView view) {
        super(1);
        this.view = view;
    }

    @Override
    public final Object invoke(Object value) {
        this.invoke((View)value);
        return n.a;
    }

    public final void invoke(View view) {
        j_2.f(view, "it");
        EditorMenuTextView textView = this.view;
        kotlin.jvm.functions.Function2<View, EditorMenuTextItem, ?> callback = textView.getCallback();
        if (callback != null) {
            EditorMenuTextItem item = textView.item;
            if (item != null) {
                callback.invoke(view, item);
                return;
            }

            j_2.l("item");
            throw null;
        }

    }
}
