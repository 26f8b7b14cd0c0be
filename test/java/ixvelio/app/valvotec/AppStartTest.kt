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
class AppStartTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private fun registered() = app.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getBoolean("REGISTERED_DEVICE_TOKEN", false)

    @Test
    fun splashMovesOnToHome() {
        AppDriver.startServer()
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        assertTrue(AppDriver.follow(splash) is HomeActivity)
    }

    @Test
    fun homeShowsDefaultCategoriesWhenConfigIsEmpty() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        AppDriver.idle()
        val texts = AppDriver.texts(home.window.decorView)
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.template_white_title)))
    }

    @Test
    fun homeShowsCategoriesFromRemoteConfig() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf("ANDROID_HOME_TEMPLATE" to """[{"id":"summer","title":"Summer picks","templates":[{"id":"t1","aspectRatio":{"width":1,"height":1}}]}]""")
        )
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        AppDriver.idle()
        val texts = AppDriver.texts(home.window.decorView)
        assertTrue(texts.toString(), texts.contains("Summer picks"))
        assertFalse(texts.contains(app.getString(R.string.template_white_title)))
    }
}

@RunWith(RobolectricTestRunner::class)
class RegistrationTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun serverDown() = AppDriver.stopServer()
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private fun registered() = app.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getBoolean("REGISTERED_DEVICE_TOKEN", false)

    @Test
    fun flagIsSetOnlyWhenTheServerStoredTheDevice() {
        // the app's start registers the device: with the server down that fails
        Thread.sleep(1500)
        assertFalse(registered())
        AppDriver.startServer()
        app.registerToken("utm_source=test")
        repeat(100) { if (!registered()) Thread.sleep(50) }
        assertTrue(registered())
        assertTrue(URL("http://127.0.0.1:8377/registrations").readText().contains("utm_source=test"))
    }
}
