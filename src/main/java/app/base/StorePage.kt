package app.base

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/**
 * Opens the store page at url, or the app's own market page when url is null or blank; falls back
 * to the web page of the store when no market app is installed.
 */
internal fun Activity.openStorePage(url: String?) {
    // Blank counts as missing, so an empty or whitespace url also opens this app's own market
    // page.
    val marketUrl = if (url.isNullOrBlank()) "market://details?id=$packageName" else url
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl)))
    } catch (e: ActivityNotFoundException) {
        // If no app handles the web page either, the failure is swallowed and nothing opens.
        try {
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            )
        } catch (ignored: ActivityNotFoundException) {
        }
    }
}
