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
 * Shows the banner container after an ad loads.
 */
@ag.e_2(c = "ixvelio.app.valvotec.screen.picker.ImagePickerActivity$setupBannerAds$1$onAdLoaded$1", f = "ImagePickerActivity.kt", l = {}, m = "invokeSuspend")
public final class ShowAdViewCoroutine extends h_2 implements p {
    public final ImagePickerActivity $activity;

    public ShowAdViewCoroutine(ImagePickerActivity imagePickerActivity, d_2<? super ShowAdViewCoroutine> continuation) {
        super(2, (d_2) continuation);
        this.$activity = imagePickerActivity;
    }

    @Override
    public final Object l(Object scope, Object continuation) {
        return ((ShowAdViewCoroutine) (Object) m(scope, (d_2) continuation)).q(n.a);
    }

    @Override
    public final d_2<n> m(Object obj, d_2<?> continuation) {
        return (d_2<n>) (d_2) new ShowAdViewCoroutine(this.$activity, (d_2) continuation);
    }

    @Override
    public final Object q(Object obj) {
        androidx.navigation.fragment.a_2.q(obj);
        ActivityImagePickerBinding binding = this.$activity.binding;
        // The binding must be set here; j_2.c checks it is not null before use.
        j_2.c(binding);
        View view = binding.adView;
        j_2.e(view, "binding.adView");
        // VISIBLE, so the loaded ad takes its layout space.
        view.setVisibility(0);
        return n.a;
    }
}
