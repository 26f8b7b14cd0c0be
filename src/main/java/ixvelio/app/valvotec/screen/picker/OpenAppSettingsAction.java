/*
 * Opens the system settings screen that shows details for this app, where its permissions can be
 * changed. It is set as the callback of the permission dialog shown after a permanent denial.
 */
package ixvelio.app.valvotec.screen.picker;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class OpenAppSettingsAction extends Lambda implements Function0 {
    public final PermissionHelper permissionHelper;

    public OpenAppSettingsAction(PermissionHelper permissionHelper) {
        super(0);
        this.permissionHelper = permissionHelper;
    }

    @Override
    public final Object invoke() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI, built from the activity's own package name, selects which app's details
        // the settings screen shows.
        Uri fromParts = Uri.fromParts("package", permissionHelper.activity.getPackageName(), null);
        Intrinsics.checkNotNullExpressionValue(fromParts, "fromParts(\"package\", activity.packageName, null)");
        intent.setData(fromParts);
        permissionHelper.activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
