/*
 * Flips the locked flag of the text menu view's current item, passes the given view and the item
 * to the view's callback, then rebinds the item through setItem. Unlike the other text listeners,
 * it throws UninitializedPropertyAccessException for a missing item even when no callback is set.
 */
package editor.menu;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextItemToggleListener extends Lambda implements Function1 {
    public final EditorMenuTextView view;

    public TextItemToggleListener(EditorMenuTextView view) {
        super(1);
        this.view = view;
    }

    @Override
    public final Object invoke(Object value) {
        this.invoke((View)value);
        return Unit.INSTANCE;
    }

    public final void invoke(View clicked) {
        Intrinsics.checkNotNullParameter(clicked, "it");
        EditorMenuTextView textView = this.view;
        EditorMenuTextItem item = textView.item;
        if (item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }

        // XOR with true inverts the flag, so false becomes true and true becomes false. The change
        // is made in place on the item object and leaves its equals and hashCode unaffected.
        item.locked ^= true;
        Function2<View, EditorMenuTextItem, ?> callback = textView.getCallback();
        if (callback != null) {
            EditorMenuTextItem current = textView.item;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("item");
                throw null;
            }

            // Runs before setItem, so the callback already sees the flipped flag.
            callback.invoke(clicked, current);
        }

        // The field is read again after the callback, so if the callback assigned another item,
        // that item is the one rebound.
        EditorMenuTextItem updated = textView.item;
        if (updated != null) {
            textView.setItem(updated);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
    }
}
