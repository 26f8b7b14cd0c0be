package editor.listeners;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

import kotlinx.coroutines.flow.MutableStateFlow;

import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

import databinding.RemoveBackgroundMainEditorBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps the selected tab position to a BrushMode and mirrors the selection onto the two custom
 * brush tab views.
 */
public final class BrushModeTabListener implements TabLayout.OnTabSelectedListener {
    public final RemoveBackgroundMainEditorFragment fragment;

    public BrushModeTabListener(RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment) {
        this.fragment = removeBackgroundMainEditorFragment;
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment = this.fragment;
        if (tab != null) {
            int i = tab.getPosition();
            RemoveBackgroundViewModel mainViewModel = removeBackgroundMainEditorFragment.getMainViewModel();
            // Tab order must match BrushMode declaration order; a position past the enum size
            // throws.
            BrushMode brushMode = BrushMode.values()[i];
            mainViewModel.getClass();
            Intrinsics.checkNotNullParameter(brushMode, "brushMode");
            MutableStateFlow stateFlow;
            Object value;
            // retry until the brush mode change is applied atomically
            do {
                stateFlow = mainViewModel.uiState;
            } while (!stateFlow.compareAndSet(value = stateFlow.getValue(), MainEditorUiModel.copy$default((MainEditorUiModel) value, null, null, null, null, null, brushMode, null, 479)));
        }
        RemoveBackgroundMainEditorBinding removeBackgroundMainEditorBinding = removeBackgroundMainEditorFragment.binding;
        Intrinsics.checkNotNull(removeBackgroundMainEditorBinding);
        View view = removeBackgroundMainEditorBinding.brushTabOne;
        boolean z = true;
        // A null tab leaves both custom views unselected.
        boolean z2 = tab != null && tab.getPosition() == 1;
        view.setSelected(z2);
        RemoveBackgroundMainEditorBinding removeBackgroundMainEditorBinding2 = removeBackgroundMainEditorFragment.binding;
        Intrinsics.checkNotNull(removeBackgroundMainEditorBinding2);
        View view2 = removeBackgroundMainEditorBinding2.brushTabZero;
        if (tab == null || tab.getPosition() != 0) {
            z = false;
        }
        view2.setSelected(z);
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
