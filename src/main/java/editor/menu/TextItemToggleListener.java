package editor.menu;

import android.view.View;

import gg.l_2;
import gg.p;

import hg.j_2;
import hg.k_2;

import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuTextView;

import vf.n;

/**
 * Flips the lock on the bound text item, reports it, then rebinds the view.
 */
public final class TextItemToggleListener extends k_2 implements l_2 {
    public final EditorMenuTextView view;

    public TextItemToggleListener(EditorMenuTextView view) {
        super(1);
        this.view = view;
    }

    @Override
    public final Object invoke(Object value) {
        this.invoke((View)value);
        return n.a;
    }

    public final void invoke(View clicked) {
        j_2.f(clicked, "it");
        EditorMenuTextView textView = this.view;
        EditorMenuTextItem item = textView.item;
        // Unlike the other text listeners, this requires an item even when no callback is set.
        if (item == null) {
            j_2.l("item");
            throw null;
        }

        // The lock flag is changed in place before the callback, so the callback sees the new
        // state.
        item.locked ^= true;
        kotlin.jvm.functions.Function2<View, EditorMenuTextItem, ?> callback = textView.getCallback();
        if (callback != null) {
            EditorMenuTextItem current = textView.item;
            if (current == null) {
                j_2.l("item");
                throw null;
            }

            callback.invoke(clicked, current);
        }

        EditorMenuTextItem updated = textView.item;
        if (updated != null) {
            // Rebinding with the same item refreshes the view to show the new lock state.
            textView.setItem(updated);
        } else {
            j_2.l("item");
            throw null;
        }
    }
}
