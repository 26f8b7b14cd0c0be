package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A fragment under its short name. The framework callbacks run the short-named ones (A onCreate,
 * B onCreateView, H onPause, J onResume, L onStart, N onViewCreated); h is the arguments.
 */
public abstract class o_2 extends Fragment {
    public Bundle h;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        h = getArguments();
        A(savedInstanceState);
    }

    public void A(Bundle savedInstanceState) {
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
