/*
 * A coroutine body that closes the loading dialog held by the fragment's hosting activity. invoke
 * builds a new instance through create and runs it straight away. The body has no suspension
 * point, so it finishes in that single call. When the fragment has no activity, or the activity is
 * not a BaseActivity, or no dialog is held, it does nothing.
 */
package ixvelio.app.valvotec.screen.removebg.crop;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.base.BaseActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@SuppressWarnings("ALL")
@DebugMetadata(
        f = "CropImageFragment.kt",
        l = {},
        m = "invokeSuspend",
        c = "ixvelio.app.valvotec.screen.removebg.crop.CropImageFragment$hideLoading$1"
)
public final class HideLoadingJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CropImageFragment fragment;

    public HideLoadingJob(CropImageFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure instead of running the body.
        ResultKt.throwOnFailure(result);
        FragmentActivity activity = this.fragment.getActivity();
        // getActivity is null once the fragment is detached, and the instanceof check turns both
        // that case and a foreign host into null.
        BaseActivity baseActivity = (BaseActivity)(activity instanceof BaseActivity ? activity : null);
        if (baseActivity != null) {
            DialogFragment dialogFragment = baseActivity.loadingDialog;
            if (dialogFragment != null) {
                // The state-loss variant does not throw IllegalStateException when the activity's
                // state has already been saved.
                dialogFragment.dismissAllowingStateLoss();
            }
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new HideLoadingJob(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((HideLoadingJob)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }
}
