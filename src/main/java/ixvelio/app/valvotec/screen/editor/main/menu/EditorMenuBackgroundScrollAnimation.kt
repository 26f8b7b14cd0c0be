package ixvelio.app.valvotec.screen.editor.main.menu

import androidx.core.view.isVisible
import kotlinx.coroutines.delay

// Shows the transform container and scrolls to it when the toggle is selected; otherwise scrolls back and hides it.
suspend fun EditorMenuBackgroundView.animateMenuBackgroundScroll() {
    // When hiding, scroll back first and hide after the delay so the container is still laid out
    // during the scroll.
    if (!binding.transformToggle.isSelected) {
        binding.scrollView.smoothScrollBy(
            0 - binding.scrollView.scrollX,
            binding.defaultScrollTarget.y.toInt() - binding.scrollView.scrollY
        )
        delay(100)
        binding.transformContainer.isVisible = false
    } else {
        // When showing, make the container visible first so the target position is laid out before
        // scrolling.
        binding.transformContainer.isVisible = true
        delay(100)
        binding.scrollView.smoothScrollBy(
            0 - binding.scrollView.scrollX,
            binding.transformScrollTarget.y.toInt() - binding.scrollView.scrollY
        )
    }
}
