/*
 * A suspend lambda written as an explicit state machine. invoke creates a fresh copy bound to the
 * same view and runs it. invokeSuspend switches on label: step 0 starts a 100 ms delay, and if
 * that suspends, the coroutine later resumes at step 1. Both paths end with the same scroll, and
 * the lambda returns Unit.
 */
package editor.menu;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

import ixvelio.app.valvotec.databinding.EditorMenuImageViewBinding;

import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageView;

/**
 * Scrolls the image menu down to its transform container once the container, just made visible,
 * has been laid out.
 */
public final class ShowTransformContainerTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * label is the resume point: 0 on the first run and 1 after the delay.
     */
    public int label;
    public final EditorMenuImageView view;

    public ShowTransformContainerTask(EditorMenuImageView view, Continuation<? super ShowTransformContainerTask> completion) {
        super(2, (Continuation) completion);
        this.view = view;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invoke runs a new instance from create, so the label of this instance never
        // advances and the task can be started again.
        return ((ShowTransformContainerTask) (Object) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ShowTransformContainerTask(this.view, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                // throwOnFailure rethrows when the coroutine was resumed with a failure, for
                // example a cancellation.
                ResultKt.throwOnFailure(result);
                // label is set before the delay so that a resume after suspension enters case 1.
                this.label = 1;
                // The short wait lets the container get its position before the scroll reads it.
                if (DelayKt.delay(100L, this) == suspended) {
                    return suspended;
                }
                // The delay returned without suspending, so control goes straight on to the
                // scroll.
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        EditorMenuImageViewBinding binding = this.view.getBinding();
        // getTop is measured within the container's own parent and is only valid after layout,
        // which is why the scroll waits.
        binding.scrollView.smoothScrollTo(0, binding.transformContainer.getTop());
        return Unit.INSTANCE;
    }
}
