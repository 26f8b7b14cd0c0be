/*
 * Robolectric tests of the app's start. They check that the splash hands off to home, that home
 * shows built-in categories or those from remote config, and that the device-registration flag is
 * set only after the local server accepted the registration. RegistrationTest stops the server for
 * its whole class, so the registration made at application start fails. It then starts the server
 * and registers again.
 */
package ixvelio.app.valvotec

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ixvelio.app.valvotec.screen.home.main.HomeActivity
import ixvelio.app.valvotec.screen.splash.SplashScreenActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class AppStartTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication() as IxveLioApplication
    private fun registered() = app.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getBoolean("REGISTERED_DEVICE_TOKEN", false)

    @Test
    fun splashMovesOnToHome() {
        AppDriver.startServer()
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        // follow pumps the looper until the splash starts an activity and launches it, so the
        // check is on the type of that started activity.
        assertTrue(AppDriver.follow(splash) is HomeActivity)
    }

    @Test
    fun homeShowsDefaultCategoriesWhenConfigIsEmpty() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        AppDriver.idle()
        val texts = AppDriver.texts(home.window.decorView)
        // The collected texts serve as the failure message. The check passes when the basic
        // background title is among them.
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.basic_background)))
    }

    @Test
    fun homeShowsCategoriesFromRemoteConfig() {
        // The defaults carry one section titled "Summer picks" with one template. Home is built
        // after they are set, so it sees this JSON.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf("ANDROID_HOME_TEMPLATE" to """[{"section":"summer","title":"Summer picks","templates":[{"id":"t1","aspect_ratio":{"width":1,"height":1},"background":{"background_color":"#ff8800"},"concepts":[]}]}]""")
        )
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        AppDriver.idle()
        val texts = AppDriver.texts(home.window.decorView)
        assertTrue(texts.toString(), texts.contains("Summer picks"))
        // The built-in category must be absent once the remote list is used.
        assertFalse(texts.contains(app.getString(R.string.basic_background)))
    }
}

@RunWith(RobolectricTestRunner::class)
class RegistrationTest : AppTest() {
    companion object {
        /**
         * Runs before any test of the class, so also before the application of each test tries its
         * start-up registration.
         */
        @BeforeClass
        @JvmStatic
        fun serverDown() = AppDriver.stopServer()
    }

    private val app get() = RuntimeEnvironment.getApplication() as IxveLioApplication
    private fun registered() = app.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getBoolean("REGISTERED_DEVICE_TOKEN", false)

    @Test
    fun flagIsSetOnlyWhenTheServerStoredTheDevice() {
        // the app's start registers the device: with the server down that fails
        Thread.sleep(1500)
        // The flag is read only after the start-up attempt has had 1.5 s to fail against the
        // stopped server.
        assertFalse(registered())
        AppDriver.startServer()
        app.registerToken("utm_source=test")
        // Polls up to 100 times at 50 ms, about five seconds, for the asynchronous registration to
        // store the flag.
        repeat(100) { if (!registered()) Thread.sleep(50) }
        assertTrue(registered())
        // Reads the server's registrations list to confirm it received the string passed to
        // registerToken.
        assertTrue(URL("http://127.0.0.1:8377/registrations").readText().contains("utm_source=test"))
    }
}
