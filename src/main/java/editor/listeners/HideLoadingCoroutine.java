/*
 * Coroutine body that ends the loading state on the editor screen: it dismisses the host
 * activity's loading dialog when there is one and hides the block view. invoke builds a fresh
 * instance through create and runs it at once with Unit. The body never suspends, so it finishes
 * in a single call. It reads the fragment binding, so it must run while the fragment's view
 * exists.
 */
package editor.listeners;

import android.view.View;
import kotlin.ResultKt;


import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.base.BaseActivity;

import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

import ixvelio.app.valvotec.databinding.RemoveBackgroundMainEditorBinding;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.DialogFragment;

@DebugMetadata(c = "ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment$hideLoading$1", f = "RemoveBackgroundMainEditorFragment.kt", l = {}, m = "invokeSuspend")
public final class HideLoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RemoveBackgroundMainEditorFragment fragment;

    public HideLoadingCoroutine(RemoveBackgroundMainEditorFragment fragment, Continuation<? super HideLoadingCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A new instance is made for each call, so the fragment field is the only state the runs
        // share.
        return ((HideLoadingCoroutine) (Object) create(scope, (Continuation<? super HideLoadingCoroutine>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new HideLoadingCoroutine(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the failure if the incoming result holds an exception, before any view is
        // touched.
        ResultKt.throwOnFailure(result);
        FragmentActivity activity = this.fragment.getActivity();
        BaseActivity baseActivity = null;
        // Only a BaseActivity exposes loadingDialog; any other host, or a detached fragment whose
        // activity is null, skips the dismiss step.
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        }
        if (baseActivity != null) {
            DialogFragment dialogFragment = baseActivity.loadingDialog;
            if (dialogFragment != null) {
                dialogFragment.dismiss();
            }
        }
        RemoveBackgroundMainEditorBinding binding = this.fragment.binding;
        Intrinsics.checkNotNull(binding);
        View view = binding.blockView;
        Intrinsics.checkNotNullExpressionValue(view, "binding.blockView");
        // GONE removes the block view from layout, so it no longer sits over the editor or catches
        // touches.
        view.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
