package ixvelio.app.valvotec

import android.app.Activity
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** README's start: the launcher activity as a device starts it, followed until the splash has moved on. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        AppDriver.startServer()
        val app = RuntimeEnvironment.getApplication()
        val splash: Activity = AppDriver.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val screen = AppDriver.follow(splash)
        AppDriver.idle(2000)
        AppDriver.screenshot(screen, "target/screen.png")
        println("SCREEN ${screen.javaClass.name}")
        AppDriver.texts(screen.window.decorView).forEach { println("TEXT $it") }
    }
}
