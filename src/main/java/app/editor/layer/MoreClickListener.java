/*
 * Single-argument function that forwards a click to the preview's more callback. It passes the
 * clicked view together with the id of the layer view captured at construction. The result is
 * always Unit, and the click is dropped while the preview has no more callback.
 */
package app.editor.layer;

import android.view.View;

import ixvelio.app.valvotec.screen.editor.main.preview.EditorPreviewView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class MoreClickListener extends Lambda implements Function1 {
    public final EditorPreviewView preview;
    public final View view;

    public MoreClickListener(EditorPreviewView editorPreviewView, View view) {
        super(1);
        this.preview = editorPreviewView;
        this.view = view;
    }

    @Override
    public final Object invoke(Object value) {
        View clicked = (View) value;
        Intrinsics.checkNotNullParameter(clicked, "it");

        Function2<View, Integer, ?> moreCallback = preview.getMoreCallback();
        if (moreCallback != null) {
            moreCallback.invoke(clicked, this.view.getId());
        }
        return Unit.INSTANCE;
    }
}
