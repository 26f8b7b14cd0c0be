/*
 * Binds the progress screen's layout: a Lottie animation and a status text under a LinearLayout
 * root. Both inflate overloads go through bind, and the one-argument form inflates with no parent
 * and does not attach.
 */
package ixvelio.app.valvotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import ixvelio.app.valvotec.R;

/**
 * Views of removing_background (the screen shown while a photo's background is removed).
 */
public final class RemovingBackgroundBinding {
    public final LinearLayout root;
    public final LottieAnimationView lottieScanPreview;
    public final TextView statusText;

    private RemovingBackgroundBinding(LinearLayout root, LottieAnimationView lottieScanPreview, TextView statusText) {
        this.root = root;
        this.lottieScanPreview = lottieScanPreview;
        this.statusText = statusText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static RemovingBackgroundBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RemovingBackgroundBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.removing_background, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks the two children up in order and keeps the last tried id in id, so the thrown message
     * names whichever lookup failed. For example, with the animation present and the text missing,
     * id has become R.id.statusText.
     */
    public static RemovingBackgroundBinding bind(View rootView) {
        int id = R.id.lottieScanPreview;
        LottieAnimationView lottieScanPreview = rootView.findViewById(id);
        if (lottieScanPreview != null) {
            id = R.id.statusText;
            TextView statusText = rootView.findViewById(id);
            if (statusText != null) {
                // The root is cast rather than looked up, so a layout whose root is not a
                // LinearLayout fails here with a ClassCastException.
                return new RemovingBackgroundBinding((LinearLayout) rootView, lottieScanPreview, statusText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
