package app.saveimage;

import androidx.viewbinding.ViewBindings;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import kotlin.LazyKt;

import ixvelio.app.valvotec.databinding.CommonDialogBinding;
import ixvelio.app.valvotec.R;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Generic dialog with an optional icon, title, message and up to two buttons.
 */
public final class CommonDialogFragment extends androidx.fragment.app.m_2 {
    public static final int NO_STYLE = 0;
    public final Lazy bindingLazy = LazyKt.lazy(new BindingFactory());
    public DialogAction negativeAction;
    public DialogAction positiveAction;
    public Function0<Unit> onDismissListener;
    public Integer iconRes = null;
    public String title = "";
    public CharSequence message = "";
    /**
     * 80 is Gravity.BOTTOM, so the dialog sits at the screen bottom unless changed.
     */
    public int gravity = 80;

    public final CommonDialogBinding getBindingLazy() {
        return (CommonDialogBinding) this.bindingLazy.getValue();
    }

    @Override
    public View B(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Dialog dialog = F0;
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            // Gravity must be set before the view is shown; callers set the field before showing
            // the dialog.
            window.setGravity(this.gravity);
        }
        // Not cancelable, so back and outside taps do not dismiss it.
        i0(false);
        FrameLayout frameLayout = getBindingLazy().root;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.root");
        return frameLayout;
    }

    @Override
    public void L() {
        super.L();
        Dialog dialog = F0;
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            // -1 is MATCH_PARENT, so full width, with height wrapping the content.
            window.setLayout(-1, -2);
        }
        Dialog dialog2 = F0;
        Window window2 = dialog2 != null ? dialog2.getWindow() : null;
        if (window2 != null) {
            window2.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public void N(View view) {
        String negativeLabel;
        String positiveLabel;
        Intrinsics.checkNotNullParameter(view, "view");
        TextView textView = getBindingLazy().tvTitle;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvTitle");
        int iconVisibility = View.GONE;
        // An empty title hides the title view.
        textView.setVisibility(this.title.length() > 0 ? View.VISIBLE : View.GONE);
        getBindingLazy().tvTitle.setText(this.title);
        getBindingLazy().tvContent.setText(this.message);
        AppCompatButton appCompatButton = getBindingLazy().vSecondary;
        Intrinsics.checkNotNullExpressionValue(appCompatButton, "binding.vSecondary");
        DialogAction dialogAction = this.negativeAction;
        String positiveLabelText = null;
        if (dialogAction != null) {
            negativeLabel = dialogAction.getLabel();
        } else {
            negativeLabel = null;
        }
        // A button is shown only when its action has a non-blank label
        appCompatButton.setVisibility(true ^ (negativeLabel == null || StringsKt.isBlank(negativeLabel)) ? View.VISIBLE : View.GONE);
        AppCompatButton appCompatButton2 = getBindingLazy().vSecondary;
        DialogAction dialogAction2 = this.negativeAction;
        // The text is set even when the button is hidden, which is harmless.
        appCompatButton2.setText(dialogAction2 != null ? dialogAction2.getLabel() : null);
        AppCompatButton appCompatButton3 = getBindingLazy().vPrimary;
        Intrinsics.checkNotNullExpressionValue(appCompatButton3, "binding.vPrimary");
        DialogAction dialogAction3 = this.positiveAction;
        if (dialogAction3 != null) {
            positiveLabel = dialogAction3.getLabel();
        } else {
            positiveLabel = null;
        }
        // Same rule for the primary button: no label means no button.
        appCompatButton3.setVisibility(true ^ (positiveLabel == null || StringsKt.isBlank(positiveLabel)) ? View.VISIBLE : View.GONE);
        AppCompatButton appCompatButton4 = getBindingLazy().vPrimary;
        DialogAction dialogAction4 = this.positiveAction;
        if (dialogAction4 != null) {
            positiveLabelText = dialogAction4.getLabel();
        }
        appCompatButton4.setText(positiveLabelText);
        Integer iconRes = this.iconRes;
        if (iconRes != null) {
            getBindingLazy().ivIcon.setImageResource(iconRes.intValue());
        }
        ImageView imageView = getBindingLazy().ivIcon;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivIcon");
        // The icon stays GONE unless iconRes was given.
        if (this.iconRes != null) {
            iconVisibility = View.VISIBLE;
        }
        imageView.setVisibility(iconVisibility);
        // Kind 0 in both listeners routes to the negative and positive actions respectively.
        getBindingLazy().vSecondary.setOnClickListener(new DialogHomePlanSettingClickListener(this, 0));
        getBindingLazy().vPrimary.setOnClickListener(new DialogEditorPlanClickListener(this, 0));
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        super.onDismiss(dialogInterface);
        // Runs after the framework dismissal, on every dismissal path including button clicks.
        Function0<Unit> listener = this.onDismissListener;
        if (listener != null) {
            listener.invoke();
        }
    }

    /**
     * Inflates the common dialog layout and fails with the name of any missing view.
     */
    public final class BindingFactory extends Lambda<CommonDialogBinding> implements Function0<CommonDialogBinding> {
        public BindingFactory() {
            super(0);
        }

        @Override
        public final CommonDialogBinding invoke() {
            View inflate = CommonDialogFragment.this.o().inflate(R.layout.dialog_common, (ViewGroup) null, false);
            int missingId = R.id.ivIcon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivIcon);
            if (imageView != null) {
                missingId = R.id.tvContent;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvContent);
                if (textView != null) {
                    missingId = R.id.tvTitle;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvTitle);
                    if (textView2 != null) {
                        missingId = R.id.vPrimary;
                        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.vPrimary);
                        if (appCompatButton != null) {
                            missingId = R.id.vSecondary;
                            AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.vSecondary);
                            if (appCompatButton2 != null) {
                                return new CommonDialogBinding((FrameLayout) inflate, imageView, textView, textView2, appCompatButton, appCompatButton2);
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        }
    }
}
