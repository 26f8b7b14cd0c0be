/*
 * Passes a bitmap received by the fragment to the view model's
 * removeBackgroundWithMaskAndSaveBitmapToTemp.
 */
package editor.listeners;

import android.graphics.Bitmap;

import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BitmapResultListener extends Lambda implements Function1 {
    public final RemoveBackgroundMainEditorFragment fragment;

    public BitmapResultListener(RemoveBackgroundMainEditorFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        Bitmap bitmap = (Bitmap) value;
        // A null result is ignored, so nothing is sent to the view model and the callback still
        // returns Unit normally.
        if (bitmap != null) {
            this.fragment.getMainViewModel().removeBackgroundWithMaskAndSaveBitmapToTemp(bitmap);
        }
        return Unit.INSTANCE;
    }
}
