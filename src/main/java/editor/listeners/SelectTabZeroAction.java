/*
 * Click action that selects the tab at index 0 in the fragment's tabLayout, so the same change
 * runs as when the user taps that tab.
 */
package editor.listeners;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

import ixvelio.app.valvotec.databinding.RemoveBackgroundMainEditorBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectTabZeroAction extends Lambda implements Function1 {
    public final RemoveBackgroundMainEditorFragment fragment;

    public SelectTabZeroAction(RemoveBackgroundMainEditorFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        View view = (View) value;
        // The clicked view is not used beyond this non-null check.
        Intrinsics.checkNotNullParameter(view, "it");
        RemoveBackgroundMainEditorBinding binding = this.fragment.binding;
        Intrinsics.checkNotNull(binding);
        TabLayout.Tab tabAt = binding.tabLayout.getTabAt(0);
        // getTabAt returns null when the layout has no tabs, and then the click does nothing.
        // Selecting a tab that is already selected reports a reselect instead of a new selection.
        if (tabAt != null) {
            tabAt.select();
        }
        return Unit.INSTANCE;
    }
}
