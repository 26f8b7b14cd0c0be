/*
 * Coroutine body that hides the picker's banner ad view by setting it to GONE, so it takes no
 * layout space. It is launched when an ad fails to load. create copies the activity reference into
 * a new instance for each run, and invoke runs that instance's body at once.
 */
package ixvelio.app.valvotec.screen.picker;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.view.View;

import ixvelio.app.valvotec.databinding.ActivityImagePickerBinding;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "ixvelio.app.valvotec.screen.picker.ImagePickerActivity$setupBannerAds$1$onAdLoadFailed$1", f = "ImagePickerActivity.kt", l = {}, m = "invokeSuspend")
public final class HideAdViewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImagePickerActivity activity;

    public HideAdViewCoroutine(ImagePickerActivity activity, Continuation<? super HideAdViewCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((HideAdViewCoroutine) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new HideAdViewCoroutine(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // throwOnFailure rethrows an exception carried by the resumed result, so a failed start
        // leaves the view untouched.
        ResultKt.throwOnFailure(result);
        ActivityImagePickerBinding binding = this.activity.binding;
        // The binding must be set here; Intrinsics.checkNotNull checks it is not null before use.
        Intrinsics.checkNotNull(binding);
        // The view is read through the binding on each run, so it is the ad view of the activity's
        // current binding.
        View view = binding.adView;
        Intrinsics.checkNotNullExpressionValue(view, "binding.adView");
        // GONE rather than INVISIBLE also removes the space the banner would occupy.
        view.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
