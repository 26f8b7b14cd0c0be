package androidx.lifecycle

import analytics.events.ScreenEvents
import ixvelio.app.valvotec.data.template.Template
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * The layer editor's events (prefix "TEMPLATE_EDITOR"), plus the lifecycle scope of an owner (q)
 * and a template's width-to-height ratio as a number (r) and as "w:h" (t).
 */
class x_2 private constructor() : ScreenEvents("TEMPLATE_EDITOR") {

    /**
     * An owner's lifecycle scope; h runs a block once the owner is started, i once it is resumed.
     */
    class Scope(private val scope: LifecycleCoroutineScope) : CoroutineScope by scope {
        fun h(block: suspend CoroutineScope.() -> Unit): Job = scope.launchWhenStarted(block)

        fun i(block: suspend CoroutineScope.() -> Unit): Job = scope.launchWhenResumed(block)
    }

    companion object {
        @JvmField
        val i = x_2()

        @JvmStatic
        fun q(owner: LifecycleOwner): Scope = Scope(owner.lifecycleScope)

        @JvmStatic
        fun r(template: Template): Float = template.aspectRatio.ratio

        @JvmStatic
        fun t(template: Template): String = "${template.aspectRatio.width}:${template.aspectRatio.height}"
    }
}
