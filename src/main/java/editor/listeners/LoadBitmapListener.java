package editor.listeners;

import android.graphics.Bitmap;

import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment;


import internal.Lambda;

/**
 * Starts the crop work on the view model scope so it keeps running past this listener and is
 * cancelled with the view model.
 */
public final class LoadBitmapListener extends Lambda implements functions.ItemClickHandler {
    public final RemoveBackgroundMainEditorFragment fragment;

    public LoadBitmapListener(RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment) {
        super(1);
        this.fragment = removeBackgroundMainEditorFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        // Null means no bitmap was loaded, so no work is launched.
        if (bitmap != null) {
            RemoveBackgroundViewModel mainViewModel = this.fragment.getMainViewModel();
            mainViewModel.getClass();
            kotlinx.coroutines.h_2.g(androidx.lifecycle.ViewModelKt.getViewModelScope(mainViewModel), null, 0, new CropActionCoroutine(mainViewModel, bitmap, null), 3);
        }
        return runtime.Unit.INSTANCE;
    }
}
