/*
 * Maps the selected brush tab to a BrushMode, writes it into the view model's uiState and marks
 * the matching brush tab view as selected. The state write retries until no other writer has
 * changed uiState in between, and the view flags are set even when no tab is given.
 */
package editor.listeners;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

import kotlinx.coroutines.flow.MutableStateFlow;

import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

import ixvelio.app.valvotec.databinding.RemoveBackgroundMainEditorBinding;

import kotlin.jvm.internal.Intrinsics;

public final class BrushModeTabListener implements TabLayout.OnTabSelectedListener {
    public final RemoveBackgroundMainEditorFragment fragment;

    public BrushModeTabListener(RemoveBackgroundMainEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        RemoveBackgroundMainEditorFragment fragment = this.fragment;
        if (tab != null) {
            int position = tab.getPosition();
            RemoveBackgroundViewModel mainViewModel = fragment.getMainViewModel();
            // The tab position indexes BrushMode.values() directly, so tab order must match the
            // enum order; a position past the last constant throws ArrayIndexOutOfBoundsException.
            BrushMode brushMode = BrushMode.values()[position];
            Intrinsics.checkNotNullParameter(brushMode, "brushMode");
            MutableStateFlow stateFlow;
            Object value;
            // retry until the brush mode change is applied atomically
            do {
                stateFlow = mainViewModel.uiState;
            } while (!stateFlow.compareAndSet(value = stateFlow.getValue(), MainEditorUiModel.copy((MainEditorUiModel) value, null, null, null, null, null, brushMode, null, 479)));
        }
        RemoveBackgroundMainEditorBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        View tabOneView = binding.brushTabOne;
        // Starts true and is cleared below unless the tab is at position 0. For example, position
        // 1 gives brushTabOne selected and brushTabZero not selected, and a null tab deselects
        // both.
        boolean tabZeroSelected = true;
        boolean tabOneSelected = tab != null && tab.getPosition() == 1;
        tabOneView.setSelected(tabOneSelected);
        View tabZeroView = binding.brushTabZero;
        if (tab == null || tab.getPosition() != 0) {
            tabZeroSelected = false;
        }
        tabZeroView.setSelected(tabZeroSelected);
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
