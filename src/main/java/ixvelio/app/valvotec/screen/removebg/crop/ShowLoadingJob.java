/*
 * A coroutine body that shows the hosting activity's loading dialog, with text taken from an
 * optional string resource. invoke builds a new instance through create, carrying over the text id
 * and fragment, and runs it straight away. The body has no suspension point. If the fragment has
 * no activity, or its host is not a BaseActivity, nothing is shown.
 */
package ixvelio.app.valvotec.screen.removebg.crop;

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
        c = "ixvelio.app.valvotec.screen.removebg.crop.CropImageFragment$showLoading$1"
)
public final class ShowLoadingJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Integer textId;
    public final CropImageFragment fragment;

    public ShowLoadingJob(Integer textId, CropImageFragment fragment, Continuation completion) {
        super(2, completion);
        this.textId = textId;
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure instead of running the body.
        ResultKt.throwOnFailure(result);
        // When textId is null, the dialog is shown with an empty string.
        String text = "";
        if (textId != null) {
            // Fragment.getString needs an attached context and throws IllegalStateException once
            // the fragment is detached, so the resource is looked up before the activity check.
            text = this.fragment.getString(textId);
        }

        FragmentActivity activity = this.fragment.getActivity();
        BaseActivity baseActivity = (BaseActivity)(activity instanceof BaseActivity ? activity : null);
        if (baseActivity != null) {
            baseActivity.showLoadingDialog(text);
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ShowLoadingJob(this.textId, this.fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ShowLoadingJob)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }
}
