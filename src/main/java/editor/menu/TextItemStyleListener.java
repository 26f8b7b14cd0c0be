/*
 * Forwards the given view and the text menu view's current item to that view's two-argument
 * callback when one is set. If a callback exists but the item was never assigned, it throws
 * UninitializedPropertyAccessException instead of skipping. With no callback, the item is never
 * checked.
 */
package editor.menu;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextItemStyleListener extends Lambda implements Function1 {
    public final EditorMenuTextView view;

    public TextItemStyleListener(EditorMenuTextView view) {
        super(1);
        this.view = view;
    }

    @Override
    public final Object invoke(Object value) {
        // Generic entry point: it casts the argument to View and returns Unit.
        this.invoke((View)value);
        return Unit.INSTANCE;
    }

    public final void invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        EditorMenuTextView textView = this.view;
        Function2<View, EditorMenuTextItem, ?> callback = textView.getCallback();
        if (callback != null) {
            // The item is read at event time, so the callback gets whichever item is bound then.
            EditorMenuTextItem item = textView.item;
            if (item != null) {
                callback.invoke(view, item);
                return;
            }

            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }

    }
}
