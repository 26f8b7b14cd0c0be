/*
 * One-argument view handler that forwards the given view, together with the image menu view's
 * current item, to that view's two-argument callback. Nothing happens if the view has no item yet
 * or no callback is set.
 */
package editor.menu;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageItemClickListener extends Lambda implements Function1 {
    public final EditorMenuImageView view;

    public ImageItemClickListener(EditorMenuImageView view) {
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
        Intrinsics.checkNotNullParameter(view, "view");
        // The item is read at event time, so the callback receives whichever item is bound at that
        // moment.
        EditorMenuImageItem item = this.view.item;
        if (item != null) {
            Function2<View, EditorMenuImageItem, ?> callback = this.view.getCallback();
            if (callback != null) {
                callback.invoke(view, item);
            }
        }

    }
}
