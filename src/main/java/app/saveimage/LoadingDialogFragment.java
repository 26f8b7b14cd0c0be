/*
 * Shows a full-screen, non-cancelable loading overlay with a spinner and an optional line of text,
 * without dimming what lies behind it. onCreate reads the text from the "dialog_title" argument
 * into dialogTitle and applies the no-title style with LoadingDialogStyle; onViewCreated then
 * shows the text only when it is non-empty. The binding is inflated lazily by BindingFactory,
 * which requires both a vContent text view and a vSpinner view.
 */
package app.saveimage;

import androidx.viewbinding.ViewBindings;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentLogging;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.LazyKt;

import ixvelio.app.valvotec.databinding.LoadingDialogBinding;
import ixvelio.app.valvotec.R;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoadingDialogFragment extends DialogFragment {
    public final Lazy bindingLazy = LazyKt.lazy(new BindingFactory());
    /**
     * Empty means the content view is left as the layout defines it.
     */
    public String dialogTitle = "";

    public final class BindingFactory extends Lambda<LoadingDialogBinding> implements Function0<LoadingDialogBinding> {
        public BindingFactory() {
            super(0);
        }

        @Override
        public final LoadingDialogBinding invoke() {
            View root = LoadingDialogFragment.this.getLayoutInflater().inflate(R.layout.loading_dialog, (ViewGroup) null, false);
            int missingId = R.id.vContent;
            TextView contentView = (TextView) ViewBindings.findChildViewById(root, R.id.vContent);
            if (contentView != null) {
                missingId = R.id.vSpinner;
                // vSpinner is only checked for presence; the binding keeps the root and vContent.
                if (ViewBindings.findChildViewById(root, R.id.vSpinner) != null) {
                    return new LoadingDialogBinding((ConstraintLayout) root, contentView);
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (FragmentLogging.isLoggingEnabled(Log.VERBOSE)) {
            toString();
        }
        // No title; the custom theme sets the look.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.LoadingDialogStyle);
        // Without arguments title stays null, and the check below turns that into an empty string;
        // Bundle.getString with a default already returns "" for a missing key.
        Bundle arguments = getArguments();
        String title = null;
        if (arguments != null) {
            title = arguments.getString("dialog_title", "");
        }
        if (title == null) {
            title = "";
        }
        this.dialogTitle = title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Cancelling is off, so back presses and outside touches do not close the overlay.
        setCancelable(false);
        ConstraintLayout root = ((LoadingDialogBinding) this.bindingLazy.getValue()).root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            // Clearing FLAG_DIM_BEHIND stops the dim behind the dialog.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        if (window != null) {
            // MATCH_PARENT in both directions makes the window cover the whole screen.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        if (window != null) {
            // With a transparent window background, only the layout's own drawing is visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Intrinsics.checkNotNullParameter(view, "view");
        // Example: a "dialog_title" of "Saving" sets vContent's text and makes it VISIBLE; an
        // empty title skips both calls.
        if (this.dialogTitle.length() > 0) {
            ((LoadingDialogBinding) this.bindingLazy.getValue()).vContent.setText(this.dialogTitle);
            ((LoadingDialogBinding) this.bindingLazy.getValue()).vContent.setVisibility(View.VISIBLE);
        }
    }
}
