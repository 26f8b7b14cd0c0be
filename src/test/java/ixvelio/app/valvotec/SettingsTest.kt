/*
 * Opens settings from home's menu button and checks what each row starts: a rating dialog, a
 * chooser, web pages, an email, the premium screen, or finishing. settings() reaches
 * SettingActivity through home, and started() takes the next intent the settings activity has
 * started.
 */
package ixvelio.app.valvotec

import android.content.Intent
import app.saveimage.RatingDialogFragment
import ixvelio.app.valvotec.databinding.DialogRatingBinding
import ixvelio.app.valvotec.screen.home.main.HomeActivity
import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity
import ixvelio.app.valvotec.screen.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J26: settings from home's menu, and the intent each row starts. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest : AppTest() {

    private fun settings(): SettingActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        AppDriver.idle()
        home.menuButton!!.performClick()
        // The activity home starts after the menu tap must be SettingActivity, or the cast throws.
        return AppDriver.follow(home) as SettingActivity
    }

    /**
     * nextStartedActivity removes the intent it returns, so each call gets the following one; if
     * none was started, the null fails the non-null return type.
     */
    private fun started(settings: SettingActivity): Intent = shadowOf(settings).nextStartedActivity

    @Test
    fun rateOpensTheRatingDialogWhoseLikeOpensTheStore() {
        val settings = settings()
        settings.binding.tvRate.performClick()
        AppDriver.idle()
        // The dialog must be attached under this tag, or the cast throws; llHappy is its like
        // choice.
        val dialog = settings.supportFragmentManager.findFragmentByTag("RatingDialogFragment") as RatingDialogFragment
        (dialog.binding.value as DialogRatingBinding).llHappy.performClick()
        assertEquals("market://details?id=ixvelio.app.valvotec", started(settings).dataString)
    }

    @Test
    fun shareOpensAChooserWithTheStoreLink() {
        val settings = settings()
        settings.binding.tvShare.performClick()
        val chooser = started(settings)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // Only the link's ending is checked, so any text before it in the share message passes.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=ixvelio.app.valvotec"))
    }

    @Test
    fun policyOpensItsPage() {
        val settings = settings()
        settings.binding.tvPolicy.performClick()
        assertEquals(settings.getString(R.string.terms_and_policy_url), started(settings).dataString)
    }

    @Test
    fun termsOpensItsPage() {
        val settings = settings()
        settings.binding.tvTerms.performClick()
        assertEquals(settings.getString(R.string.terms_of_service_url), started(settings).dataString)
    }

    @Test
    fun feedbackOpensAnEmailToTheFeedbackAddress() {
        val settings = settings()
        settings.binding.tvFeedback.performClick()
        val mail = started(settings)
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The email must carry exactly one recipient, the one in the feedback_email resource.
        assertEquals(settings.getString(R.string.feedback_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
    }

    @Test
    fun backReturnsHome() {
        val settings = settings()
        settings.binding.ibSettingBack.performClick()
        assertTrue(settings.isFinishing)
    }

    @Test
    fun switchRowTogglesTheSwitch() {
        val settings = settings()
        settings.binding.llSwitch.performClick()
        // Tapping the row rather than the switch turns it on, which relies on the switch starting
        // unchecked.
        assertTrue(settings.binding.switchView.isChecked)
    }

    @Test
    fun bannerAndPremiumRowOpenPremiumWithTheirSources() {
        val settings = settings()
        settings.binding.tvPremiumBanner.performClick()
        val premium = started(settings)
        assertEquals(PremiumPlanActivity::class.java.name, premium.component!!.className)
        assertEquals("setting_premium_banner", premium.getStringExtra("source"))
        settings.binding.tvPremium.performClick()
        // The banner's intent was already taken by the first started(), so this one is the premium
        // row's.
        assertEquals("setting_premium_plan", started(settings).getStringExtra("source"))
    }
}
