/*
 * Builds a device registration request from device details, country code, referrer and install
 * source, and sends it through the app's `CallRequest` service.
 */
package ixvelio.app.valvotec

import android.annotation.SuppressLint
import android.os.Build
import android.provider.Settings
import extensions.isFromPlayStore

class TokenRegistrationCall(
    private val application: IxveLioApplication,
    private val countryCode: String,
    private val referrer: String
)  {
    /**
     * The lint check for reading `ANDROID_ID` is suppressed here. A null installer name reaches
     * `isFromPlayStore` as null rather than false.
     */
    @SuppressLint("HardwareIds")
    suspend fun call() = application.apiService.registerDevice(
        Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID),
        "",
        "99702",
        "ads",
        Build.VERSION.RELEASE,
        "1.3.2",
        Build.MODEL,
        countryCode,
        referrer,
        isFromPlayStore(
            application.packageManager.getInstallerPackageName(application.applicationContext.packageName)
                ?.equals("com.android.vending")
        )
    )
}
