/*
 * Shows a non-cancelable dialog where the user types a custom width and height, each of which must
 * be a whole number from 100 to 4032. Two text watchers call updateApplyButton on every edit,
 * which re-checks both fields with DigitsRangeValidator and enables the apply button only when
 * both pass. The apply handler dismisses the dialog and hands the parsed pair to onApplyListener,
 * so that listener must be assigned before apply can be tapped; cancel only dismisses. The binding
 * is inflated once by BindingFactory on the first getBinding call.
 */
package app.saveimage;

import extensions.ViewHelpers;
import androidx.fragment.app.DialogFragment;

import androidx.viewbinding.ViewBindings;
import ixvelio.app.valvotec.util.Dimens;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.LazyKt;

import ixvelio.app.valvotec.databinding.CustomSizeDialogBinding;
import ixvelio.app.valvotec.R;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CustomSizeDialogFragment extends DialogFragment {
    public final Lazy bindingLazy = LazyKt.lazy(new BindingFactory());
    /**
     * Receives width then height; left null, a tap on apply throws
     * UninitializedPropertyAccessException after the dialog has been dismissed.
     */
    public Function2<? super Integer, ? super Integer, Unit> onApplyListener;

    public final CustomSizeDialogBinding getBinding() {
        return (CustomSizeDialogBinding) this.bindingLazy.getValue();
    }

    // Apply is enabled only while both width and height are valid sizes
    public static final void updateApplyButton(CustomSizeDialogFragment fragment) {
        // Both fields are re-read on each call, e.g. width "1920" with height "99" gives false
        // because 99 is below 100.
        fragment.getBinding().tvApply.setEnabled(DigitsRangeValidator.INSTANCE.invoke(fragment.getBinding().wEdt.getText().toString()).booleanValue() && DigitsRangeValidator.INSTANCE.invoke(fragment.getBinding().hEdt.getText().toString()).booleanValue());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Back presses and outside touches do not close the dialog; the cancel and apply handlers
        // dismiss it.
        setCancelable(false);
        ConstraintLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog keeps a 32dp margin on each side: if 32dp converts to 84 px on a 1080 px wide
        // screen, the window is 1080 - 168 = 912 px wide.
        int margin = Dimens.dpToPx(32.0f);
        int width = getResources().getDisplayMetrics().widthPixels - (margin * 2);
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            // The height follows the content.
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Intrinsics.checkNotNullParameter(view, "view");
        // Apply stays disabled until a watcher calls updateApplyButton and both fields are valid.
        getBinding().tvApply.setEnabled(false);
        // The bounds 100 and 4032 shown in the message match those DigitsRangeValidator enforces
        // (100 <= value < 4033).
        getBinding().subTitle.setText(getString(R.string.dialog_template_custom_size_message, 100, 4032));
        TextView cancelButton = getBinding().tvCancel;
        Intrinsics.checkNotNullExpressionValue(cancelButton, "binding.tvCancel");
        ViewHelpers.setOnSingleClickListener(cancelButton, new CancelClickHandler(this));
        LinearLayout applyButton = getBinding().tvApply;
        Intrinsics.checkNotNullExpressionValue(applyButton, "binding.tvApply");
        ViewHelpers.setOnSingleClickListener(applyButton, new ApplyClickHandler(this));
        EditText widthEdit = getBinding().wEdt;
        Intrinsics.checkNotNullExpressionValue(widthEdit, "binding.wEdt");
        // Each change in either field re-evaluates the apply button through updateApplyButton.
        widthEdit.addTextChangedListener(new WidthTextWatcher(this));
        EditText heightEdit = getBinding().hEdt;
        Intrinsics.checkNotNullExpressionValue(heightEdit, "binding.hEdt");
        heightEdit.addTextChangedListener(new HeightTextWatcher(this));
    }

    /**
     * Inflates dialog_template_custom_size without a parent and looks up each required child in
     * turn, returning the binding only when all eight are found.
     */
    public final class BindingFactory extends Lambda<CustomSizeDialogBinding> implements Function0<CustomSizeDialogBinding> {
        public BindingFactory() {
            super(0);
        }

        @Override
        public final CustomSizeDialogBinding invoke() {
            View root = CustomSizeDialogFragment.this.getLayoutInflater().inflate(R.layout.dialog_template_custom_size, (ViewGroup) null, false);
            int missingId = R.id.hEdt;
            EditText heightEdit = (EditText) ViewBindings.findChildViewById(root, R.id.hEdt);
            if (heightEdit != null) {
                missingId = R.id.hTitle;
                // hTitle, title and wTitle are only checked for presence; the binding does not
                // keep them.
                if (ViewBindings.findChildViewById(root, R.id.hTitle) != null) {
                    missingId = R.id.subTitle;
                    TextView subTitle = (TextView) ViewBindings.findChildViewById(root, R.id.subTitle);
                    if (subTitle != null) {
                        missingId = R.id.title;
                        if (ViewBindings.findChildViewById(root, R.id.title) != null) {
                            missingId = R.id.tv_apply;
                            LinearLayout applyButton = (LinearLayout) ViewBindings.findChildViewById(root, R.id.tv_apply);
                            if (applyButton != null) {
                                missingId = R.id.tv_cancel;
                                TextView cancelButton = (TextView) ViewBindings.findChildViewById(root, R.id.tv_cancel);
                                if (cancelButton != null) {
                                    missingId = R.id.wEdt;
                                    EditText widthEdit = (EditText) ViewBindings.findChildViewById(root, R.id.wEdt);
                                    if (widthEdit != null) {
                                        missingId = R.id.wTitle;
                                        if (ViewBindings.findChildViewById(root, R.id.wTitle) != null) {
                                            // The layout root must be a ConstraintLayout, or this
                                            // cast throws ClassCastException.
                                            return new CustomSizeDialogBinding((ConstraintLayout) root, heightEdit, subTitle, applyButton, cancelButton, widthEdit);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // missingId holds the ID of the first missing view, so the message names it.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
    }
}
