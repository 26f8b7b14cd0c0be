package analytics.events

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import ixvelio.app.valvotec.data.template.Template
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * The layer editor's events (prefix "TEMPLATE_EDITOR"), plus the lifecycle scope of an owner
 * (scopeOf) and a template's width-to-height ratio as a number (aspectRatio) and as "w:h"
 * (dimensionRatio).
 */
class TemplateEditorEvents private constructor() : ScreenEvents("TEMPLATE_EDITOR") {

    /**
     * An owner's lifecycle scope; launchWhenStarted runs a block once the owner is started,
     * launchWhenResumed once it is resumed.
     */
    class Scope(private val scope: LifecycleCoroutineScope) : CoroutineScope by scope {
        /**
         * Delegates to the owner's lifecycle scope, so the returned job is cancelled when the
         * owner is destroyed.
         */
        fun launchWhenStarted(block: suspend CoroutineScope.() -> Unit): Job = scope.launchWhenStarted(block)

        fun launchWhenResumed(block: suspend CoroutineScope.() -> Unit): Job = scope.launchWhenResumed(block)
    }

    companion object {
        /**
         * The only instance; the constructor is private.
         */
        @JvmField
        val instance = TemplateEditorEvents()

        /**
         * JvmStatic so Java callers reach it as TemplateEditorEvents.scopeOf(owner).
         */
        @JvmStatic
        fun scopeOf(owner: LifecycleOwner): Scope = Scope(owner.lifecycleScope)

        @JvmStatic
        fun aspectRatio(template: Template): Float = template.aspectRatio.ratio

        /**
         * For example, a ratio of width 16 and height 9 gives "16:9".
         */
        @JvmStatic
        fun dimensionRatio(template: Template): String = "${template.aspectRatio.width}:${template.aspectRatio.height}"
    }
}
