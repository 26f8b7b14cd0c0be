package extensions

import android.view.View
import app.valvotec.util.ViewScopeKt
import kotlinx.coroutines.CoroutineScope

/** Scope of the view, closed when it detaches from its window. */
val View.viewScope: CoroutineScope
    get() = ViewScopeKt.viewScope(this)
