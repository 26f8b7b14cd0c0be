/*
 * Starts a CropActionCoroutine on the view model's scope for each non-null bitmap the fragment
 * delivers. A null bitmap is ignored.
 */
package editor.listeners;

import android.graphics.Bitmap;

import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment;


import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

public final class LoadBitmapListener extends Lambda implements Function1 {
    public final RemoveBackgroundMainEditorFragment fragment;

    public LoadBitmapListener(RemoveBackgroundMainEditorFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        Bitmap bitmap = (Bitmap) value;
        if (bitmap != null) {
            RemoveBackgroundViewModel mainViewModel = this.fragment.getMainViewModel();
            // viewModelScope ties the job to the view model instead of the fragment view, so it
            // keeps running across view recreation and is cancelled when the view model is
            // cleared. CoroutineStart.DEFAULT schedules it at once.
            BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CropActionCoroutine(mainViewModel, bitmap, null));
        }
        return Unit.INSTANCE;
    }
}
