/*
 * Finds a view by a fixed ID inside a BoundViewHolder's stored view. It serves as the initializer
 * for that holder's lazy view properties. It returns the match or throws, so it never returns
 * null.
 */
package app.valvotec.util;

import android.view.View;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty;

public final class FindViewByIdFunction extends Lambda implements Function2 {
    public final int viewId;

    public FindViewByIdFunction(int viewId) {
        super(2);
        this.viewId = viewId;
    }

    @Override
    public final Object invoke(Object holderObject, Object propertyObject) {
        BoundViewHolder boundViewHolder = (BoundViewHolder) holderObject;
        KCallable prop = (KProperty) propertyObject;
        Intrinsics.checkNotNullParameter(boundViewHolder, "holder");
        Intrinsics.checkNotNullParameter(prop, "prop");
        View view = boundViewHolder.view;
        // A null view means bindView has not run yet, so an uninitialized-property error naming
        // "view" is thrown.
        if (view != null) {
            int id = this.viewId;
            View found = view.findViewById(id);
            if (found != null) {
                return found;
            }
            // With ID 5 and property title, the message reads "View ID 5 for 'title' not found."
            throw new IllegalStateException(new StringBuilder("View ID ").append(id).append(" for '").append(prop.getName()).append("' not found.").toString());
        }
        Intrinsics.throwUninitializedPropertyAccessException("view");
        throw null;
    }
}
