package analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.android.gms.internal.measurement.j2_2

/**
 * Analytics under the name most screens use: client (or a) logs events.
 */
object Analytics {
    @JvmField
    val client: j2_2 = pa.a_2.a().a

    @JvmField
    val a: j2_2 = client

    @JvmStatic
    fun getInstance(): Analytics = this

    @JvmStatic
    fun logEvent(key: String, bundle: Bundle) {
        client.b(null, key, bundle, false)
    }

    /** A tap on a layer row in the layer editor, with the layer's asset type. */
    @JvmStatic
    fun logEvent(param: Pair<String, Any?>) {
        client.b(null, "TEMPLATE_EDITOR_CLICK_LAYER", bundleOf(param), false)
    }

    /** Saves count toward the saved-image total unless a sample image was edited. */
    @JvmStatic
    fun shouldCountSave(isSampleImage: Boolean): Boolean = !isSampleImage
}
