package app.home.template

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import coil.target.Target
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Both continuations may be the same object. Each callback resumes it once, so only one of success
 * or failure may fire per load.
 */
class DualBitmapTarget(
    private val failureTarget: CancellableContinuation<Bitmap?>, // Called on failure
    private val successTarget: CancellableContinuation<Bitmap?>, // Called on success
) : Target {

    override fun onStart(placeholder: Drawable?) {
    }

    override fun onSuccess(resource: Drawable) {
        // Convert Drawable to Bitmap
        val bitmap = (resource as BitmapDrawable).bitmap.copy(Bitmap.Config.ARGB_8888, false)

        // Call the success target
        successTarget.resume(bitmap)
    }

    /**
     * Failure resumes with null rather than an exception, so callers must treat null as a failed
     * load.
     */
    override fun onError(errorDrawable: Drawable?) {
        // Call the failure target and pass null
        failureTarget.resume(null)
    }
}
