/*
 * Home screen activity. It builds its views through a lazily inflated binding, wires the photo
 * library, blank canvas and add-photo buttons, and fills the Epoxy list with template categories
 * from RemoteConfigRepository. Shared streams and deep-link URIs arriving by intent are sent to
 * the background-removal screen. Image picking and background removal run through two
 * activity-result launchers created in the constructor. The photo-library, image-template and
 * background-removal paths wait on dispatcher.requestPermissions before acting. pendingTemplate
 * holds a template chosen before the picker opens, and pendingUri holds the last deep-link URI
 * handled, so the same one is not launched twice.
 */
package ixvelio.app.valvotec.screen.home.main;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import analytics.events.HomePageEvents;
import notification.NotificationPermissionRequester;

import app.base.BaseViewModel;
import app.saveimage.DialogHomePlanSettingClickListener;
import app.saveimage.TierClickListener;

import android.Manifest;
import android.content.Intent;
import androidx.activity.result.ActivityResultLauncher;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import extensions.ViewHelpers;

import app.template.Background;
import utils.IsTrueKt;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import com.leeapk.msg.ads;

import app.valvotec.repository.RemoteConfigRepository;
import kotlin.Lazy;
import kotlin.Unit;
import ixvelio.app.valvotec.databinding.ActivityHomeBinding;
import analytics.events.TemplateEvents;

import results.ResultCallback;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.valvotec.screen.picker.PermissionHelper;

import ixvelio.app.valvotec.IxveLioApplication;
import ixvelio.app.valvotec.data.template.AspectRatio;
import ixvelio.app.valvotec.data.template.Template;
import ixvelio.app.valvotec.screen.home.view.HomeEpoxyController;
import ixvelio.app.valvotec.screen.home.view.HomeEpoxyRecyclerView;
import ixvelio.app.valvotec.screen.picker.ImagePickerActivity;
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingBackgroundActivity;


