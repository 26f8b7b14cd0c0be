/*
 * Builds a Handler on the main looper whose messages are asynchronous, choosing how to create it
 * by API level through reflection, and keeps one such handler in a wrapper created when the object
 * loads.
 */
package app.valvotec.util

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

object MainHandler {
    fun createMainHandler(mainLooper: Looper): Handler {
        return try {
            val constructor: Constructor<Handler>
            val args: Array<Any?>
            // API 28 and above use the static createAsync. Lower levels use the three-argument
            // constructor with async set to true, or a plain synchronous Handler if that
            // constructor is absent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return Handler::class.java
                    .getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, mainLooper) as Handler
            }
            constructor = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    java.lang.Boolean.TYPE
                )
            } catch (e: NoSuchMethodException) {
                return Handler(mainLooper)
            }
            args = arrayOfNulls<Any>(3)
            args[0] = mainLooper
            args[1] = null
            args[2] = true
            constructor.newInstance(*args)
        } catch (th: Throwable) {
            throw th
        }
    }

    /**
     * Any failure while creating the handler leaves this null instead of failing the object's
     * initialization.
     */
    private val mainHandlerWrapper: MainHandlerWrapper? =
        runCatching {
            MainHandlerWrapper(createMainHandler(Looper.getMainLooper()))
        }
            .getOrNull()

    @Volatile private var choreographer: Choreographer? = null
    const val NO_FLAGS = 0
}
