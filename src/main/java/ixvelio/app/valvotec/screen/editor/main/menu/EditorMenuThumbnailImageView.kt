package ixvelio.app.valvotec.screen.editor.main.menu

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import ixvelio.app.valvotec.R

/**
 * Square thumbnail of a layer row; transparent parts of the layer show over a light backdrop.
 */
class EditorMenuThumbnailImageView(context: Context, attrs: AttributeSet?) :
    AppCompatImageView(context, attrs) {

    init {
        // Set after the superclass has read attrs, so it replaces any background given in layout
        // XML.
        setBackgroundResource(R.drawable.im_transparent_square)
    }

    // The height always follows the measured width, so the thumbnail stays square.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The height spec is ignored.
        setMeasuredDimension(measuredWidth, measuredWidth)
    }
}
