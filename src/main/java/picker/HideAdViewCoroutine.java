package picker;

import ag.h_2;

import android.view.View;

import databinding.ActivityImagePickerBinding;

import gg.p;

import hg.j_2;

import ixvelio.app.valvotec.screen.picker.ImagePickerActivity;

import vf.n;

import yf.d_2;

/**
 * Hides the banner container after a failed ad load.
 */
@ag.e_2(c = "ixvelio.app.valvotec.screen.picker.ImagePickerActivity$setupBannerAds$1$onAdLoadFailed$1", f = "ImagePickerActivity.kt", l = {}, m = "invokeSuspend")
public final class HideAdViewCoroutine extends h_2 implements p {
    public final ImagePickerActivity $activity;

    public HideAdViewCoroutine(ImagePickerActivity imagePickerActivity, d_2<? super HideAdViewCoroutine> continuation) {
        super(2, (d_2) continuation);
        this.$activity = imagePickerActivity;
    }

    @Override
    public final Object l(Object scope, Object continuation) {
        return ((HideAdViewCoroutine) (Object) m(scope, (d_2) continuation)).q(n.a);
    }

    @Override
    public final d_2<n> m(Object obj, d_2<?> continuation) {
        return (d_2<n>) (d_2) new HideAdViewCoroutine(this.$activity, (d_2) continuation);
    }

    @Override
    public final Object q(Object obj) {
        androidx.navigation.fragment.a_2.q(obj);
        ActivityImagePickerBinding binding = this.$activity.binding;
        // The binding must be set here; j_2.c checks it is not null before use.
        j_2.c(binding);
        View view = binding.adView;
        j_2.e(view, "binding.adView");
        // GONE, so the banner takes no layout space.
        view.setVisibility(8);
        return n.a;
    }
}
