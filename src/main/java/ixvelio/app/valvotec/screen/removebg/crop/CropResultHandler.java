package ixvelio.app.valvotec.screen.removebg.crop;

import android.app.Dialog;
import android.graphics.Rect;

import androidx.lifecycle.ViewModelKt;

import state.EditorEvent;
import state.LoadState;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Runs after a successful load state. It dismisses any dialog passed in and, for a RectSelected
 * event, crops the bitmap to that rect in the view model's scope.
 */
@SuppressWarnings("ALL")
public final class CropResultHandler extends Lambda implements Function1 {
    public final CropImageFragment this$0;
    public final LoadState $result;

    public CropResultHandler(CropImageFragment fragment, LoadState result) {
        super(1);
        this.this$0 = fragment;
        this.$result = result;
    }

    @Override
    public Object invoke(Object value) {
        Dialog dialog = (Dialog)value;
        if (dialog != null) {
            dialog.dismiss();
        }

        // The cast assumes the result is a Success. Any other state throws ClassCastException.
        EditorEvent event = ((LoadState.Error)this.$result).event;
        int defaultIndex = CropImageFragment.defaultIndex;
        CropImageFragment fragment = this.this$0;
        if (event instanceof CropImageViewModel.Event.RectSelected) {
            CropImageViewModel viewModel = fragment.getViewModel();
            Rect rect = ((CropImageViewModel.Event.RectSelected)event).rect;
            // Launched in the view model's scope, so the crop is not cancelled when the view is
            // destroyed.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CropBitmapCoroutine(rect, viewModel, null));
        }

        return Unit.INSTANCE;
    }
}
