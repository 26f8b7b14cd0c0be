/*
 * An Epoxy RecyclerView that only adds a constructor, which passes XML attributes and a zero
 * default style attribute to its parent.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.main;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.epoxy.EpoxyRecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class EditorMainMenuEpoxyRecyclerView extends EpoxyRecyclerView {
    public EditorMainMenuEpoxyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
