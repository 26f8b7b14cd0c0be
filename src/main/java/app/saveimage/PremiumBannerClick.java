/*
 * Click action for the dialog's premium banner: it starts the premium plan screen with the source
 * tag "download_image_banner", using an intent built from the dialog's context, and returns Unit.
 */
package app.saveimage;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity;

public final class PremiumBannerClick extends Lambda implements Function1 {

    public final SaveImageDialog fragment;

    public PremiumBannerClick(SaveImageDialog saveImageDialog) {
        super(1);
        this.fragment = saveImageDialog;
    }

    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((View) it, "it");
        androidx.fragment.app.DialogFragment host = this.fragment;
        // requireContext throws IllegalStateException if the dialog is no longer attached when the
        // click arrives.
        host.startActivity(PremiumPlanActivity.PremiumPlanLauncher.createIntent(host.requireContext(), "download_image_banner"));
        return Unit.INSTANCE;
    }
}
