/*
 * Coroutine body launched when a banner fails to load; it sets the dialog's adView to GONE. invoke
 * builds a fresh copy through create, bound to the given completion, and runs invokeSuspend at
 * once with Unit. The body has no suspension points, so it finishes within that one call.
 */
package app.saveimage;

import android.view.View;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(
        c = "ixvelio.app.valvotec.dialog.SaveImageDialogFragment$setupBannerAds$1$onAdLoadFailed$1",
        f = "SaveImageDialogFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class HideBannerAdJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SaveImageDialog dialog;

    public HideBannerAdJob(SaveImageDialog saveImageDialog, Continuation<? super HideBannerAdJob> completion) {
        super(2, (Continuation) completion);
        this.dialog = saveImageDialog;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // scope is passed to create but ignored there; only the dialog is carried into the copy.
        return ((HideBannerAdJob) (Object) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new HideBannerAdJob(this.dialog, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result is a failure, before any view is touched.
        ResultKt.throwOnFailure(result);
        View adView = this.dialog.getBinding().adView;
        Intrinsics.checkNotNullExpressionValue(adView, "binding.adView");
        // GONE also frees the layout space, unlike INVISIBLE.
        adView.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
