package ixvelio.app.valvotec

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.android.vending.billing.PlayStore
import com.google.firebase.analytics.FirebaseAnalytics
import ixvelio.app.valvotec.screen.home.main.HomeActivity
import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import utils.isProUser
import utils.setProUser

/** J23, J24: the premium plans opened from home's pro badge, against the store stand-in. */
@RunWith(RobolectricTestRunner::class)
class PremiumTest : AppTest() {
    /**
     * A getter, so every use reads the application of the test that is running now.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The app's DataStore outlives a test in this JVM: no test starts or leaves the user premium. */
    @Before
    @After
    fun notPremium() = runBlocking { setProUser(false) }

    private fun home(): HomeActivity {
        AppDriver.startServer()
        return AppDriver.launch(Intent(app, HomeActivity::class.java))
    }

    /** Home's pro badge opens the plan screen, which shows the store's plans once they have come. */
    private fun openPlans(home: HomeActivity, loaded: Boolean = true): PremiumPlanActivity {
        home.proBadgeView!!.performClick()
        // With loaded false the wait for "Start free trial" is skipped, and the caller waits on
        // its own condition instead.
        return (AppDriver.follow(home) as PremiumPlanActivity).also { plans -> if (loaded) idleUntil { "Start free trial" in texts(plans) } }
    }

    /** The store and the billing library answer on their own threads: the device runs until [done] holds. */
    private fun idleUntil(done: () -> Boolean) {
        // 50 rounds of 200 ms give the device up to about 10 seconds before the final check.
        repeat(50) { if (done()) return; AppDriver.idle(200) }
        // One last check after the loop, so a condition that becomes true during the 50th idle
        // still passes.
        assertTrue("waited in vain", done())
    }

    private fun click(activity: Activity, id: Int) = activity.findViewById<View>(id).performClick()
    private fun texts(activity: Activity) = AppDriver.texts(activity.window.decorView)
    private fun dialogTexts() = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { AppDriver.texts(it.window!!.decorView) }
    private fun isPro() = runBlocking { isProUser() }
    private fun prefs() = app.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)

    @Test
    fun plansShowWithTheirPrices() {
        val plans = openPlans(home())
        // the screen's country check asks the server stand-in
        idleUntil { prefs().getString("COUNTRY_CODE", null) == "US" }
        val texts = texts(plans)
        assertTrue(texts.toString(), texts.containsAll(listOf("Weekly", "$2.99 ", "Yearly + 3 days free", "$29.99 ($2/month)")))
        assertTrue(texts.toString(), "Free for 3 days, then $29.99 yearly. Cancel anytime." in texts)
    }

    @Test
    fun purchaseIsRefusedByDefault() {
        val plans = openPlans(home())
        click(plans, R.id.btnSubscribe)
        idleUntil { app.getString(R.string.popup_purchase_failed_title) in dialogTexts() }
        // BILLING_UNAVAILABLE: the store's unpaid answer
        val failed = FirebaseAnalytics.getInstance(app).loggedEvents.last { it.name == "PREMIUM_PLAN_PURCHASED_FAILED" }
        assertEquals("3", failed.params?.getString("response_code"))
        assertFalse(isPro())
        assertTrue(PlayStore.ownedPurchases().isEmpty())
    }

    @Test
    fun paidPurchaseMakesTheUserPremium() {
        val plans = openPlans(home())
        // Must come before the click: the paid answer is armed before subscribe asks the store.
        // Without it the purchase is refused, as in purchaseIsRefusedByDefault.
        PlayStore.payNextPurchase()
        click(plans, R.id.btnSubscribe)
        // The library's proxy screen opens the store's purchase screen, whose result goes back to it.
        val proxy = AppDriver.follow(plans)
        val store = AppDriver.follow(proxy)
        // The result is not delivered by itself. It is handed to the proxy under the request code
        // the proxy used for its intent sender.
        shadowOf(proxy).callOnActivityResult(shadowOf(proxy).lastIntentSenderRequest.requestCode,
            shadowOf(store).resultCode, shadowOf(store).resultIntent)
        idleUntil { isPro() && "Current plan: Yearly" in texts(plans) }
        assertTrue(PlayStore.ownedPurchases().single().getBoolean("acknowledged"))
        // The expiry, in milliseconds, must lie in the future.
        assertTrue(prefs().getLong("SUBSCRIPTION_EXPIRED_AT", 0L) > System.currentTimeMillis())
    }

    @Test
    fun restoreFindsOnlyTheStoresPurchase() {
        val home = home()
        val plans = openPlans(home)
        click(plans, R.id.tvSubscriptionAction)
        AppDriver.idle()
        assertFalse(isPro())
        assertTrue(app.getString(R.string.premium_plan_restore_purchase) in texts(plans))
        // bought on another device: the reopened screen asks the store again and restores it
        PlayStore.addOwnedPurchase("ixvelio_weekly")
        // The first plan screen is closed, so following the badge again yields a new screen that
        // queries afresh.
        plans.finish()
        val reopened = openPlans(home, loaded = false)
        idleUntil { isPro() && "Current plan: Weekly" in texts(reopened) }
    }

    @Test
    fun storesPurchaseMakesTheUserPremiumWhenTheAppStarts() {
        // The owned purchase must be in place before home starts, because the check under test
        // runs at start-up.
        AppDriver.installStore()
        PlayStore.addOwnedPurchase("ixvelio_weekly")
        home()
        idleUntil { isPro() }
    }
}
