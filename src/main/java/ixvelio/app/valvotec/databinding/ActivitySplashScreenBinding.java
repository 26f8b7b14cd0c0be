/*
 * Gives the splash screen typed access to its single progress bar, found under the layout root by
 * bind. Both inflate overloads end in bind, so an instance always holds a non-null progress bar
 * and a ConstraintLayout root.
 */
package ixvelio.app.valvotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import ixvelio.app.valvotec.R;

/**
 * Views of activity_splash_screen.
 */
public final class ActivitySplashScreenBinding {
    public final ConstraintLayout root;
    public final ProgressBar loadingProgress;

    private ActivitySplashScreenBinding(ConstraintLayout root, ProgressBar loadingProgress) {
        this.root = root;
        this.loadingProgress = loadingProgress;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivitySplashScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySplashScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root. With attachToParent
        // true, the addView below needs a non-null parent.
        View view = inflater.inflate(R.layout.activity_splash_screen, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivitySplashScreenBinding bind(View rootView) {
        int id = R.id.loadingProgress;
        ProgressBar loadingProgress = rootView.findViewById(id);
        if (loadingProgress != null) {
            // The cast requires the root to be a ConstraintLayout.
            return new ActivitySplashScreenBinding((ConstraintLayout) rootView, loadingProgress);
        }
        // Reached only when loadingProgress is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
