/*
 * Shows a text layer in the editor. applyTextItem copies a text style onto the view and fixes its
 * width to the widest line. The Transformable methods place and scale the view through
 * TransformHelper. setData runs the style step first, then the transform. The locked flag is only
 * stored and read back here.
 */
package app.editor.layer

import android.content.Context
import android.graphics.PointF
import android.text.TextPaint
import android.view.View
import ixvelio.app.valvotec.screen.editor.common.EditorViewHelpers
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.doOnLayout
import app.editor.layer.Transformable.TransformHelper
import kotlin.math.sign
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo
import ixvelio.app.valvotec.screen.editor.common.TextItem

class TextLayerView(context: Context) : AppCompatTextView(context, null, 0), Transformable {
    private var isLocked: Boolean = false
    override fun isLocked(): Boolean {
        return isLocked
    }

    override fun setLocked(value: Boolean) {
        this.isLocked = value
    }

    /**
     * Without a laid-out parent the centre waits for this view's layout.
     */
    override fun setPendingCenter(point: PointF) {
        if (((parent as? View)?.width ?: 0) > 0) TransformHelper.centerInParent(this, point)
        else doOnLayout { TransformHelper.centerInParent(this, point) }
    }

    override fun applyTransform(transformInfo: LayerTransformInfo) {
        TransformHelper.centerInParent(this, PointF(transformInfo.centerX, transformInfo.centerY))
        // Without a View parent, the view is centred but left unscaled.
        val parent = (parent as? View) ?: return
        val ratioCurrent = width.toFloat() / parent.width.toFloat()
        // The target width is imageWidth/aspectWidth of the parent's width, and dividing by the
        // current ratio gives the scale. For example, 300/1000 = 0.3 with the view at 200 px of a
        // 1000 px parent (0.2) gives 1.5. sign keeps any mirroring.
        scaleX = sign(scaleX) * transformInfo.imageWidth / transformInfo.aspectWidth / ratioCurrent
        // The Y axis uses the same width-based factor, so the text scales uniformly.
        scaleY = sign(scaleY) * transformInfo.imageWidth / transformInfo.aspectWidth / ratioCurrent
    }


    override fun computeTransform(originParentWidth: Int, originParentHeight: Int): LayerTransformInfo {
        return TransformHelper.createTransformInfo(this, originParentWidth, originParentHeight)
    }
    override fun getView(): View {
        return this
    }

    override fun setTransform(transformInfo: LayerTransformInfo) {
        TransformHelper.applyTransformInfo(this, transformInfo)
    }

    init {
        includeFontPadding = false
    }

    fun applyTextItem(style: TextItem) {
        text = style.text
        textSize = style.textSize
        setTextColor(style.textColor)
        gravity = style.gravity

        // The font is applied before measuring, so the widths below use the final typeface.
        EditorViewHelpers.applyFont(this, style.font, style.textStyle)

        // The view is as wide as the widest line of text
        val widthMax = with(TextPaint()) {
            textSize = this@TextLayerView.textSize
            typeface = this@TextLayerView.typeface
            style.text.split("\n").maxOfOrNull {
                measureText(it).toInt()
            } ?: 0
        }
        // Layout params must already exist, and assigning them back makes the new width take
        // effect on the next layout.
        with(layoutParams) {
            width = widthMax
            layoutParams = this
        }
    }

    fun setData(data: TextLayerItem) {
        applyTextItem(data.textItem)
        TransformHelper.applyTransformInfo(this, data.transformInfo)
    }
}
