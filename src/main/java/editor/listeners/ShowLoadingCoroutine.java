/*
 * Coroutine body that puts the editor into a loading state. It shows the host activity's loading
 * dialog with an optional message, shows the block view and hides the retry button. invoke builds
 * a fresh instance through create and runs invokeSuspend once with Unit. The body has no
 * suspension points, so it finishes in that one call.
 */
package editor.listeners;

import android.view.View;
import kotlin.ResultKt;

import androidx.fragment.app.FragmentActivity;

import app.base.BaseActivity;

import ixvelio.app.valvotec.databinding.RemoveBackgroundMainEditorBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;


import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

@DebugMetadata(c = "ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment$showLoading$1", f = "RemoveBackgroundMainEditorFragment.kt", l = {}, m = "invokeSuspend")
public final class ShowLoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RemoveBackgroundMainEditorFragment fragment;
    public final Integer messageResId;

    public ShowLoadingCoroutine(Integer messageResId, RemoveBackgroundMainEditorFragment fragment, Continuation<? super ShowLoadingCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.messageResId = messageResId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each invocation goes through create, so the captured message id and fragment move into a
        // new instance rather than reusing this one.
        return ((ShowLoadingCoroutine) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowLoadingCoroutine(this.messageResId, this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resume value carries a failure, before any UI is touched.
        ResultKt.throwOnFailure(result);
        Integer resId = this.messageResId;
        // A null resource id means no message, and the fallback below keeps the dialog argument
        // non-null.
        String message = resId != null ? this.fragment.getString(resId.intValue()) : null;
        if (message == null) {
            message = "";
        }
        FragmentActivity activity = this.fragment.getActivity();
        // Only a BaseActivity host gets the dialog. Any other activity, or none once detached,
        // skips it, but the block view below is still shown.
        BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
        if (baseActivity != null) {
            baseActivity.showLoadingDialog(message);
        }
        RemoveBackgroundMainEditorBinding binding = this.fragment.binding;
        // binding must be non-null, so this must run while the fragment's view exists.
        Intrinsics.checkNotNull(binding);
        View blockView = binding.blockView;
        Intrinsics.checkNotNullExpressionValue(blockView, "binding.blockView");
        blockView.setVisibility(View.VISIBLE);
        View retryButton = binding.btnRetry;
        Intrinsics.checkNotNullExpressionValue(retryButton, "binding.btnRetry");
        // Retry is hidden every time loading starts, whether or not the dialog was shown.
        retryButton.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
