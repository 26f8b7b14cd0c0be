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
 * Runs when the error dialog is closed. It dismisses any dialog passed in and, for a RectSelected
 * event, crops the bitmap to that rect in the view model's scope.
 */
@SuppressWarnings("ALL")
public final class CropErrorRetryCallback extends Lambda implements Function1 {
    public final CropImageFragment fragment;
    public final LoadState errorState;

    public CropErrorRetryCallback(CropImageFragment fragment, LoadState errorState) {
        super(1);
        this.fragment = fragment;
        this.errorState = errorState;
    }

    @Override
    public Object invoke(Object value) {
        // value may be null; then no dialog is dismissed and only the event check runs.
        Dialog dialog = (Dialog)value;
        if (dialog != null) {
            dialog.dismiss();
        }

        // The cast assumes the state is an Error. Any other state throws ClassCastException.
        EditorEvent event = ((LoadState.Error)this.errorState).event;
        // Any other event, CropRectRetry included, only dismisses the dialog.
        if (event instanceof CropImageViewModel.Event.RectSelected) {
            CropImageViewModel viewModel = fragment.getViewModel();
            // The rect comes from the failed event, so the retry crops the same area.
            Rect rect = ((CropImageViewModel.Event.RectSelected)event).rect;
            // Launched in the view model's scope, so the crop is not cancelled when the view is
            // destroyed.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CropBitmapCoroutine(rect, viewModel, null));
        }

        return Unit.INSTANCE;
    }
}
