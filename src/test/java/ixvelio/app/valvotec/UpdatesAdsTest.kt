/*
 * Checks the update prompts home shows from remote config, the notification channels and
 * permission request, and where IronSource ads appear. home() adds test values to the remote
 * config defaults and starts HomeActivity. saveAndGoHome drives the saved dialog and reports its
 * banner and go-home interstitial, with SESSION_COUNTER and the premium flag choosing the case.
 */
package ixvelio.app.valvotec

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import app.saveimage.CommonDialogFragment
import app.saveimage.SaveImageDialog
import app.valvotec.ads.IronSourceAdsManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ironsource.mediationsdk.IronSourceBannerLayout
import ixvelio.app.valvotec.data.SaveImageResult
import ixvelio.app.valvotec.screen.home.main.HomeActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import utils.setProUser

/** J25 update prompts, J27 notifications, J28 ads. */
@RunWith(RobolectricTestRunner::class)
class UpdatesAdsTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun home(config: Map<String, String> = emptyMap()): HomeActivity {
        val remote = FirebaseRemoteConfig.getInstance()
        // plus keeps the right-hand value for a key present in both maps, so config overrides the
        // current value of the same key.
        remote.setDefaultsAsync(remote.getAll() + config)
        return Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { AppDriver.idle() }
    }

    private fun dialogs(home: HomeActivity) = home.supportFragmentManager.fragments.filterIsInstance<CommonDialogFragment>()

    @Test
    fun forcedUpdateCannotBeDismissedAndOpensTheStore() {
        val home = home(mapOf("VERSION_CONFIG" to """{"isForceUpdate":true,"url":"market://details?id=ixvelio.app.valvotec"}"""))
        val dialog = dialogs(home).single()
        // A forced update cannot be cancelled and has no secondary button; its primary button
        // opens the store link.
        assertFalse(dialog.isCancelable)
        assertEquals(app.getString(R.string.popup_force_update_title), dialog.getBinding().tvTitle.text.toString())
        assertFalse(dialog.getBinding().vSecondary.isShown)
        dialog.getBinding().vPrimary.performClick()
        val store = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=ixvelio.app.valvotec", store.dataString)
    }

    @Test
    fun newVersionOffersADismissableUpdateWithTheLatestVersion() {
        // If CONFIG does not contain this exact version text, replace leaves it unchanged and the
        // check below fails.
        val config = FirebaseRemoteConfig.getInstance().getString("CONFIG").replace("\"latest_app_version\":\"1.3.2\"", "\"latest_app_version\":\"2.0.1\"")
        val home = home(mapOf("VERSION_CONFIG" to """{"isNewUpdate":true}""", "CONFIG" to config))
        val binding = dialogs(home).single().getBinding()
        // The content text is the failure message, so a mismatch shows what the prompt said.
        assertTrue(binding.tvContent.text.toString(), binding.tvContent.text.contains("2.0.1"))
        binding.vSecondary.performClick()
        AppDriver.idle()
        assertTrue(dialogs(home).isEmpty())
    }

    @Test
    fun noUpdateShowsNoPrompt() {
        assertTrue(dialogs(home()).isEmpty())
    }

    @Test
    fun channelsExistAndHomeAsksForNotifications() {
        // Read before home is built, so both channels must already exist from application start.
        val channels = app.getSystemService(NotificationManager::class.java).notificationChannels.map { it.id }
        assertEquals(setOf("general_channel_id", "news_channel_id"), channels.toSet())
        val asked = shadowOf(home()).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS))
    }

    /** Saves on home's saved dialog, then goes home from it: whether its banner and the go-home interstitial showed. */
    private fun saveAndGoHome(): Pair<Boolean, Boolean> {
        val home = home()
        runBlocking { IronSourceAdsManager.ensureInterstitialLoaded() }
        ShadowLog.clear()
        // The dialog is opened directly from home with a result of two nulls, not through a save.
        home.showSaveImageDoneDialog(SaveImageResult(null, null))
        AppDriver.idle()
        val dialog = home.supportFragmentManager.fragments.filterIsInstance<SaveImageDialog>().single()
        // The banner counts as shown only when the adView's first child is an
        // IronSourceBannerLayout.
        val banner = dialog.getBinding().adView.let { it.childCount > 0 && it.getChildAt(0) is IronSourceBannerLayout }
        dialog.getBinding().btnHome.performClick()
        AppDriver.idle()
        // Going home finishes this HomeActivity, so each call builds a new one.
        assertTrue(home.isFinishing)
        return banner to ShadowLog.getLogsForTag("IronSource").any { it.msg == "showInterstitial INT_GoHome" }
    }

    @Test
    fun adsShowAfterTheGracePeriodOnlyForFreeUsers() {
        assertEquals(false to false, saveAndGoHome())
        // Before the counter is set no ads appear; at 2 both the banner and the interstitial do.
        app.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putLong("SESSION_COUNTER", 2L).apply()
        assertEquals(true to true, saveAndGoHome())
        runBlocking { setProUser(true) }
        // finally returns the user to free even when the assert fails, so later tests do not start
        // premium.
        try {
            assertEquals(false to false, saveAndGoHome())
        } finally {
            runBlocking { setProUser(false) }
        }
    }
}
