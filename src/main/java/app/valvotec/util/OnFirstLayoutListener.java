/*
 * Waits for a view's first layout with a nonzero size, then runs a callback once with that view.
 */
package app.valvotec.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import ixvelio.app.valvotec.customview.SnackShowAction;

public final class OnFirstLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Function1<Object, Unit> callback;
    public final View view;

    public OnFirstLayoutListener(ViewGroup view, SnackShowAction callback) {
        this.view = view;
        this.callback = callback;
    }

    // Runs the callback once, as soon as the view has a size.
    @Override
    public void onGlobalLayout() {
        if (view.getMeasuredWidth() <= 0 || view.getMeasuredHeight() <= 0) {
            return;
        }
        // Removing the listener before the callback keeps later layouts from running it again.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        this.callback.invoke(view);
    }
}
