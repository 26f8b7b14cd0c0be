/*
 * Shows the crop screen for one image and its mask. onCreate reads both paths from the arguments,
 * hands them to the view model and logs a launch event. onCreateView and onViewCreated build the
 * view: the back and done buttons, a ratio list whose clicks reach applyRatio through
 * RatioClickListener, and three collectors that run under the lifecycle. The view model, shared
 * view model, arguments and ratio controller are each created lazily on first use. The binding
 * field is non-null only between onCreateView and onDestroyView, and every method that touches it
 * must run inside that window.
 */
package ixvelio.app.valvotec.screen.removebg.crop;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import app.saveimage.SaveEditorCropSettingClickListener;
import app.saveimage.SaveCropSettingClickListener;
import app.removebg.RemoveBackgroundSharedViewModel;
import ixvelio.app.valvotec.databinding.FragmentCropBinding;
import app.valvotec.util.ActivityExtKt;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.canhub.cropper.CropOverlayView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class CropImageFragment extends Fragment {
    public static final int defaultIndex = 0;
    /**
     * Set in onCreateView and cleared in onDestroyView; each use goes through checkNotNull, so
     * touching it outside that window throws NullPointerException rather than using a stale view.
     */
    public FragmentCropBinding binding;
    public final Lazy<CropImageViewModel> viewModel;
    public final Lazy<RemoveBackgroundSharedViewModel> sharedViewModel;
    public final Lazy<CropImageFragmentArgs> navArgs;
    public final Lazy<RatioEpoxyController> ratioController;

    public CropImageFragment() {
        CropImageViewModelFactory viewModelFactory = new CropImageViewModelFactory(this);
        // SYNCHRONIZED mode means that if threads race on the first access, the view model is
        // still resolved only once.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, viewModelFactory);
        SharedViewModelFactory sharedViewModelFactory = new SharedViewModelFactory(this);
        // NONE mode does no locking, so the first access should come from a single thread.
        this.sharedViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, sharedViewModelFactory);
        final FragmentArgumentsProvider argsProducer = new FragmentArgumentsProvider(this);
        // Parsing waits for the first read. It throws IllegalStateException when the fragment has
        // no arguments and IllegalArgumentException when a path is missing or null.
        this.navArgs = LazyKt.lazy(() -> CropImageFragmentArgs.fromBundle(argsProducer.invoke()));
        this.ratioController = LazyKt.lazy(DefaultRatioControllerFactory.INSTANCE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CropImageViewModel viewModel = this.getViewModel();
        // This first read of navArgs parses the bundle, so bad arguments make the fragment fail in
        // onCreate, before any view is built.
        String bitmapPath = this.navArgs.getValue().getBitmapPath();
        Intrinsics.checkNotNullExpressionValue(bitmapPath, "args.bitmapPath");
        String maskPath = this.navArgs.getValue().getMaskPath();
        Intrinsics.checkNotNullExpressionValue(maskPath, "args.maskPath");
        viewModel.setImageAndMask(bitmapPath, maskPath);
        // Runs on every onCreate, including when the fragment is recreated, so one screen visit
        // can log more than once.
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("CROP_IMAGE_LAUNCH", new Bundle());
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        FragmentCropBinding inflated = FragmentCropBinding.inflate(inflater, container, false);
        this.binding = inflated;
        ConstraintLayout root = inflated.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "inflate(inflater, contai…ding = it }\n        .root");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the old view hierarchy be collected while the fragment
        // instance lives on.
        this.binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        FragmentCropBinding binding;
        Intrinsics.checkNotNullParameter(view, "view");
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.back.setOnClickListener(new SaveEditorCropSettingClickListener(this, 3));
        // Callbacks must be set before a ratio is picked, or item clicks only change the selection
        // and never reach applyRatio.
        this.ratioController.getValue().setCallbacks(new RatioClickListener(this));
        // The list highlights FreeRatio and the next line unlocks the crop box to match, so the
        // list and the crop view agree from the start.
        this.ratioController.getValue().setSelectedRatio(Ratio.FreeRatio.INSTANCE);
        this.applyRatio(Ratio.FreeRatio.INSTANCE);
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        EpoxyRecyclerView shapesView = binding.rvShapes;
        shapesView.setItemSpacingDp(8);
        shapesView.setController(this.ratioController.getValue());
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.done.setOnClickListener(new SaveCropSettingClickListener(this, 1));
        // Each time the block runs it builds a new collector object, so no collector state carries
        // over between runs.
        ActivityExtKt.launchAndRepeatOnLifecycleStarted(this, (Function2)(scope, continuation) -> new CropImageUriCollector(this).collect((Continuation) continuation));
        ActivityExtKt.launchAndRepeatOnLifecycleStarted(this, (Function2)(scope, continuation) -> new CropImageStateCollector(this).collect((Continuation) continuation));
        ActivityExtKt.launchAndRepeatOnLifecycleStarted(this, (Function2)(scope, continuation) -> new CropImageErrorCollector(this).collect((Continuation) continuation));
    }

    /**
     * The first call creates the view model through the lazy holder. Later calls return that same
     * instance.
     */
    public final CropImageViewModel getViewModel() {
        return this.viewModel.getValue();
    }

    /**
     * Requires a live binding. OriginalRatio with a known size of 1200x800 locks the box to
     * 1200:800 and selects the rect (0,0,1200,800), the whole image. With no size yet it falls
     * back to a free box. FixedRatio 16:9 locks 16:9 but leaves the current rect as it is. Any
     * other Ratio changes nothing.
     */
    public final void applyRatio(final Ratio ratio) {
        FragmentCropBinding binding;
        if (Intrinsics.areEqual(ratio, Ratio.OriginalRatio.INSTANCE)) {
            Pair<Integer, Integer> imageSize = this.getViewModel().getImageSize();
            if (imageSize != null) {
                binding = this.binding;
                Intrinsics.checkNotNull(binding);
                int width = imageSize.getFirst();
                int height = imageSize.getSecond();
                CropOverlayView overlay = binding.cropImageView.getCropOverlayView();
                Intrinsics.checkNotNull(overlay);
                overlay.setAspectRatioX(width);
                overlay.setAspectRatioY(height);
                overlay.setFixedAspectRatio(true);

                binding = this.binding;
                Intrinsics.checkNotNull(binding);
                Rect rect = new Rect(0, 0, width, height);
                binding.cropImageView.setCropRect(rect);
            } else {
                binding = this.binding;
                Intrinsics.checkNotNull(binding);
                binding.cropImageView.setFixedAspectRatio(false);
            }
        } else if (Intrinsics.areEqual(ratio, Ratio.FreeRatio.INSTANCE)) {
            binding = this.binding;
            Intrinsics.checkNotNull(binding);
            binding.cropImageView.setFixedAspectRatio(false);
        } else if (ratio instanceof Ratio.FixedRatio) {
            binding = this.binding;
            Intrinsics.checkNotNull(binding);
            int ratioX = ((Ratio.FixedRatio)ratio).x;
            CropOverlayView overlay = binding.cropImageView.getCropOverlayView();
            Intrinsics.checkNotNull(overlay);
            overlay.setAspectRatioX(ratioX);
            overlay.setAspectRatioY(((Ratio.FixedRatio)ratio).y);
            overlay.setFixedAspectRatio(true);
        }

    }
}
