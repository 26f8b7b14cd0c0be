package extensions

import android.graphics.PointF
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import app.base.AppActivity
import dependencies.ViewModelResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

/**
 * View helpers the screens share: a delayed run in the view's lifecycle, a view's centre, a
 * lifecycle's coroutine scope, the activity's view model and a click listener that ignores repeats.
 */
object ViewHelpers {

    /** Runs block 300 ms later in the lifecycle scope of the view's lifecycle owner, if it has one. */
    @JvmStatic
    fun runLater(view: View, block: () -> Any?) {
        // A view that is not yet in a tree with a lifecycle owner gets no owner, and the block is
        // then dropped without running.
        val owner = ViewTreeLifecycleOwner.get(view) ?: return
        owner.lifecycleScope.launch(Dispatchers.Main) {
            // The delay is cancelled with the owner's scope, so the block never runs after the
            // owner is destroyed.
            delay(300L)
            block()
        }
    }

    /** The view's centre in its parent's coordinates, translation included. */
    @JvmStatic
    fun centerOf(view: View): PointF = PointF(view.x + view.width / 2.0f, view.y + view.height / 2.0f)

    /**
     * An AppActivity.ActivityLifecycle is swapped for its inner lifecycle, so the scope follows
     * that one. Any other lifecycle gives its own scope.
     */
    @JvmStatic
    fun coroutineScopeOf(lifecycle: Lifecycle): LifecycleCoroutineScope =
        ((lifecycle as? AppActivity.ActivityLifecycle)?.lifecycle ?: lifecycle).coroutineScope

    /** The view model of the fragment's activity. */
    @JvmStatic
    fun <T : ViewModel> activityViewModel(fragment: Fragment, qualifier: Qualifier?, clazz: KClass<T>, parameters: ParametersDefinition?): T =
        ViewModelResolver.resolveViewModel(fragment.requireActivity(), qualifier, clazz, parameters)

    /** A click listener that ignores further clicks on the view until 300 ms after a click. */
    @JvmStatic
    fun setOnSingleClickListener(view: View, onClick: (View) -> Any?) {
        // A view that is not clickable gets no click from touch, so repeats within the window are
        // dropped.
        view.setOnClickListener { clicked ->
            clicked.isClickable = false
            onClick(clicked)
            // The re-enable is posted only after onClick returns. If onClick throws, the view
            // stays unclickable.
            clicked.postDelayed({ clicked.isClickable = true }, 300L)
        }
    }
}
