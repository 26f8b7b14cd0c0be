/*
 * Shows the rate-the-app dialog with a happy and a sad option. Creating the fragment logs a launch
 * event. onCreateView returns a lazily built binding whose root sits on a rounded background, and
 * onStart sizes the window to the screen width minus side margins. onViewCreated attaches
 * LikeClickHandler to the happy option and DislikeClickHandler to the sad one through a
 * single-click helper, and each handler writes the rating flag and dismisses this fragment.
 */
package app.saveimage;

import extensions.ViewHelpers;
import androidx.fragment.app.DialogFragment;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import androidx.viewbinding.ViewBindings;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.LazyKt;

import ixvelio.app.valvotec.databinding.DialogRatingBinding;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.valvotec.R;

public final class RatingDialogFragment extends DialogFragment {
    public static final int INITIAL_ID = 0;
    public final Lazy binding;

    public RatingDialogFragment() {
        final class BindingFactory extends Lambda implements Function0 {
            public BindingFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                View rootView = RatingDialogFragment.this.getLayoutInflater().inflate(R.layout.dialog_rating, null, false);
                // The same presence checks as the permission dialog. Only glHorizontal, llHappy
                // and llSad are kept in the binding; the two texts are only checked.
                int id = R.id.gl_horizontal;
                // If a check fails, id names the view that was being looked up; for example, a
                // missing ll_sad yields "Missing required view with ID:" followed by that view's
                // resource name.
                View glHorizontal = ViewBindings.findChildViewById(rootView, R.id.gl_horizontal);
                if (glHorizontal != null) {
                    id = R.id.ll_happy;
                    LinearLayout llHappy = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_happy);
                    if (llHappy != null) {
                        id = R.id.ll_sad;
                        LinearLayout llSad = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_sad);
                        if (llSad != null) {
                            id = R.id.tvRatingBody;
                            if (ViewBindings.findChildViewById(rootView, R.id.tvRatingBody) != null) {
                                id = R.id.tvRatingTitle;
                                if (ViewBindings.findChildViewById(rootView, R.id.tvRatingTitle) != null) {
                                    return new DialogRatingBinding((ConstraintLayout) rootView, glHorizontal, llHappy, llSad);
                                }
                            }
                        }
                    }
                }
                String resourceName = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // Nothing is inflated at construction time: getLayoutInflater needs an attached fragment,
        // so the factory runs only at the first binding.getValue in onCreateView.
        binding = LazyKt.lazy(new BindingFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launch event is logged in onCreate, before any view is created.
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("POPUP_RATE_APP_LAUNCH", new Bundle());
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
        // No setCancelable(false) is called here, unlike the permission dialog, so back presses
        // and outside taps close the dialog without either handler writing the rating flag.
        ConstraintLayout root = ((DialogRatingBinding) binding.getValue()).root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onStart() {
        super.onStart();
        int margin = getResources().getDimensionPixelSize(R.dimen.margin_4);
        // A margin is removed from each side; with a 1080-pixel screen and margin_4 at 16 pixels,
        // width is 1080 - 2 × 16 = 1048.
        int width = getResources().getDisplayMetrics().widthPixels - (margin * 2);
        // The size is applied in onStart because the dialog window exists by then; getDialog can
        // still return null when the fragment is not shown as a dialog, hence the null checks.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The height follows the content while the width is fixed.
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Intrinsics.checkNotNullParameter(view, "view");
        LinearLayout llSad = ((DialogRatingBinding) binding.getValue()).llSad;
        Intrinsics.checkNotNullExpressionValue(llSad, "binding.llSad");
        // Both handlers get this fragment so they can write the rating flag and call dismiss()
        // on it.
        ViewHelpers.setOnSingleClickListener(llSad, new DislikeClickHandler(this));
        LinearLayout llHappy = ((DialogRatingBinding) binding.getValue()).llHappy;
        Intrinsics.checkNotNullExpressionValue(llHappy, "binding.llHappy");
        // The handler is a Function1 that takes the clicked view, and the helper calls it when
        // llHappy is tapped.
        ViewHelpers.setOnSingleClickListener(llHappy, new LikeClickHandler(this));
    }
}
