/*
 * Draws a template preview. setTemplate stores the template and paints its background from a color
 * or a rounded image. onMeasure launches a load for each concept image and then invalidates.
 * onDraw places each concept bitmap found in the activity's bitmapCache using a matrix. Both
 * passes use the same key, the optimized path for half the screen width.
 */
package ixvelio.app.valvotec.screen.home.view

import ixvelio.app.valvotec.util.Dimens
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.util.AttributeSet
import android.widget.FrameLayout
import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import extensions.viewScope
import common.BaseActivity
import kotlinx.coroutines.launch
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.data.template.Template
import utils.isTrue

class HomeTemplatePreview(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    private val cornerRadius = Dimens.dpToPx(12.0f).toFloat()
    /**
     * Half the device screen width, not this view's width. For example, a 1080-pixel screen gives
     * 540, which is passed when asking for optimized image paths.
     */
    private val halfScreenWidth = Resources.getSystem().displayMetrics.widthPixels / 2
    private var template: Template? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val template = template ?: return
        // Preloads every concept bitmap, then redraws
        viewScope.launch {

            template.concepts.reversed().forEach {

                // The hosting context must be a BaseActivity, or this cast throws
                // ClassCastException.
                val activity = context as BaseActivity
                val optimizePath = it.image.getOptimizePath(halfScreenWidth)
                activity.getBitmap(url = optimizePath ?: "")
            }

            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val template = template ?: return

        viewScope.launch {

            template.concepts.reversed().forEach {

                val template = this@HomeTemplatePreview.template ?: return@forEach

                val activity = context as BaseActivity

                val optimizePath = it.image.getOptimizePath(halfScreenWidth)

                // A concept whose bitmap is not cached yet is skipped. A null path maps to the
                // empty key, the same key the preload uses.
                val bitmap = activity.bitmapCache[optimizePath ?: ""] ?: return@forEach

                val ratio = template.aspectRatio
                val matrix = Matrix()

                val px = width / 2f
                val py = height / 2f

                // Centers the bitmap on the view so the scale and rotation below pivot around the
                // bitmap's own center.
                matrix.postTranslate((width - bitmap.width) / 2f, (height - bitmap.height) / 2f)

                // Converts the concept's width from template units to view pixels. For example,
                // view 400, template width 1000, image width 500 and bitmap 200 give 0.4 * 500 /
                // 200 = 1.0.
                val conceptScale = (width.toFloat() / ratio.width) * it.image.width / bitmap.width
                matrix.postScale(conceptScale, conceptScale, px, py)

                matrix.postRotate(it.position.rotation.toFloat(), px, py)
                matrix.postScale(it.position.scale, it.position.scale, px, py)
                // Moves from the view center to the concept's center, given as a fraction of the
                // view. For example, x 0.75 in a 400-pixel view shifts 100 pixels right.
                matrix.postTranslate((it.position.center.x - 0.5f) * width.toFloat(), (it.position.center.y - 0.5f) * height.toFloat())

                canvas.drawBitmap(bitmap, matrix, null)
            }
        }
    }

    fun setTemplate(template: Template) {
        this.template = template
        val background = template.background
        when {
            (background.backgroundColor?.let { it == "#00000000" }).isTrue() -> setBackgroundResource(R.drawable.im_transparent_square)
            background.backgroundColor != null -> setBackgroundColor(Color.parseColor(background.backgroundColor!!))
            else -> background.image?.let { image ->
                val optimizeThumbnailUrl = image.getOptimizePath(halfScreenWidth)
                val request = ImageRequest.Builder(context)
                    .data(optimizeThumbnailUrl)
                    .target(PreviewCallback(this))
                    .transformations(RoundedCornersTransformation(cornerRadius, cornerRadius, cornerRadius, cornerRadius))
                    .build()
                context.imageLoader.enqueue(request)
            }
        }
    }
}
