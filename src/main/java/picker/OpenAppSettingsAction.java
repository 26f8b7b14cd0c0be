package picker;

import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Opens this app's detail page in system settings so the user can grant permissions there.
 */
public final class OpenAppSettingsAction extends Lambda implements Function0 {
    public final PermissionHelper permissionHelper;

    public OpenAppSettingsAction(PermissionHelper permissionHelper2) {
        super(0);
        this.permissionHelper = permissionHelper2;
    }

    @Override
    public final Object invoke() {
        PermissionHelper permissionHelper2 = this.permissionHelper;
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The package name in the URI selects this app's page.
        Uri fromParts = Uri.fromParts("package", permissionHelper2.activity.getPackageName(), (String) null);
        Intrinsics.checkNotNullExpressionValue(fromParts, "fromParts(\"package\", activity.packageName, null)");
        intent.setData(fromParts);
        permissionHelper2.activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
