/*
 * Gives Epoxy holders view fields that are looked up lazily by ID. bindView stores the item view,
 * and viewById makes a LazyViewProperty that runs a FindViewByIdFunction on first read and caches
 * what it returns. bindView must run before any such property is read, or the lookup throws. The
 * cached view is kept for later reads, even after a new bindView.
 */
package app.valvotec.util;

import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public abstract class BoundViewHolder extends EpoxyHolder {
    public View view;

    public static LazyViewProperty viewById(final int viewId) {
        return new LazyViewProperty(new FindViewByIdFunction(viewId));
    }

    public static final class LazyViewProperty<V> {
        /**
         * Holds the UNINITIALIZED sentinel until the first getValue, then holds the found view.
         */
        public Object cachedValue;
        public final Function2<BoundViewHolder, KProperty<?>, V> initializer;

        public LazyViewProperty(FindViewByIdFunction initializer) {
            this.initializer = (Function2<BoundViewHolder, KProperty<?>, V>) initializer;
            this.cachedValue = Uninitialized.UNINITIALIZED;
        }

        // Marks a value that has not been looked up yet.
        public static final class Uninitialized {
            public static final Uninitialized UNINITIALIZED = new Uninitialized();
        }

        public final Object getValue(Object thisRef, KProperty property) {
            BoundViewHolder boundViewHolder = (BoundViewHolder) thisRef;
            Intrinsics.checkNotNullParameter(boundViewHolder, "thisRef");
            Intrinsics.checkNotNullParameter(property, "property");
            // Only the first read calls the initializer; every later read returns the cached
            // object.
            if (Intrinsics.areEqual(this.cachedValue, Uninitialized.UNINITIALIZED)) {
                this.cachedValue = this.initializer.invoke(boundViewHolder, property);
            }
            return this.cachedValue;
        }
    }

    @Override
    public final void bindView(View view) {
        Intrinsics.checkNotNullParameter(view, "itemView");
        this.view = view;
    }
}
