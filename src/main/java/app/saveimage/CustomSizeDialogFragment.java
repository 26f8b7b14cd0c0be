package app.saveimage;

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

/**
 * Dialog asking for a custom width and height; Apply hands both numbers to onApplyListener.
 */
public final class CustomSizeDialogFragment extends androidx.fragment.app.m_2 {
    /**
     * The binding is inflated lazily on first access and reused after that.
     */
    public final Lazy bindingLazy = LazyKt.lazy(new BindingFactory());
    /**
     * Must be set before Apply is pressed; ApplyClickHandler throws if it is null.
     */
    public Function2<? super Integer, ? super Integer, Unit> onApplyListener;

    public final CustomSizeDialogBinding getBindingLazy() {
        return (CustomSizeDialogBinding) this.bindingLazy.getValue();
    }

    // Apply is enabled only while both width and height are valid sizes
    public static final void updateApplyButton(CustomSizeDialogFragment fragment) {
        // Runs on every keystroke in either field, so both fields are re-checked each time.
        fragment.getBindingLazy().tvApply.setEnabled(DigitsRangeValidator.INSTANCE.invoke(fragment.getBindingLazy().wEdt.getText().toString()).booleanValue() && ((Boolean) DigitsRangeValidator.INSTANCE.invoke(fragment.getBindingLazy().hEdt.getText().toString())).booleanValue());
    }

    @Override
    public View B(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Makes the dialog non-cancelable, so only Cancel or Apply closes it.
        i0(false);
        ConstraintLayout constraintLayout = getBindingLazy().root;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
        return constraintLayout;
    }

    @Override
    public void L() {
        super.L();
        // Leaves a 32 dp margin on each side; on a 1080 px wide screen at 3x density the width is
        // 1080 - 192 = 888 px.
        int margin = Dimens.dpToPx(32.0f);
        int width = s().getDisplayMetrics().widthPixels - (margin * 2);
        Dialog dialog = F0;
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            // The height follows the content.
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        Dialog dialog2 = F0;
        Window window2 = dialog2 != null ? dialog2.getWindow() : null;
        if (window2 != null) {
            // A transparent window background lets the layout's own shape show.
            window2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void N(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Apply starts disabled because both fields begin empty, which fails validation.
        getBindingLazy().tvApply.setEnabled(false);
        // These bounds must stay in step with DigitsRangeValidator's 100..4032 range.
        getBindingLazy().subTitle.setText(w(R.string.dialog_template_custom_size_message, 100, 4032));
        TextView textView = getBindingLazy().tvCancel;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvCancel");
        androidx.navigation.y_2.h(textView, new CancelClickHandler(this));
        LinearLayout linearLayout = getBindingLazy().tvApply;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.tvApply");
        androidx.navigation.y_2.h(linearLayout, new ApplyClickHandler(this));
        EditText editText = getBindingLazy().wEdt;
        Intrinsics.checkNotNullExpressionValue(editText, "binding.wEdt");
        editText.addTextChangedListener(new WidthTextWatcher(this));
        EditText editText2 = getBindingLazy().hEdt;
        Intrinsics.checkNotNullExpressionValue(editText2, "binding.hEdt");
        editText2.addTextChangedListener(new HeightTextWatcher(this));
    }

    /**
     * Inflates the layout and checks that every required view exists.
     */
    public final class BindingFactory extends Lambda<CustomSizeDialogBinding> implements Function0<CustomSizeDialogBinding> {
        public BindingFactory() {
            super(0);
        }

        @Override
        public final CustomSizeDialogBinding invoke() {
            View inflate = CustomSizeDialogFragment.this.o().inflate(R.layout.dialog_template_custom_size, (ViewGroup) null, false);
            int missingId = R.id.hEdt;
            EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.hEdt);
            if (editText != null) {
                missingId = R.id.hTitle;
                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.hTitle)) != null) {
                    missingId = R.id.subTitle;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.subTitle);
                    if (textView != null) {
                        missingId = R.id.title;
                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.title)) != null) {
                            missingId = R.id.tv_apply;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.tv_apply);
                            if (linearLayout != null) {
                                missingId = R.id.tv_cancel;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_cancel);
                                if (textView2 != null) {
                                    missingId = R.id.wEdt;
                                    EditText editText2 = (EditText) ViewBindings.findChildViewById(inflate, R.id.wEdt);
                                    if (editText2 != null) {
                                        missingId = R.id.wTitle;
                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.wTitle)) != null) {
                                            return new CustomSizeDialogBinding((ConstraintLayout) inflate, editText, textView, linearLayout, textView2, editText2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // missingId holds the ID of the first missing view, so the message names it.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        }
    }
}
