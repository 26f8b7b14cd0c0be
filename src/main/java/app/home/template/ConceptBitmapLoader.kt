/*
 * Loads one concept image through Coil's image loader and suspends until the target reports back.
 * It then stores a successful bitmap in the owner's cache and removes the concept's entry from the
 * owner's loading jobs, also on failure.
 */
package app.home.template

import android.graphics.Bitmap
import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest
import kotlinx.coroutines.suspendCancellableCoroutine

class ConceptBitmapLoader(
    private val owner: BitmapCacheOwner,
    private val conceptName: String
) {
    suspend operator fun invoke() {
        // DualBitmapTarget resumes this continuation with a bitmap copy, or with null on error, so
        // the coroutine waits for either outcome.
        val bitmap = suspendCancellableCoroutine<Bitmap?> { continuation ->
            val target = DualBitmapTarget(
                failureTarget = continuation,
                successTarget = continuation
            )

            val builder = ImageRequest.Builder(owner.context)
            builder.data(conceptName)
            builder.diskCachePolicy(CachePolicy.ENABLED)
            builder.memoryCachePolicy(CachePolicy.ENABLED)
            builder.target(target)
            builder.build().also {
                Coil.imageLoader(owner.context).enqueue(it)
            }
        }

        // Handle the result in the owner logic
        bitmap?.let {
            owner.bitmapCache[conceptName] = it
        }

        // Remove job from loading jobs
        owner.loadingJobs.remove(conceptName)
    }
}
