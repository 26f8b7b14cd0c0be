/*
 * Shows a magnified copy of another view around a cursor, inside a card that moves to the opposite
 * side when the cursor nears it. showMagnifierAt makes this view visible and picks the card's
 * gravity from the cursor position. It then hands the source view, pan point and radius to the
 * magnifier and redraws it.
 */
package ixvelio.app.valvotec.customview

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.databinding.MinimapViewBinding

class MiniMapImageView constructor(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {
    val binding = MinimapViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Top-left area covered by the card plus the minimap_offset margin; a card of 200 by 200 with
     * a 16px offset gives 0 to 216 on both axes.
     */
    private fun getLeftPositionRect(): RectF {
        val padding = resources.getDimensionPixelOffset(R.dimen.minimap_offset).toFloat()
        val rect = RectF()
        rect.left = 0F
        rect.top = 0F
        rect.right = padding + binding.magnifierCardView.width.toFloat()
        rect.bottom = padding + binding.magnifierCardView.height.toFloat()
        return rect
    }

    fun showMagnifierAt(
        view: View,
        cursorX: Float,
        cursorY: Float,
        pixelSize: Float
    ) {
        visibility = View.VISIBLE
        // A cursor inside that area sends the card to END so the card does not cover the touch
        // point.
        val isInLeftSide = getLeftPositionRect().contains(cursorX, cursorY)
        if (isInLeftSide) {
            val lp = binding.magnifierCardView.layoutParams as LayoutParams
            lp.gravity = Gravity.END
            binding.magnifierCardView.layoutParams = lp
        } else {
            val lp = binding.magnifierCardView.layoutParams as LayoutParams
            lp.gravity = Gravity.START
            binding.magnifierCardView.layoutParams = lp
        }

        binding.magnifierView.apply {
            magnifiedView = view
            panX = cursorX
            panY = cursorY
            magnifierRadius = pixelSize
            showMagnifier = true
            invalidate()
        }
    }
}
