/*
 * Runs the save step by launching a coroutine, tied to the activity's lifecycle, that executes a
 * new SaveImageCoroutine for the activity.
 */
package app.editor.layer;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SaveAction extends Lambda implements Function0 {
    public final LayerEditorActivity activity;

    public SaveAction(LayerEditorActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // The launched block ignores its scope and forwards only the continuation, so each call
        // builds its own SaveImageCoroutine. SaveClickAction either calls this directly or hands
        // it to the dialog listener.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SaveImageCoroutine(activity).invoke((Continuation) continuation));
        return Unit.INSTANCE;
    }
}
