package app.editor.layer;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity;

/**
 * Starts the save coroutine in the activity's lifecycle scope.
 */
public final class SaveAction extends Lambda implements Function0 {
    public final LayerEditorActivity activity;

    public SaveAction(LayerEditorActivity $receiver) {
        super(0);
        this.activity = $receiver;
    }

    @Override
    public final Object invoke() {
        kotlinx.coroutines.h_2.g(LifecycleOwnerKt.getLifecycleScope(activity), null, 0, (scope, continuation) -> new SaveImageCoroutine(activity).invoke((Continuation) continuation), 3);
        return Unit.INSTANCE;
    }
}
