package editor.listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.flow2.BaseActivity;

import databinding.RemoveBackgroundMainEditorBinding;

import hg.j_2;


import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

/**
 * Coroutine body that shows the loading dialog and blocks editor input.
 */
@ag.e_2(c = "ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment$showLoading$1", f = "RemoveBackgroundMainEditorFragment.kt", l = {}, m = "invokeSuspend")
public final class ShowLoadingCoroutine extends ag.h_2 implements gg.p {
    public final RemoveBackgroundMainEditorFragment fragment;
    public final Integer messageResId;

    public ShowLoadingCoroutine(Integer num, RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment, yf.d_2<? super ShowLoadingCoroutine> continuation) {
        super(2, (yf.d_2) continuation);
        this.messageResId = num;
        this.fragment = removeBackgroundMainEditorFragment;
    }

    @Override // gg.p
    public final Object l(Object coroutineScope, Object continuation) {
        return ((ShowLoadingCoroutine) (Object) m(coroutineScope, (yf.d_2) continuation)).q(vf.n.a);
    }

    @Override // ag.h_2
    public final yf.d_2<vf.n> m(Object obj, yf.d_2<?> continuation) {
        // Creates a fresh instance for each launch, so each run keeps its own state.
        return (yf.d_2<vf.n>) (yf.d_2) new ShowLoadingCoroutine(this.messageResId, this.fragment, (yf.d_2) continuation);
    }

    @Override // ag.h_2
    public final Object q(Object obj) {
        // Rethrows if the resume value is a failure result before any UI work is done.
        androidx.navigation.fragment.a_2.q(obj);
        Integer num = this.messageResId;
        RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment = this.fragment;
        // A null resource id produces an empty message instead of null.
        String v = num != null ? removeBackgroundMainEditorFragment.v(num.intValue()) : null;
        if (v == null) {
            v = "";
        }
        FragmentActivity l = removeBackgroundMainEditorFragment.l();
        // The dialog is shown only when the host activity is a BaseActivity; otherwise this step
        // is silently skipped.
        BaseActivity baseActivity = l instanceof BaseActivity ? (BaseActivity) l : null;
        if (baseActivity != null) {
            baseActivity.showLoadingDialog(v);
        }
        RemoveBackgroundMainEditorBinding removeBackgroundMainEditorBinding = removeBackgroundMainEditorFragment.binding;
        // Throws if the binding is null, so this must only run while the fragment's view exists.
        j_2.c(removeBackgroundMainEditorBinding);
        View view = removeBackgroundMainEditorBinding.blockView;
        j_2.e(view, "binding.blockView");
        // The block view is shown so it covers the editor and intercepts touches while loading;
        // the retry button is hidden during loading.
        view.setVisibility(0);
        RemoveBackgroundMainEditorBinding removeBackgroundMainEditorBinding2 = removeBackgroundMainEditorFragment.binding;
        j_2.c(removeBackgroundMainEditorBinding2);
        View retryButton = removeBackgroundMainEditorBinding2.btnRetry;
        j_2.e(retryButton, "binding.btnRetry");
        retryButton.setVisibility(8);
        return vf.n.a;
    }
}
