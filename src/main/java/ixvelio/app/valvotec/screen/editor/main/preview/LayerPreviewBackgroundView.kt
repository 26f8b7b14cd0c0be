/*
 * Shows the editor background either as a solid color or as an image fetched with Coil, and can
 * repaint the same background onto an export canvas. setData must run before captureBackground,
 * because it sets the lateinit backgroundItem that capture reads. It also resets every transform.
 * Transform calls delegate to Transformable.TransformHelper, and onMeasure sizes the view to
 * aspectRatio when one is set.
 */
package ixvelio.app.valvotec.screen.editor.main.preview

import ixvelio.app.valvotec.util.LayerPainter
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PointF
import android.util.AttributeSet
import android.util.Size
import android.view.View
import coil.imageLoader
import coil.request.ImageRequest
import com.google.android.material.imageview.ShapeableImageView
import app.editor.layer.ImageSource
import app.editor.layer.PreviewBackgroundTarget
import app.editor.layer.Transformable
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo
import util.loadBitmap

class LayerPreviewBackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ShapeableImageView(context, attrs, 0), Transformable {

    /**
     * Null means default measuring, and setData clears it on every call.
     */
    var aspectRatio: Float? = null
    private var locked: Boolean = false

    lateinit var backgroundItem: ImageSource

    override fun isLocked(): Boolean = locked

    override fun setLocked(value: Boolean) {
        locked = value
    }

    override fun getView(): View = this

    override fun computeTransform(parentWidth: Int, parentHeight: Int): LayerTransformInfo =
        Transformable.TransformHelper.createTransformInfo(this, parentWidth, parentHeight)

    override fun setPendingCenter(point: PointF) {
        Transformable.TransformHelper.centerInParent(this, point)
    }

    /**
     * setTransform and applyTransform do the same work.
     */
    override fun setTransform(info: LayerTransformInfo) {
        Transformable.TransformHelper.applyTransformInfo(this, info)
    }

    override fun applyTransform(info: LayerTransformInfo) {
        Transformable.TransformHelper.applyTransformInfo(this, info)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (aspectRatio != null) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            val height = MeasureSpec.getSize(heightMeasureSpec)

            // The view covers the offered box at the ratio, so one side may exceed it. For
            // example, 1000×500 with ratio 3 gives 1500×500, and with ratio 1.5 gives 1000×666.
            val scaledSize = if (width / height.toFloat() < aspectRatio!!) {
                Size((height * aspectRatio!!).toInt(), height)
            } else {
                Size(width, (width / aspectRatio!!).toInt())
            }

            setMeasuredDimension(scaledSize.width, scaledSize.height)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    fun setData(backgroundItem: ImageSource) {
        rotation = 0f
        translationX = 0f
        translationY = 0f
        scaleX = 1f
        scaleY = 1f
        aspectRatio = null

        setImageBitmap(null)
        setBackgroundColor(Color.TRANSPARENT)
        this.backgroundItem = backgroundItem

        backgroundItem.apply {
            // A color wins over a uri, because a non-null also skips the elvis branch. With
            // neither set, the view stays transparent. Color.parseColor throws
            // IllegalArgumentException on an unparsable string.
            color?.also {
                setBackgroundColor(Color.parseColor(it))
            } ?: uri?.also {
                val request = ImageRequest.Builder(context)
                    .data(it)
                    .target(target = PreviewBackgroundTarget(this@LayerPreviewBackgroundView))
                    .build()
                // The load is asynchronous, and the bitmap reaches the view later through
                // PreviewBackgroundTarget.
                context.imageLoader.enqueue(
                    request
                )
                // Only image backgrounds get the stored transform. Color backgrounds keep the
                // identity transform set above.
                applyTransform(backgroundItem.info)
            }
        }
    }

   suspend fun captureBackground(canvas: Canvas) {
        // Without a View parent, nothing is drawn.
        val parent = parent as? View ?: return

        val transformInfo = computeTransform(parent.width, parent.height)

        backgroundItem.apply {
            color?.also {
                // The bitmap is sized from this view's own width and height, so the view must be
                // laid out first. Bitmap.createBitmap throws when either is zero.
                val bitmap =  Bitmap.createBitmap(
                    width,
                    height,
                    Bitmap.Config.ARGB_8888
                )
                bitmap.eraseColor(
                    Color.parseColor(it)
                )
                LayerPainter.draw(
                        canvas, bitmap, transformInfo
                    )
                bitmap.recycle()
            } ?: uri?.also {
                // Because also is inline, this return leaves captureBackground itself, and a
                // failed load draws nothing.
                val bitmap = context.loadBitmap(it) ?: return

                LayerPainter.draw(canvas, bitmap, transformInfo)
                bitmap.recycle()

            }
        }
    }
}
