/*
 * Shows a general-purpose dialog with an optional icon, title, message and up to two buttons,
 * configured through public fields that the caller sets before the view is created. The view
 * binding is inflated once, lazily, by BindingFactory on the first getBinding call and reused
 * afterwards. onCreateView applies the window gravity and turns off cancelling, onStart stretches
 * the window to full width with a transparent background, and onViewCreated copies the fields into
 * the views and attaches the button listeners. Field changes after onViewCreated do not reach the
 * views; onDismiss forwards to onDismissListener.
 */
package app.saveimage;

import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.DialogFragment;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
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

public final class CommonDialogFragment extends DialogFragment {
    public static final int NO_STYLE = 0;
    /**
     * Kotlin lazy caches the first BindingFactory result, so every getBinding call returns the
     * same view tree.
     */
    public final Lazy bindingLazy = LazyKt.lazy(new BindingFactory());
    /**
     * Both actions follow one rule: a null action or a blank label hides its button, otherwise the
     * label is shown on it.
     */
    public DialogAction negativeAction;
    public DialogAction positiveAction;
    /**
     * Called after the base class has handled the dismissal; null means nothing extra happens.
     */
    public Function0<Unit> onDismissListener;
    /**
     * Null leaves the icon view GONE; any other value is applied as an image resource and makes
     * the icon visible.
     */
    public Integer iconRes = null;
    public String title = "";
    public CharSequence message = "";
    /**
     * The dialog sits at the screen bottom unless changed.
     */
    public int gravity = Gravity.BOTTOM;

    public final CommonDialogBinding getBinding() {
        return (CommonDialogBinding) this.bindingLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Dialog dialog = getDialog();
        // getDialog can return null, so the gravity is applied only when a dialog window exists.
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            window.setGravity(this.gravity);
        }
        // With cancelling off, back presses and outside touches do not close the dialog; it closes
        // when code dismisses it.
        setCancelable(false);
        FrameLayout frameLayout = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.root");
        return frameLayout;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            // Full width, with height wrapping the content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Replaces the window's default background with a transparent one, so only what the
        // inflated layout draws is seen.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String negativeLabel;
        String positiveLabel;
        Intrinsics.checkNotNullParameter(view, "view");
        TextView titleView = getBinding().tvTitle;
        Intrinsics.checkNotNullExpressionValue(titleView, "binding.tvTitle");
        // Starts as GONE and becomes VISIBLE only when iconRes is set.
        int iconVisibility = View.GONE;
        // An empty title hides the title view.
        titleView.setVisibility(this.title.length() > 0 ? View.VISIBLE : View.GONE);
        getBinding().tvTitle.setText(this.title);
        getBinding().tvContent.setText(this.message);
        AppCompatButton secondaryButton = getBinding().vSecondary;
        Intrinsics.checkNotNullExpressionValue(secondaryButton, "binding.vSecondary");
        DialogAction negativeAction = this.negativeAction;
        String positiveLabelText = null;
        if (negativeAction != null) {
            negativeLabel = negativeAction.getLabel();
        } else {
            negativeLabel = null;
        }
        // A button is shown only when its action has a non-blank label
        secondaryButton.setVisibility(true ^ (negativeLabel == null || StringsKt.isBlank(negativeLabel)) ? View.VISIBLE : View.GONE);
        // The label is set even when the button is hidden; a null action gives null text.
        getBinding().vSecondary.setText(this.negativeAction != null ? this.negativeAction.getLabel() : null);
        AppCompatButton primaryButton = getBinding().vPrimary;
        Intrinsics.checkNotNullExpressionValue(primaryButton, "binding.vPrimary");
        DialogAction positiveAction = this.positiveAction;
        if (positiveAction != null) {
            positiveLabel = positiveAction.getLabel();
        } else {
            positiveLabel = null;
        }
        // Same rule as the secondary button, e.g. a label of "   " is blank and hides the primary
        // button.
        primaryButton.setVisibility(true ^ (positiveLabel == null || StringsKt.isBlank(positiveLabel)) ? View.VISIBLE : View.GONE);
        if (this.positiveAction != null) {
            positiveLabelText = this.positiveAction.getLabel();
        }
        getBinding().vPrimary.setText(positiveLabelText);
        Integer iconRes = this.iconRes;
        if (iconRes != null) {
            getBinding().ivIcon.setImageResource(iconRes.intValue());
        }
        ImageView iconView = getBinding().ivIcon;
        Intrinsics.checkNotNullExpressionValue(iconView, "binding.ivIcon");
        if (this.iconRes != null) {
            iconVisibility = View.VISIBLE;
        }
        iconView.setVisibility(iconVisibility);
        getBinding().vSecondary.setOnClickListener(new DialogHomePlanSettingClickListener(this, 0));
        getBinding().vPrimary.setOnClickListener(new DialogEditorPlanClickListener(this, 0));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // super runs first, so the listener sees a dialog already dismissed by the base class.
        super.onDismiss(dialog);
        Function0<Unit> listener = this.onDismissListener;
        if (listener != null) {
            listener.invoke();
        }
    }

    /**
     * Inflates the dialog_common layout without a parent and looks up each required child in turn,
     * failing on the first one that is absent.
     */
    public final class BindingFactory extends Lambda<CommonDialogBinding> implements Function0<CommonDialogBinding> {
        public BindingFactory() {
            super(0);
        }

        @Override
        public final CommonDialogBinding invoke() {
            View root = CommonDialogFragment.this.getLayoutInflater().inflate(R.layout.dialog_common, (ViewGroup) null, false);
            // missingId is updated before each lookup, e.g. if ivIcon is found but tvContent is
            // not, the exception names tvContent.
            int missingId = R.id.ivIcon;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(root, R.id.ivIcon);
            if (iconView != null) {
                missingId = R.id.tvContent;
                TextView contentView = (TextView) ViewBindings.findChildViewById(root, R.id.tvContent);
                if (contentView != null) {
                    missingId = R.id.tvTitle;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(root, R.id.tvTitle);
                    if (titleView != null) {
                        missingId = R.id.vPrimary;
                        AppCompatButton primaryButton = (AppCompatButton) ViewBindings.findChildViewById(root, R.id.vPrimary);
                        if (primaryButton != null) {
                            missingId = R.id.vSecondary;
                            AppCompatButton secondaryButton = (AppCompatButton) ViewBindings.findChildViewById(root, R.id.vSecondary);
                            if (secondaryButton != null) {
                                // The inflated root must be a FrameLayout, otherwise this cast
                                // throws ClassCastException.
                                return new CommonDialogBinding((FrameLayout) root, iconView, contentView, titleView, primaryButton, secondaryButton);
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
    }
}
