/*
 * Wraps a color string in an ImageSource that has a color and no URI, and passes it to the
 * background view's replace callback. Nothing happens if no replace callback is set.
 * BackgroundColorListener uses it as its color sink.
 */
package editor.menu;

import app.editor.layer.ImageSource;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuBackgroundView;

import kotlin.Unit;

public final class ReplaceClickCallback extends Lambda implements Function1 {
    public final EditorMenuBackgroundView view;

    public ReplaceClickCallback(EditorMenuBackgroundView view) {
        super(1);
        this.view = view;
    }

    @Override
    public final Object invoke(Object value) {
        this.invoke((String)value);
        return Unit.INSTANCE;
    }

    public final void invoke(String color) {
        Intrinsics.checkNotNullParameter(color, "color");
        // The callback is fetched on each call, so a replacement set later on the view takes
        // effect.
        Function1<ImageSource, ?> replaceCallback = this.view.getReplaceCallback();
        if (replaceCallback != null) {
            replaceCallback.invoke(new ImageSource(color, null, 6));
        }

    }
}
