/*
 * Gives each view one coroutine scope on the main dispatcher, kept in the view's tag. The scope is
 * cancelled when the view detaches. Repeated calls return the stored scope until detach clears the
 * tag. After that, the next call builds a new scope.
 */
package app.valvotec.util;

import android.view.View;

import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

import timber.log.Timber;

import ixvelio.app.valvotec.R;

public final class ViewScopeKt {
    // Returns the scope stored on the view, or creates one that is closed when the view detaches.
    public static final CoroutineScope viewScope(final View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Object tag = view.getTag(R.id.view_scope);
        if (tag != null) {
            // A tag that is not a scope is logged as an error and then replaced below.
            if (tag instanceof CoroutineScope) {
                return (CoroutineScope) tag;
            }
            String message = "check why the value of KEY_VIEW_SCOPE is " + tag.getClass().getName();
            Intrinsics.checkNotNullParameter(message, "message");
            Timber.tag("ViewScope");
            Timber.e(message);
        }
        // With a supervisor job, a failing child does not cancel its sibling coroutines.
        Job job = SupervisorKt.SupervisorJob(null);
        // A new Job plus the main dispatcher; because of the Job, closing the scope ends its work
        // without touching other scopes.
        final ContextScope scope = new ContextScope(job.plus(Dispatchers.getMain().getImmediate()));
        view.setTag(R.id.view_scope, scope);
        // Detach never fires for a view that is never attached, so such a scope stays open.
        if (!ViewCompat.isAttachedToWindow(view)) {
            String message = "Creating a CoroutineScope before " + view.getClass().getName() + " attaches to a window. Coroutine jobs won't be canceled if the view has never been attached to a window.";
            Intrinsics.checkNotNullParameter(message, "message");
            Timber.tag("ViewScope");
            Timber.w(message);
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View attachedView) {
                // Nothing happens on attach; only detach matters.
                Intrinsics.checkNotNullParameter(attachedView, "view");
            }

            @Override
            public void onViewDetachedFromWindow(View detachedView) {
                Intrinsics.checkNotNullParameter(detachedView, "view");
                // The listener removes itself and clears the tag before cancelling. This way a
                // later viewScope call gets a new live scope, not the cancelled one.
                view.removeOnAttachStateChangeListener(this);
                view.setTag(R.id.view_scope, null);
                scope.close();
            }
        });
        return scope;
    }
}
