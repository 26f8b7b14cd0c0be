/*
 * Dialog fragment that builds its layout in code rather than inflating one: a title, then a
 * standard button, then a pro button, stacked vertically and centred with medium padding on every
 * side. Each button gets its own listener object holding this dialog, and the service mode is read
 * from the fragment arguments on demand.
 */
package app.saveimage;

import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import ixvelio.app.valvotec.R;

/**
 * Asks which quality to download in: the standard tier, or the pro tier that needs premium. The
 * service that opened it is passed in the "BUNDLE_SERVICE" argument.
 */
public final class EnhanceDownloadDialog extends DialogFragment {
    public static final int DEFAULT_STATE = 0;
    public PremiumGateListener premiumGateListener;

    /**
     * Told which tier the user picked.
     */
    public interface PremiumGateListener {
        void onProSelected();

        void onStandardSelected();
    }

    public final String getServiceMode() {
        Bundle arguments = getArguments();
        // A missing arguments bundle and a missing key both give null here, and the next line
        // turns that into an empty string, so callers never get null.
        String mode = arguments != null ? arguments.getString("BUNDLE_SERVICE") : null;
        return mode != null ? mode : "";
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dimension resource is converted to whole pixels for the current display.
        int padding = getResources().getDimensionPixelSize(R.dimen.space_medium);
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(requireContext());
        title.setText(R.string.enhance_download_title);
        root.addView(title);
        Button standard = new Button(requireContext());
        standard.setText(R.string.enhance_download_standard);
        standard.setOnClickListener(new ActionClickListener(this, 0));
        root.addView(standard);
        Button pro = new Button(requireContext());
        pro.setText(R.string.enhance_download_pro);
        pro.setOnClickListener(new TierClickListener(this, 0));
        root.addView(pro);
        // The root is returned without being attached to container; the fragment adds it itself.
        return root;
    }
}
