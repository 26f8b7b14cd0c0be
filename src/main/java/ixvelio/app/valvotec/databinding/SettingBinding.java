/*
 * Binds the settings screen: a back button, a premium banner and premium entry, rate, share,
 * feedback, policy and terms rows, and a row holding a material switch. inflate creates the layout
 * unattached, adds it to the parent only when asked and passes it to bind. bind collects the ten
 * children in a fixed order before building the binding.
 */
package ixvelio.app.valvotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import ixvelio.app.valvotec.R;

/**
 * Views of setting.
 */
public final class SettingBinding {
    public final LinearLayout root;
    public final ImageButton ibSettingBack;
    public final TextView tvPremiumBanner;
    public final TextView tvPremium;
    public final TextView tvRate;
    public final TextView tvShare;
    public final TextView tvFeedback;
    public final TextView tvPolicy;
    public final TextView tvTerms;
    public final LinearLayout llSwitch;
    public final SwitchMaterial switchView;

    public SettingBinding(LinearLayout root, ImageButton ibSettingBack, TextView tvPremiumBanner, TextView tvPremium,
            TextView tvRate, TextView tvShare, TextView tvFeedback, TextView tvPolicy, TextView tvTerms,
            LinearLayout llSwitch, SwitchMaterial switchView) {
        this.root = root;
        this.ibSettingBack = ibSettingBack;
        this.tvPremiumBanner = tvPremiumBanner;
        this.tvPremium = tvPremium;
        this.tvRate = tvRate;
        this.tvShare = tvShare;
        this.tvFeedback = tvFeedback;
        this.tvPolicy = tvPolicy;
        this.tvTerms = tvTerms;
        this.llSwitch = llSwitch;
        this.switchView = switchView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static SettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent true with a null parent fails at addView; the one-argument inflate
     * avoids this by always passing false.
     */
    public static SettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.setting, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SettingBinding bind(View rootView) {
        // Each id's position here is the index read back when the binding is built. Index 0 must
        // be the ImageButton, indices 1 to 7 TextViews, index 8 the LinearLayout row and index 9
        // the SwitchMaterial.
        int[] ids = {R.id.ib_setting_back, R.id.tv_premium_banner, R.id.tv_premium, R.id.tv_rate, R.id.tv_share,
                R.id.tv_feedback, R.id.tv_policy, R.id.tv_terms, R.id.ll_switch, R.id.switch_view};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = rootView.findViewById(ids[i]);
            // The first missing id aborts the loop, and its resource name goes into the message.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return new SettingBinding((LinearLayout) rootView, (ImageButton) views[0], (TextView) views[1], (TextView) views[2],
                (TextView) views[3], (TextView) views[4], (TextView) views[5], (TextView) views[6], (TextView) views[7],
                (LinearLayout) views[8], (SwitchMaterial) views[9]);
    }
}
