/*
 * Handles clicks for two different fragments, and the type picks which one owner is. Type 0 treats
 * owner as the premium plan fragment. It logs a terms-and-policy event and opens the terms URL
 * from resources. Any other type treats owner as the remove-background editor. It asks the mask
 * view for its bitmap through LoadBitmapListener and logs a crop event.
 */
package premium.plan;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import timber.log.Timber;

import editor.listeners.LoadBitmapListener;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

import ixvelio.app.valvotec.databinding.RemoveBackgroundMainEditorBinding;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final Fragment owner;

    /**
     * The type must match the class of owner: 0 needs a PremiumPlanFragment, any other value a
     * RemoveBackgroundMainEditorFragment, or the cast in onClick throws ClassCastException.
     */
    public ActionClickListener(int type, Fragment owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // type 0 opens the terms and policy page, any other type starts cropping in the editor
        switch (type) {
            case 0: {
                PremiumPlanFragment fragment = (PremiumPlanFragment) owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Bundle bundle = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("PREMIUM_PLAN_CLICK_TERMS_AND_POLICY", bundle);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.terms_and_policy_url)));
                // The catch takes any Exception from startActivity, such as when no app can handle
                // the view intent, and logs it so the click does not crash.
                try {
                    fragment.startActivity(intent);
                } catch (Exception e) {
                    Timber.e(e);
                }
                return;
            }

            default: {
                RemoveBackgroundMainEditorFragment fragment = (RemoveBackgroundMainEditorFragment) owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoveBackgroundMainEditorBinding binding = fragment.binding;
                // checkNotNull throws NullPointerException when the editor's binding is null, so
                // the mask request runs only with a live binding.
                Intrinsics.checkNotNull(binding);
                LoadBitmapListener bitmapListener = new LoadBitmapListener(fragment);
                // The bitmap result goes to LoadBitmapListener. The crop event is logged after
                // this request call returns.
                binding.maskEditorView.requestMaskBitmap(bitmapListener);
                Bundle bundle = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("EDIT_CUTOUT_CLICK_CROP", bundle);
                return;
            }
        }
    }
}
