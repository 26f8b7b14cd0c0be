/*
 * Adapts a one-argument Kotlin function to the editor's back action. Given a non-null View, it
 * calls onBackPressed on the held activity and returns Unit, and it uses no other state.
 */
package app.editor.layer;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity;

public final class BackPressHandler extends Lambda implements Function1 {

    public final LayerEditorActivity activity;

    public BackPressHandler(LayerEditorActivity layerEditorActivity) {
        super(1);
        this.activity = layerEditorActivity;
    }

    @Override
    public final Object invoke(Object value) {
        Intrinsics.checkNotNullParameter((View) value, "it");
        this.activity.onBackPressed();
        return Unit.INSTANCE;
    }
}
