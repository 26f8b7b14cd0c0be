package app.saveimage;

import androidx.viewbinding.ViewBindings;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.measurement.w2_2;

import app.databinding.LoadingDialogBinding;
import ixvelio.app.valvotec.R;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Full-screen loading dialog with an optional caption passed in through arguments.
 */
public final class LoadingDialogFragment extends androidx.fragment.app.m_2 {
    public final Lazy bindingLazy = w2_2.e(new BindingFactory());
    public String dialogTitle = "";

    public final class BindingFactory extends Lambda<LoadingDialogBinding> implements Function0<LoadingDialogBinding> {
        public BindingFactory() {
            super(0);
        }

        @Override
        public final LoadingDialogBinding invoke() {
            View inflate = LoadingDialogFragment.this.o().inflate(R.layout.loading_dialog, (ViewGroup) null, false);
            int i10 = R.id.vContent;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.vContent);
            if (textView != null) {
                i10 = R.id.vSpinner;
                if (((LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.vSpinner)) != null) {
                    return new LoadingDialogBinding((ConstraintLayout) inflate, textView);
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i10)));
        }
    }

    @Override
    public void A(Bundle bundle) {
        super.A(bundle);
        if (androidx.fragment.app.b0_2.H(2)) {
            toString();
        }
        // Style 1 is STYLE_NO_TITLE; the custom theme sets the look.
        this.y0 = 1;
        this.z0 = R.style.LoadingDialogStyle;
        Bundle bundle2 = this.h;
        String str = null;
        if (bundle2 != null) {
            // The caption falls back to empty when no arguments or no key are present.
            str = bundle2.getString("dialog_title", "");
        }
        if (str == null) {
            str = "";
        }
        this.dialogTitle = str;
    }

    @Override
    public View B(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        i0(false);
        ConstraintLayout constraintLayout = ((LoadingDialogBinding) this.bindingLazy.getValue()).root;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
        return constraintLayout;
    }

    @Override
    public void L() {
        super.L();
        Dialog dialog = F0;
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            // Flag 2 is FLAG_DIM_BEHIND; clearing it stops the dim behind the dialog.
            window.clearFlags(2);
        }
        Dialog dialog2 = F0;
        if (dialog2 != null) {
            Window window2 = dialog2.getWindow();
            if (window2 != null) {
                // MATCH_PARENT in both directions covers the whole screen.
                window2.setLayout(-1, -1);
            }
        }
        Dialog dialog3 = F0;
        Window window3 = dialog3 != null ? dialog3.getWindow() : null;
        if (window3 != null) {
            window3.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public void N(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // With an empty caption the text view keeps its layout default visibility.
        if (this.dialogTitle.length() > 0) {
            ((LoadingDialogBinding) this.bindingLazy.getValue()).vContent.setText(this.dialogTitle);
            ((LoadingDialogBinding) this.bindingLazy.getValue()).vContent.setVisibility(0);
        }
    }
}
