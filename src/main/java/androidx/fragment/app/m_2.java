package androidx.fragment.app;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A dialog fragment under its short name. The framework callbacks run the short-named ones
 * (A onCreate, B onCreateView, H onPause, J onResume, L onStart, N onViewCreated), which
 * subclasses override; F0 is the shown dialog, h the arguments, y0 and z0 the style and theme.
 */
public abstract class m_2 extends DialogFragment {
    public Dialog F0;
    public Bundle h;
    public int y0;
    public int z0;
    public boolean E;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        h = getArguments();
        A(savedInstanceState);
        if (y0 != 0 || z0 != 0) {
            setStyle(y0, z0);
        }
    }

    public void A(Bundle savedInstanceState) {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        F0 = super.onCreateDialog(savedInstanceState);
        return F0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return B(inflater, container, savedInstanceState);
    }

    public View B(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        N(view);
    }

    public void N(View view) {
    }

    @Override
    public void onStart() {
        super.onStart();
        L();
    }

    public void L() {
    }

    @Override
    public void onResume() {
        super.onResume();
        J();
    }

    public void J() {
    }

    @Override
    public void onPause() {
        super.onPause();
        H();
    }

    public void H() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        F0 = null;
    }

    public final void k0(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    public final void d0() {
        dismiss();
    }

    public final void c0() {
        dismissAllowingStateLoss();
    }

    public final void e0(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    public final void i0(boolean cancelable) {
        setCancelable(cancelable);
    }

    public final void a0(Bundle args) {
        setArguments(args);
        h = args;
    }

    public final FragmentActivity l() {
        return getActivity();
    }

    public final FragmentActivity V() {
        return requireActivity();
    }

    public final Context W() {
        return requireContext();
    }

    public final LayoutInflater o() {
        return getLayoutInflater();
    }

    public final Resources s() {
        return getResources();
    }

    public final String v(int resId) {
        return getString(resId);
    }

    public final String w(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }

    public final void b0(Intent intent) {
        startActivity(intent);
    }
}
