/*
 * Full-screen dialog shown after an image is saved. It previews the image at imageUri, shows its
 * dimensions and file size, attaches click listeners to the close, new, share, home and banner
 * views, and shows the premium banner only when the pro check returns false. The view binding is
 * built lazily on the first getBinding call and reused afterwards. When remote config allows,
 * onResume loads an ad banner into adView and onPause destroys it, while BannerAdListener toggles
 * adView visibility once loading ends. imageUri and imageSize must be set before onViewCreated
 * runs for the preview and size text to appear.
 */
package app.saveimage;

import extensions.ViewHelpers;
import androidx.fragment.app.DialogFragment;

import androidx.viewbinding.ViewBindings;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.valvotec.ads.IronSourceAdsManager;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import ixvelio.app.valvotec.databinding.DialogSaveFinishBinding;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import app.valvotec.repository.RemoteConfigRepository;
import ixvelio.app.valvotec.R;
import app.valvotec.util.IsProUserSuspend;

import kotlin.LazyKt;
import kotlin.io.CloseableKt;
import com.google.android.material.imageview.ShapeableImageView;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import java.io.FileNotFoundException;
import java.text.DecimalFormat;

public final class SaveImageDialog extends DialogFragment {

    public static final int DEFAULT_STATE = 0;

    /**
     * Nullable callbacks. onCancel runs onCancelCallback only when it is set; a null leaves cancel
     * with no extra action.
     */
    public Function0<Unit> onNewImageCallback;
    public Function0<Unit> onShareCallback;
    public Function0<Unit> onCancelHideCallback;
    public Function0<Unit> onCancelCallback;
    public Function0<Unit> onHomeCallback;
    /**
     * When null, onViewCreated skips the preview, the size text and the file lookups entirely.
     */
    public Uri imageUri;
    /**
     * Width and height are shown as "WxH"; a null pair prints "0x0" while the file size is still
     * computed.
     */
    public Pair<Integer, Integer> imageSize;
    /**
     * The banner attached in onResume, kept so onPause can destroy it; stays null when ads are off
     * or no banner was returned.
     */
    public IronSourceBannerLayout bannerLayout;
    /**
     * Holds the BindingFactory. The binding is built on the first getBinding call and the same
     * instance is returned afterwards, so every lifecycle method shares one view tree.
     */
    public final Lazy bindingLazy;

