/*
 * Coroutine body launched when a banner loads; it sets the dialog's adView to VISIBLE. invoke
 * makes a new instance through create, with the same dialog and the supplied completion, then runs
 * invokeSuspend directly with Unit. The body never suspends, so it completes within invoke.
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
        c = "ixvelio.app.valvotec.dialog.SaveImageDialogFragment$setupBannerAds$1$onAdLoaded$1",
        f = "SaveImageDialogFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ShowBannerAdJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SaveImageDialog dialog;

    public ShowBannerAdJob(SaveImageDialog saveImageDialog, Continuation<? super ShowBannerAdJob> completion) {
        super(2, (Continuation) completion);
        this.dialog = saveImageDialog;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ShowBannerAdJob) (Object) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Returns a new job holding this.dialog; the value argument is not used.
        return (Continuation<Unit>) (Continuation) new ShowBannerAdJob(this.dialog, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here, so the visibility change happens only on a normal
        // resume.
        ResultKt.throwOnFailure(result);
        View adView = this.dialog.getBinding().adView;
        Intrinsics.checkNotNullExpressionValue(adView, "binding.adView");
        // This undoes an earlier hide if a later load succeeds.
        adView.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
