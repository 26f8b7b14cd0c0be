package app.home.template

import android.graphics.Bitmap
import d3.g_2
import kotlinx.coroutines.suspendCancellableCoroutine

class ConceptBitmapLoader(
    private val owner: BitmapCacheOwner,
    private val conceptName: String
) {
    suspend operator fun invoke() {
        val bitmap = suspendCancellableCoroutine<Bitmap?> { continuation ->
            val target = DualBitmapTarget(
                failureTarget = continuation,
                successTarget = continuation
            )

            // The loader writes into the owner's cache, then removes its job entry. Later calls
            // after a failure therefore start a fresh load.
            val builder = g_2.a_2(owner.context)
            builder.c = conceptName
            builder.v = 1
            builder.u = 1
            builder.c(target)
            builder.a().also {
                c6.a_2.g(owner.context).b(it)
            }
        }

        // Handle the result in the owner logic
        bitmap?.let {
            // Failed loads leave no cache entry, so the next request tries again.
            owner.bitmapCache[conceptName] = it
        }

        // Remove job from loading jobs
        owner.loadingJobs.remove(conceptName)
    }
}
