/*
 * Builds a record for productId from device identifiers, country, time and app version. It signs
 * the pipe-joined fields with an MD5 hex digest and sends the fields plus the signature through
 * the repository's API. Exceptions are logged, not thrown.
 */
package app.valvotec.repository

import android.content.Context
import android.os.Build
import android.provider.Settings
import app.network.utils.safeApiCall
import ixvelio.app.valvotec.IxveLioApplication
import ixvelio.app.valvotec.repository.SubscriptionRepository
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Locale
import timber.log.Timber

class TransactionRecordSender(
    private val repository: SubscriptionRepository,
    private val productId: String,
) {
    suspend fun run() {
        try {
            val androidId = Settings.Secure.getString(
                repository.context.contentResolver,
                Settings.Secure.ANDROID_ID
            )
            val appCtx = IxveLioApplication.appContext
            // A stored country code wins; the locale's country is used only when none is saved.
            val countryCode = appCtx.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getString("COUNTRY_CODE", null)
                ?: Locale.getDefault().country
            val signatureTime = System.currentTimeMillis() / 1000
            val phone = Build.MODEL
            val version = Build.VERSION.RELEASE
            // planType is sent but is not part of the signed string.
            val planType: Int = 0
            // The order here defines the signed string; a null androidId is joined as the text
            // null.
            val data =
                listOf(androidId, "android", productId, countryCode, signatureTime, phone, version, "1.3.2")
                    .joinToString("|")

            val digest = MessageDigest.getInstance("MD5").digest(data.toByteArray(Charsets.UTF_8))
            // Signum 1 keeps the value positive, and padding restores leading zeros, so the hex
            // always has 32 characters.
            val signature = BigInteger(1, digest).toString(16).padStart(32, '0')

            safeApiCall {
                repository.apiCall.send(
                    androidId, "android", productId, countryCode, signatureTime, phone, version,
                    "1.3.2", planType, signature
                )
            }
        } catch (ex: Exception) {
            Timber.tag("LogService")
            Timber.e(ex, "Unable to submit acknowledgePurchase")
            Timber.e(ex)
        }
    }
}
