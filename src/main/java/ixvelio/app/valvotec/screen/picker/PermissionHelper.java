/*
 * Checks and requests the gallery permissions the running Android version needs: READ_MEDIA_IMAGES
 * on TIRAMISU and later, and external-storage read and write before that. requestPermissions
 * answers the callback with true at once if the permissions are already held. Otherwise it asks
 * through Dexter and reports true only when every permission is granted. On a permanent denial it
 * also logs an analytics event and, while the activity is started, shows a dialog whose callback
 * opens the app's settings; the callback still receives false.
 */
package ixvelio.app.valvotec.screen.picker;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import kotlin.collections.CollectionsKt;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import app.saveimage.PermissionDialogFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import utils.IsTrueKt;


public final class PermissionHelper {
    public final AppCompatActivity activity;

    public PermissionHelper(AppCompatActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    public final boolean hasPermissions() {
        // Every permission in the version's list must be granted; the first one that is missing
        // returns false.
        for (String permission : Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? CollectionsKt.listOf(Manifest.permission.READ_MEDIA_IMAGES) : CollectionsKt.listOf(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})) {
            if (ContextCompat.checkSelfPermission(this.activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public final void requestPermissions(Function1 callback) {
        // When the permissions are already held, Dexter is skipped and the callback is called
        // directly with true before this method returns.
        if (hasPermissions()) {
            callback.invoke(Boolean.TRUE);
            return;
        }
        // The permission list here repeats the one in hasPermissions; both must stay the same, or
        // the check and the request would cover different permissions.
        Dexter.withContext(this.activity).withPermissions(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? CollectionsKt.listOf(Manifest.permission.READ_MEDIA_IMAGES) : CollectionsKt.listOf(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})).withListener(new MultiplePermissionsListener() {

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
                if (token != null) {
                    // Continuing the request lets the system prompt appear again without a custom
                    // rationale being shown first.
                    token.continuePermissionRequest();
                }
            }

            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                boolean granted = IsTrueKt.isTrue(report != null ? Boolean.valueOf(report.areAllPermissionsGranted()) : null);
                if (granted) {
                    callback.invoke(Boolean.TRUE);
                } else {
                    // The settings prompt is offered only when a permission is permanently denied,
                    // because the system will no longer ask for it.
                    if (IsTrueKt.isTrue(report != null ? Boolean.valueOf(report.isAnyPermissionPermanentlyDenied()) : null)) {
                        AppCompatActivity currentActivity = activity;
                        // Only show the settings prompt while the activity is at least started.
                        if (currentActivity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                            Bundle bundle = new Bundle();
                            // The event is logged only when the dialog is about to be shown, not
                            // for every denial.
                            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("POPUP_PERMISSION_LAUNCH", bundle);
                            PermissionDialogFragment permissionDialog = new PermissionDialogFragment();
                            permissionDialog.show(currentActivity.getSupportFragmentManager(), "");
                            // Pressing the dialog's action runs OpenAppSettingsAction with this
                            // helper's activity.
                            permissionDialog.callback = new OpenAppSettingsAction(PermissionHelper.this);
                        }
                    }
                    // False is reported for any denial, whether or not the dialog was shown.
                    callback.invoke(Boolean.FALSE);
                }
            }
        }).check();
    }
}
