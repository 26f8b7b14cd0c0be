/*
 * Shows a permission dialog with no title that back presses and outside taps cannot close, holding
 * a cancel button and a go-to-settings button. Its layout binding is built lazily, on first use,
 * after checking that four required views exist. onCreateView returns the bound root, setting a
 * rounded window background when the dialog already exists, and onViewCreated then attaches a
 * click listener to each button. Each listener receives this fragment along with a type number.
 */
package app.saveimage;

import androidx.viewbinding.ViewBindings;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentLogging;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.LazyKt;

import ixvelio.app.valvotec.databinding.DialogPermissionBinding;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.customview.SnackPermissionPickerPlanCutoutClickListener;

/**
 * Permission prompt. Cancel is wired to PermissionPickerPlanCutoutClickListener type 0, which logs the cancel event;
 * go-setting is wired to SnackPermissionPickerPlanCutoutClickListener type 1.
 */
public final class PermissionDialogFragment extends DialogFragment {
    public static final int DEFAULT_ID = 0;
    public Function0<?> callback;
    public final Lazy binding;

    public PermissionDialogFragment() {
        final class BindingFactory extends Lambda implements Function0 {
            public BindingFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Inflating with a null parent and attach set to false leaves the root free of any
                // container's layout params; the DialogFragment places it in its dialog
                // afterwards.
                View rootView = PermissionDialogFragment.this.getLayoutInflater().inflate(R.layout.dialog_permission, null, false);
                // id always holds the view currently being checked, so a failure names the right
                // one: if tvPermission is missing, id has just been set to R.id.tvPermission and
                // the exception reports that resource name.
                int id = R.id.imgPermission;
                // imgPermission and tvPermission are only checked for presence; just the root and
                // the two button layouts are stored in the binding.
                if (ViewBindings.findChildViewById(rootView, R.id.imgPermission) != null) {
                    id = R.id.tvPermission;
                    if (ViewBindings.findChildViewById(rootView, R.id.tvPermission) != null) {
                        id = R.id.vCancel;
                        LinearLayout vCancel = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.vCancel);
                        if (vCancel != null) {
                            id = R.id.vGoSetting;
                            LinearLayout vGoSetting = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.vGoSetting);
                            if (vGoSetting != null) {
                                return new DialogPermissionBinding((ConstraintLayout) rootView, vCancel, vGoSetting);
                            }
                        }
                    }
                }
                String resourceName = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // The Lazy runs the factory once, on the first getValue in onCreateView; the later calls
        // in onViewCreated reuse that same binding.
        binding = LazyKt.lazy(new BindingFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (FragmentLogging.isLoggingEnabled(Log.VERBOSE)) {
            toString();
        }
        // setStyle has to run before the dialog is created, which is why it sits in onCreate;
        // STYLE_NO_TITLE removes the title bar and CenterDialog supplies the theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CenterDialog);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet);
            }
        }

        // With cancelling turned off, back presses and outside taps leave the dialog on screen.
        setCancelable(false);
        ConstraintLayout root = ((DialogPermissionBinding) binding.getValue()).root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After this check, vCancel gets a listener with type 0 and vGoSetting gets one with type
        // 1, and both receive this fragment.
        Intrinsics.checkNotNullParameter(view, "view");
        ((DialogPermissionBinding) binding.getValue()).vCancel.setOnClickListener(new PermissionPickerPlanCutoutClickListener(this, 0));
        ((DialogPermissionBinding) binding.getValue()).vGoSetting.setOnClickListener(new SnackPermissionPickerPlanCutoutClickListener(this, 1));
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
    }
}