    public SaveImageDialog() {
        // Inflates dialog_save_finish and binds its views, failing on the first missing id
        final class BindingFactory extends Lambda implements Function0 {
            public BindingFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Inflated with no parent, so the root LinearLayout is returned by onCreateView and
                // attached by the fragment.
                View view = SaveImageDialog.this.getLayoutInflater().inflate(R.layout.dialog_save_finish, null, false);
                // missingId is set to each id just before that id is looked up, so when a lookup
                // returns null the nested checks fall through and the exception names the first
                // absent view. For example, if btnHome is missing, adView, banner and btnClose
                // pass, missingId becomes R.id.btnHome, and the error reports its resource name.
                int missingId = R.id.adView;
                FrameLayout adView = (FrameLayout) ViewBindings.findChildViewById(view, R.id.adView);
                if (adView != null) {
                    missingId = R.id.banner;
                    ImageView banner = (ImageView) ViewBindings.findChildViewById(view, R.id.banner);
                    if (banner != null) {
                        missingId = R.id.btnClose;
                        ImageView btnClose = (ImageView) ViewBindings.findChildViewById(view, R.id.btnClose);
                        if (btnClose != null) {
                            missingId = R.id.btnHome;
                            ImageView btnHome = (ImageView) ViewBindings.findChildViewById(view, R.id.btnHome);
                            if (btnHome != null) {
                                // The root view doubles as rootLayout in the binding, so both
                                // fields refer to the same LinearLayout.
                                LinearLayout rootLayout = (LinearLayout) view;
                                missingId = R.id.content_layout;
                                ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.content_layout);
                                if (contentLayout != null) {
                                    missingId = R.id.imgNew;
                                    // imgNew, ivAction, tvAction, tvNewImage and vBottom are only
                                    // checked for presence; the binding does not keep them.
                                    if (ViewBindings.findChildViewById(view, R.id.imgNew) != null) {
                                        missingId = R.id.imgResult;
                                        ShapeableImageView imgResult = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.imgResult);
                                        if (imgResult != null) {
                                            missingId = R.id.ivAction;
                                            if (ViewBindings.findChildViewById(view, R.id.ivAction) != null) {
                                                missingId = R.id.status_bar;
                                                View statusBar = ViewBindings.findChildViewById(view, R.id.status_bar);
                                                if (statusBar != null) {
                                                    missingId = R.id.tvAction;
                                                    if (ViewBindings.findChildViewById(view, R.id.tvAction) != null) {
                                                        missingId = R.id.tvNewImage;
                                                        if (ViewBindings.findChildViewById(view, R.id.tvNewImage) != null) {
                                                            missingId = R.id.tvOutputSize;
                                                            TextView tvOutputSize = (TextView) ViewBindings.findChildViewById(view, R.id.tvOutputSize);
                                                            if (tvOutputSize != null) {
                                                                missingId = R.id.tvShare;
                                                                LinearLayout tvShare = (LinearLayout) ViewBindings.findChildViewById(view, R.id.tvShare);
                                                                if (tvShare != null) {
                                                                    missingId = R.id.vBottom;
                                                                    if (ViewBindings.findChildViewById(view, R.id.vBottom) != null) {
                                                                        missingId = R.id.vNew;
                                                                        LinearLayout vNew = (LinearLayout) ViewBindings.findChildViewById(view, R.id.vNew);
                                                                        if (vNew != null) {
                                                                            missingId = R.id.viewDivider;
                                                                            View viewDivider = ViewBindings.findChildViewById(view, R.id.viewDivider);
                                                                            if (viewDivider != null) {
                                                                                return new DialogSaveFinishBinding(rootLayout, adView, banner, btnClose,
                                                                                        btnHome, rootLayout, contentLayout, imgResult, statusBar,
                                                                                        tvOutputSize, tvShare, vNew, viewDivider);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // LazyKt.lazy without a mode uses synchronized initialization, so concurrent first calls
        // still inflate the layout only once.
        this.bindingLazy = LazyKt.lazy(new BindingFactory());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle outState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Returns the lazily built root; if getBinding has not run yet, the layout is inflated at
        // this point.
        LinearLayout root = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onPause() {
        super.onPause();
        IronSourceBannerLayout layout = this.bannerLayout;
        if (layout != null) {
            // bannerLayout is not cleared here; the next onResume with ads enabled overwrites it
            // with a fresh banner or null.
            IronSource.destroyBanner(layout);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // When remote config turns ads off, nothing is loaded and bannerLayout keeps whatever it
        // held before.
        if (RemoteConfigRepository.isAdMobEnabled()) {
            // The banner is fetched fresh each time onResume runs and any earlier child of adView is
            // removed first, so at most one banner sits in the container.
            IronSourceBannerLayout bannerOrNull = IronSourceAdsManager.loadBanner(requireActivity(), "Banner_PopupSaved", new BannerAdListener(this));
            if (bannerOrNull != null) {
                this.getBinding().adView.removeAllViews();
                this.getBinding().adView.addView(bannerOrNull);
            } else {
                bannerOrNull = null;
            }

            // Stored even when null, so onPause never destroys a banner from an earlier run that has
            // already been replaced.
            this.bannerLayout = bannerOrNull;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The dialog window fills the screen.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }

        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Replaces the window's default background with a transparent one, so only the
                // inflated layout is drawn.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Intrinsics.checkNotNullParameter(view, "view");
        // getDialog can return null, and every window step below is skipped in that case.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Lets the window draw the system bar backgrounds, which setStatusBarColor needs to
                // take effect.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }
        }

        Window window;
        if (dialog != null) {
            window = dialog.getWindow();
        } else {
            window = null;
        }

        if (window != null) {
            Context context = requireContext();
            window.setStatusBarColor(ContextCompat.getColor(context, R.color.white));
        }

        // Content draws behind the status bar and the insets listener pads it.
        this.getBinding().rootLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        this.getBinding().rootLayout.setOnApplyWindowInsetsListener(new RootInsetsListener(this));
        this.getBinding().btnClose.setOnClickListener(new CloseClickListener(this, 0));
        this.getBinding().vNew.setOnClickListener(new NewImageClickListener(this, 0));
        ImageView banner = this.getBinding().banner;
        Intrinsics.checkNotNullExpressionValue(banner, "binding.banner");
        ViewHelpers.setOnSingleClickListener(banner, new PremiumBannerClick(this));
        this.getBinding().tvShare.setOnClickListener(new ShareClickListener(this, 0));
        Uri uri = this.imageUri;
        if (uri != null) {
            ShapeableImageView imgResult = this.getBinding().imgResult;
            Intrinsics.checkNotNullExpressionValue(imgResult, "binding.imgResult");
            // Coil loads the image asynchronously: enqueue returns at once, and the image appears
            // in imgResult once it is decoded.
            ImageLoader imageLoader = Coil.imageLoader(imgResult.getContext());
            ImageRequest.Builder requestBuilder = new ImageRequest.Builder(imgResult.getContext());
            requestBuilder.data(uri);
            requestBuilder.target(imgResult);
            imageLoader.enqueue(requestBuilder.build());
            TextView tvOutputSize = this.getBinding().tvOutputSize;
            Object[] formatArgs = new Object[2];
            Object[] dimensionArgs = new Object[2];
            // Each dimension falls back to 0 when imageSize is null; for example, (1080, 1920)
            // yields "1080x1920".
            dimensionArgs[0] = this.imageSize != null ? this.imageSize.getFirst() : 0;
            dimensionArgs[1] = this.imageSize != null ? this.imageSize.getSecond() : 0;
            formatArgs[0] = String.format("%dx%d", dimensionArgs);
            ContentResolver contentResolver = requireContext().getContentResolver();
            Intrinsics.checkNotNullExpressionValue(contentResolver, "requireContext().contentResolver");

            // File size: descriptor length first, then the _size column of a content uri
            AssetFileDescriptor descriptor = null;
            try {
                // A missing or unreadable uri throws FileNotFoundException, which is swallowed
                // here. That leaves descriptor null and moves the size lookup to the content
                // query.
                descriptor = contentResolver.openAssetFileDescriptor(uri, "r");
            } catch (FileNotFoundException e) {
            }

            // -1 marks an unknown size; it is shown as "0" if no lookup replaces it.
            long fileSize = -1L;
            long length;
            if (descriptor != null) {
                try {
                    // getLength returns AssetFileDescriptor.UNKNOWN_LENGTH (-1) when the length is
                    // unknown, which also sends the lookup to the query fallback.
                    length = descriptor.getLength();
                } catch (Throwable e) {
                    // On failure, the descriptor is closed with the exception attached and the
                    // exception is rethrown. On success, it is closed just below, before length is
                    // used.
                    try {
                        throw e;
                    } finally {
                        CloseableKt.closeFinally(descriptor, e);
                    }
                }
                CloseableKt.closeFinally(descriptor, null);
            } else {
                length = -1L;
            }

            if (length != -1L) {
                fileSize = length;
            } else if (StringsKt.equals(uri.getScheme(), "content", false)) {
                Cursor cursor = contentResolver.query(uri, new String[]{"_size"}, null, null, null);
                if (cursor != null) {
                    int columnIndex;
                    try {
                        columnIndex = cursor.getColumnIndex("_size");
                        if (columnIndex != -1) {
                            cursor.moveToFirst();
                        }
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            CloseableKt.closeFinally(cursor, e);
                        }
                    }
                    if (columnIndex != -1) {
                        try {
                            // A failing read, such as one on an empty cursor, is swallowed and
                            // fileSize stays -1.
                            fileSize = cursor.getLong(columnIndex);
                        } catch (Throwable e) {
                        }
                    }
                    CloseableKt.closeFinally(cursor, null);
                }
            }

            String size;
            // Zero, negative and unknown sizes all print as "0" with no unit.
            if (fileSize <= 0L) {
                size = "0";
            } else {
                String[] units = {"B", "KB", "MB", "GB", "TB"};
                double bytes = fileSize;
                // unitIndex is the floor of log base 1024 of the byte count. For 1536 bytes,
                // log10(1536)/log10(1024) ≈ 1.06, giving index 1, and 1536/1024 = 1.5 prints as
                // "1.5 KB". For 500 bytes, the index is 0 and the text is "500 B".
                int unitIndex = (int) (Math.log10(bytes) / Math.log10(1024.0));
                // "#,##0.#" keeps at most one decimal and groups thousands; for example, 1,048,000
                // bytes is 1023.4375 KB and prints as "1,023.4 KB".
                size = new DecimalFormat("#,##0.#").format(bytes / Math.pow(1024.0, unitIndex)) + " " + units[unitIndex];
            }

            formatArgs[1] = size;
            // Fills the output-format string with the "WxH" text and then the size text.
            tvOutputSize.setText(getString(R.string.popup_saved_image_output_format, formatArgs));
        }

        View premiumBanner = this.getBinding().banner;
        Intrinsics.checkNotNullExpressionValue(premiumBanner, "binding.banner");
        // Visibility 0 is VISIBLE and 8 is GONE, so the banner shows only when the
        // IsProUserSuspend result is false.
        premiumBanner.setVisibility(!((Boolean) kotlinx.coroutines.h_2.h(new IsProUserSuspend(null))).booleanValue() ? 0 : 8);
        this.getBinding().btnHome.setOnClickListener(new HomeClickListener(this, 0));
    }

    public final DialogSaveFinishBinding getBinding() {
        return (DialogSaveFinishBinding) this.bindingLazy.getValue();
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // onCancel runs for cancel events such as back press or an outside touch, not for direct
        // dismiss calls.
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Function0<Unit> callback = this.onCancelCallback;
        if (callback != null) {
            callback.invoke();
        }

    }

}
