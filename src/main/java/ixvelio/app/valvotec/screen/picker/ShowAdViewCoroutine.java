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

/**
 * Shows the banner container after an ad loads.
 */
@DebugMetadata(c = "ixvelio.app.valvotec.screen.picker.ImagePickerActivity$setupBannerAds$1$onAdLoaded$1", f = "ImagePickerActivity.kt", l = {}, m = "invokeSuspend")
public final class ShowAdViewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImagePickerActivity activity;

    public ShowAdViewCoroutine(ImagePickerActivity activity, Continuation<? super ShowAdViewCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ShowAdViewCoroutine) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowAdViewCoroutine(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ActivityImagePickerBinding binding = this.activity.binding;
        // The binding must be set here; Intrinsics.checkNotNull checks it is not null before use.
        Intrinsics.checkNotNull(binding);
        View view = binding.adView;
        Intrinsics.checkNotNullExpressionValue(view, "binding.adView");
        // VISIBLE, so the loaded ad takes its layout space.
        view.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