public final class HomeActivity extends common.BaseActivity {
    /**
     * Built on the first getViewModel call via ViewModelFactory; SYNCHRONIZED makes concurrent
     * first calls share one instance.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelFactory(this));
    public final HomePageEvents analytics = HomePageEvents.INSTANCE;
    /**
     * NONE mode assumes the binding is only touched from the main thread; the first getBinding
     * call inflates the layout through BindingFactory.
     */
    public final Lazy binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingFactory(this));
    public static final int DEFAULT_INDEX = 0;
    public final NotificationPermissionRequester permissionRequester;
    public final PermissionHelper dispatcher;
    /**
     * Both launchers are created in the constructor, before onCreate, as activity-result
     * registration has to happen before the activity starts.
     */
    public final ActivityResultLauncher<Intent> imagePickerLauncher;
    public final ActivityResultLauncher<Intent> removeBgLauncher;
    /**
     * Set in onTemplateSelected when a template needs an image picked first.
     */
    public Template pendingTemplate;
    /**
     * Last URI taken from a deep-link "uri" parameter; compared in handleIntent to drop repeats.
     */
    public Uri pendingUri;

    public HomeActivity() {
        contract.SingleArgContract pickImageContract = new contract.SingleArgContract();
        this.imagePickerLauncher = this.registerLauncher(new PickResultCallback(this), pickImageContract);
        contract.SingleArgContract removeBgContract = new contract.SingleArgContract();
        this.removeBgLauncher = this.registerLauncher(new ResultCallback(this), removeBgContract);
        this.permissionRequester = new NotificationPermissionRequester(this);
        this.dispatcher = new PermissionHelper(this);
    }

    @Override
    public final BaseViewModel getViewModel() {
        return (common.HomeViewModel)this.viewModel.getValue();
    }

    @Override
    public final void onTemplateSelected(Template item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (IsTrueKt.isTrue(item.getShouldPickImage())) {
            this.pendingTemplate = item;
            this.dispatcher.requestPermissions(new common.ActionWrapper(new common.OpenImagePickerAction(this)));
            return;
        }
        super.onTemplateSelected(item);
    }

    @Override
    public final void setupListeners() {
        super.setupListeners();

        this.getBinding().vAddPhoto.setOnClickListener(new DialogHomePlanSettingClickListener(this, 1));

        LinearLayout ivPhoto = this.getBinding().ivPhoto;
        Intrinsics.checkNotNullExpressionValue(ivPhoto, "binding.ivPhoto");
        final class PhotoLibraryClick extends Lambda implements Function1 {
            public PhotoLibraryClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object clicked) {
                Intrinsics.checkNotNullParameter(clicked, "it");
                HomeActivity activity = HomeActivity.this;
                Bundle bundle = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("HOMEPAGE_CLICK_PHOTO_LIBRARY", bundle);
                // The picker is opened only through the dispatcher's permission flow, after the
                // analytics event has been logged.
                activity.dispatcher.requestPermissions(new common.ActionWrapper(new common.OpenImagePickerAction(activity)));
                return Unit.INSTANCE;
            }
        }
        ViewHelpers.setOnSingleClickListener(ivPhoto, new PhotoLibraryClick());

        LinearLayout ivBlankCanvas = this.getBinding().ivBlankCanvas;
        Intrinsics.checkNotNullExpressionValue(ivBlankCanvas, "binding.ivBlankCanvas");
        final class BlankCanvasClick extends Lambda implements Function1 {
            public BlankCanvasClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object clicked) {
                Intrinsics.checkNotNullParameter(clicked, "it");
                // The blank canvas is a fresh template with ID "empty_template", a 1920×2560
                // aspect ratio (3:4 portrait) and a white "#ffffff" background; the remaining
                // arguments are passed as shown.
                Template itemTemplate = new Template("empty_template", null, null, null, null, null, null,
                        new AspectRatio(1920, 2560), new Background(null, null, null, "#ffffff", 15), null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, 33554046, null);
                HomeActivity activity = HomeActivity.this;
                // The template is opened before the click is logged, so analytics runs after
                // openTemplate returns.
                activity.openTemplate(itemTemplate);
                Bundle bundle = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("HOMEPAGE_CLICK_BLANK_CANVAS", bundle);
                return Unit.INSTANCE;
            }
        }
        ViewHelpers.setOnSingleClickListener(ivBlankCanvas, new BlankCanvasClick());

        HomeEpoxyController controller = this.getBinding().rcvHomeService.getHomeServiceEpoxyController();
        // Assigning the items triggers requestModelBuild through ItemsProperty, so the carousel
        // rows are rebuilt from this list.
        controller.setItems(RemoteConfigRepository.loadHomeTemplates());
    }

    @Override
    public final ImageView getProBadgeView() {
        ImageView ivProBadgeSetting = this.getBinding().ivProBadgeSetting;
        Intrinsics.checkNotNullExpressionValue(ivProBadgeSetting, "binding.ivProBadgeSetting");
        return ivProBadgeSetting;
    }

    @Override
    public final HomeEpoxyRecyclerView getRecyclerView() {
        HomeEpoxyRecyclerView rcvHomeService = this.getBinding().rcvHomeService;
        Intrinsics.checkNotNullExpressionValue(rcvHomeService, "binding.rcvHomeService");
        return rcvHomeService;
    }

    @Override
    public final ImageButton getMenuButton() {
        ImageButton ibMenu = this.getBinding().ibMenu;
        Intrinsics.checkNotNullExpressionValue(ibMenu, "binding.ibMenu");
        return ibMenu;
    }

    @Override
    public final TemplateEvents getTemplateEvents() {
        return this.analytics;
    }

    /**
     * Two cases reach the launcher. A shared EXTRA_STREAM wins and is used without consulting
     * pendingUri. Otherwise, a "uri" query parameter is used only if it differs from pendingUri.
     * With a null intent, the activity's own intent data is used instead.
     */
    public final void handleIntent(final Intent intent) {
        Uri uri = null;
        Uri streamUri;
        // A shared stream wins; otherwise fall back to the "uri" query parameter of the intent's data.
        resolve: {
            if (intent != null) {
                // Reading parcelable extras can throw for extras that fail to unparcel; any
                // exception is logged and treated as no stream.
                try {
                    Bundle extras = intent.getExtras();
                    if (extras != null) {
                        streamUri = extras.getParcelable(Intent.EXTRA_STREAM);
                    } else {
                        streamUri = null;
                    }
                } catch (Exception e) {
                    Timber.e(e);
                    streamUri = null;
                }

                if (streamUri != null) {
                    // Removing the extra means that handling the same Intent object again finds no
                    // stream and does not relaunch background removal.
                    intent.removeExtra(Intent.EXTRA_STREAM);
                    break resolve;
                }
            }

            Uri data = (intent != null ? intent : this.getIntent()).getData();
            if (data != null) {
                // getQueryParameter returns the decoded value, or null when there is no "uri" key,
                // in which case the method returns below.
                String queryParam = data.getQueryParameter("uri");
                if (queryParam != null) {
                    uri = Uri.parse(queryParam);
                    Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
                }
            }

            if (uri == null) {
                return;
            }

            // Guards against processing the same deep link twice. For example, if onCreate and
            // then onNewIntent both carry the same "uri" value, only the first one launches.
            if (Intrinsics.areEqual(this.pendingUri, uri)) {
                return;
            }

            this.pendingUri = uri;
            streamUri = uri;
        }

        // Copied into a final local so the launcher class below can capture it.
        final Uri targetUri = streamUri;
        class RemoveBackgroundLauncher extends Lambda implements Function0 {
            public RemoveBackgroundLauncher() {
                super(0);
            }

            @Override
            public final Object invoke() {
                final HomeActivity activity = HomeActivity.this;
                Intent removeBgIntent = new Intent(activity, RemovingBackgroundActivity.class);
                removeBgIntent.setData(targetUri);
                activity.removeBgLauncher.launch(removeBgIntent);
                return Unit.INSTANCE;
            }

        }

        RemoveBackgroundLauncher block = new RemoveBackgroundLauncher();
        common.ActionWrapper wrapper = new common.ActionWrapper(block);
        // RemovingBackgroundActivity is launched only once the dispatcher runs the wrapped action.
        this.dispatcher.requestPermissions(wrapper);
    }

    public final ActivityHomeBinding getBinding() {
        return (ActivityHomeBinding)binding.getValue();
    }

    @Override
    public final void onBackPressed() {
        // Finishes directly instead of calling super, so back always closes the home screen.
        this.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ads.ShowMyMsg(this);
        super.onCreate(savedInstanceState);
        // The content view is set before the logo listener and intent handling, so the binding is
        // attached when they run.
        this.setContentView(getBinding().root);
        View logo = this.getBinding().imgLogo;
        logo.setOnClickListener(new TierClickListener(this, 1));
        // The launch intent goes through the same path as later intents in onNewIntent.
        this.handleIntent(this.getIntent());

        int sdk = Build.VERSION.SDK_INT;
        NotificationPermissionRequester requester = this.permissionRequester;
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU); on older
        // versions no request is made.
        if (sdk >= Build.VERSION_CODES.TIRAMISU) {
            // Any result other than PERMISSION_GRANTED means the permission is not granted
            // yet.
            boolean shouldRequest = ContextCompat.checkSelfPermission(requester.activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED;
            if (shouldRequest) {
                requester.launcher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        }

    }

    @Override
    public final void onDestroy() {
        // Marks "first_launch" false in the "snap_edit" preferences each time the activity is
        // destroyed; apply writes the change asynchronously.
        SharedPreferences prefs = IxveLioApplication.Companion.getAppContext().getSharedPreferences("snap_edit", MODE_PRIVATE);
        prefs.edit().putBoolean("first_launch", false).apply();
        super.onDestroy();
    }



    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The intent's URI is handled before the pick flag is checked, so both can start from one
        // intent.
        this.handleIntent(intent);
        Boolean shouldPick;
        if (intent != null) {
            // getBooleanExtra yields false when the extra is missing.
            shouldPick = intent.getBooleanExtra("KEY_SHOULD_PICK_IMAGE", false);
        } else {
            shouldPick = null;
        }

        if (IsTrueKt.isTrue(shouldPick)) {
            Intent pickerIntent = new Intent(this, ImagePickerActivity.class);
            // Unlike the photo-library button, this opens the picker directly, without going
            // through the dispatcher.
            this.imagePickerLauncher.launch(pickerIntent);
        }

    }
}
