/*
 * Shared Robolectric harness for the tests. AppTest stops Koin after each test. AppDriver starts
 * or kills a local HTTP server process, fakes the Play Store billing binding, launches activities
 * and follows the ones they start, pumps the main looper, and walks view trees for views, visible
 * texts and screenshots. launch installs the billing service before it builds an activity, so
 * every activity reached through follow has the store in place.
 */
package ixvelio.app.valvotec

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.template.TemplateCatalog
import com.android.vending.billing.PlayStore
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import ixvelio.app.valvotec.screen.home.main.HomeActivity
import org.junit.After
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream
import java.net.Socket
import java.time.Duration

/** Base of the app's tests: each test starts the app anew, so Koin, started by the Application, stops after it. */
abstract class AppTest {
    @After
    fun stopApp() = stopKoin()
}

/** Plays the device's part for the tests and the start: the server stand-in, activity starts, the looper. */
object AppDriver {
    /**
     * RegistrationTest uses this port as a literal, so the two values must match.
     */
    private const val PORT = 8377
    private var server: Process? = null

    fun startServer() {
        // If a server is already listening on the port, from an earlier call or another process,
        // it is reused and no new one starts.
        if (listening()) return
        val java = File(System.getProperty("java.home"), "bin/java").path
        // Runs the single-file Java source with the current JDK's java launcher and passes it the
        // port. Its output goes to this process's console.
        server = ProcessBuilder(java, "stubs/server/StubServer.java", "$PORT").inheritIO().start()
        // Kills the child process when the test JVM exits, so the port does not stay taken.
        Runtime.getRuntime().addShutdownHook(Thread { server?.destroy() })
        // Polls up to 100 times at 100 ms, about ten seconds, for the port to accept connections,
        // then fails.
        repeat(100) { if (listening()) return; Thread.sleep(100) }
        error("server stand-in did not start")
    }

    fun stopServer() {
        // Matches every process whose arguments include the server source, not just the one held
        // in server, so a server started by another JVM also stops. It then waits for each process
        // to exit.
        ProcessHandle.allProcesses()
            .filter { it.info().arguments().map { args -> "stubs/server/StubServer.java" in args }.orElse(false) }
            .forEach { it.destroyForcibly(); it.onExit().join() }
        server = null
    }

    /**
     * Probes with a TCP connect. Any exception, such as a refused connection, counts as not
     * listening.
     */
    private fun listening() = try { Socket("127.0.0.1", PORT).close(); true } catch (e: Exception) { false }

    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> launch(intent: Intent): T {
        // The billing service must be registered before the activity is created.
        installStore()
        // The class comes from the intent's component, so the intent must be explicit or the !!
        // throws. setup() takes the activity through create, start, resume and visible.
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
    }

    /** The device's Play Store: the store stand-in's billing service, installed anew in each test. */
    fun installStore() {
        val app = RuntimeEnvironment.getApplication()
        val bind = Intent(PlayStore.BIND).setPackage(PlayStore.PACKAGE)
        // Returns early once the bind intent resolves, so repeated calls within one test register
        // the service only once.
        if (app.packageManager.queryIntentServices(bind, 0).isNotEmpty()) return
        val service = ComponentName(PlayStore.PACKAGE, "${PlayStore.PACKAGE}.billing.InAppBillingService")
        // Registers the service and a filter for the bind action so queryIntentServices finds it.
        // The next line makes a bind to that component receive the binder returned by
        // PlayStore.install.
        shadowOf(app.packageManager).addServiceIfNotPresent(service)
        shadowOf(app.packageManager).addIntentFilterForService(service, IntentFilter(PlayStore.BIND))
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(bind).setComponent(service), service, PlayStore.install(app))
    }

    /** Runs the main looper (and waits for background work) until [activity] starts another one. */
    fun follow(activity: Activity, maxMillis: Long = 10_000): Activity {
        var waited = 0L
        // Each round idles the looper for 100 ms of virtual time and sleeps 20 ms of real time for
        // background threads, and waited counts both. With the default 10 000 that gives 84
        // rounds.
        while (waited < maxMillis) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // nextStartedActivity removes the recorded intent, so each started activity is
            // followed only once.
            val next = shadowOf(activity).nextStartedActivity
            if (next != null) return launch(next)
            Thread.sleep(20)
            waited += 120
        }
        error("${activity.javaClass.simpleName} started no activity")
    }

    /** Home opens a template with layers the way a card does once the template is settled. */
    fun openEditor(): LayerEditorActivity {
        startServer()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.openTemplate(TemplateCatalog.profileTemplate7)
        // Gives the editor 3 s of looper time before returning it.
        return (follow(home) as LayerEditorActivity).also { idle(3000) }
    }

    fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    fun idle(millis: Long = 500) {
        // Runs millis / 50 rounds, each 50 ms of looper time plus a 10 ms real sleep. For example,
        // 500 gives 10 rounds, and anything under 50 gives none.
        repeat((millis / 50).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    fun texts(view: View): List<String> = when {
        // A hidden view drops its whole subtree, and blank texts are left out.
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun screenshot(activity: Activity, file: String) {
        val root = activity.window.decorView
        // Width and height of zero, as before layout, are raised to 1 because createBitmap rejects
        // sizes under 1.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Creates any missing parent directories so the output stream can open the file.
        File(file).parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
