package app.home.template

import android.graphics.Bitmap
import analytics.events.TemplateEditorEvents
import common.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

interface BitmapCacheOwner {

    // Define the properties that the interface needs
    val context: BaseActivity
    val loadingJobs: LinkedHashMap<String, Job>
    val bitmapCache: LinkedHashMap<String, Bitmap>

    object BitmapCacheHelpers {


        // Returns a cached bitmap when one exists. Otherwise it joins a single shared load per
        // name, so concurrent callers never start a duplicate job.
        suspend fun BaseActivity.loadConceptBitmap(conceptName: String): Bitmap? {
            bitmapCache[conceptName]?.let {
                return it
            }
            // The load runs on the main thread, as the callers do, and starts only after its job
            // is stored, so both maps are changed on one thread and a finished job is removed.
            if (loadingJobs[conceptName] == null) {
                loadingJobs[conceptName] = TemplateEditorEvents.scopeOf(this).launch(Dispatchers.Main) { ConceptBitmapLoader(owner = this@loadConceptBitmap, conceptName = conceptName)() }
            }
            loadingJobs[conceptName]?.join()
            // Null here means the load failed, since only successful loads are cached.
            return bitmapCache[conceptName]
        }
    }
}
