/*
 * Single-argument function that forwards a click to the preview's delete callback. It passes the
 * id of the layer view captured at construction, not the clicked view. The clicked view is only
 * cast and checked for null, and the click is dropped while the preview has no delete callback.
 */
package app.editor.layer;

import android.view.View;

import ixvelio.app.valvotec.screen.editor.main.preview.EditorPreviewView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeleteClickListener extends Lambda implements Function1 {
    public final EditorPreviewView preview;
    public final View view;

    public DeleteClickListener(EditorPreviewView editorPreviewView, View view) {
        super(1);
        this.preview = editorPreviewView;
        this.view = view;
    }

    @Override
    public final Object invoke(Object value) {
        Intrinsics.checkNotNullParameter((View) value, "it");
        Function1<Integer, ?> deleteCallback = preview.getDeleteCallback();
        if (deleteCallback != null) {
            deleteCallback.invoke(view.getId());
        }
        return Unit.INSTANCE;
    }
}
