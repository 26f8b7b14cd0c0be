/*
 * Hosts the editor preview: a background view, a container of image and text layer views, a
 * selection bounder, an object menu and snap guides, all inflated from one binding. Each layer
 * gets a generated id, and the other methods find views by that id to select, flip, rotate,
 * update, reorder or remove them. Selecting a view swaps the single touch listener on the touch
 * overlay for one bound to that view. During a gesture it shows guides and hides the menu, then
 * shows them again on release and reports any transform change through onTransformListener.
 * capture draws the background and then the layers into a new bitmap.
 */
package ixvelio.app.valvotec.screen.editor.main.preview

import ixvelio.app.valvotec.util.Dimens
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.editor.layer.DeleteClickListener
import app.editor.layer.EmptyAction
import app.editor.layer.ImageLayerView
import app.editor.layer.ImageSource
import app.editor.layer.ImageLayerItem
import app.editor.layer.LayerTapListener
import app.editor.layer.LayerTouchListener
import app.editor.layer.MoreClickListener
import app.editor.layer.TextLayerItem
import app.editor.layer.TextLayerView
import app.editor.layer.Transformable
import ixvelio.app.valvotec.screen.editor.common.EditorViewHelpers
import androidx.core.view.forEach
import extensions.ViewHelpers
import ixvelio.app.valvotec.databinding.EditorPreviewViewBinding
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.data.template.AspectRatio
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo
import ixvelio.app.valvotec.screen.editor.common.TextItem

class EditorPreviewView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Inflated with this view as parent, and declared above the init block, so the views below
     * already exist when initialize runs.
     */
    @JvmField val binding = EditorPreviewViewBinding.inflate(LayoutInflater.from(context), this)
    private val backgroundView: LayerPreviewBackgroundView = binding.previewBackground
    private val bounderView: View = binding.viewBounder
    private val layerContainerView: LayerLayout = binding.layerContainer
    private val objectMenuView: View = binding.menuContainer
    var deleteCallback: ((Int) -> Any?)? = null
    var moreCallback: ((View, Int) -> Any?)? = null
    var onTransformListener: ((View, LayerTransformInfo, LayerTransformInfo) -> Any?)? = null
    var onSingleTapListener: ((View) -> Any?)? = null

    init {
        initialize()
    }

    fun getBackgroundTransformInfo(): LayerTransformInfo {
        return Transformable.TransformHelper.createTransformInfo(
            backgroundView,
            width,
            height
        )
    }

    fun addImageLayer(layerItem: ImageLayerItem): ImageLayerView {
        // The image layer fills the whole container, unlike text layers, which wrap their content
        // and are centred.
        val layerView = ImageLayerView(layerContainerView.context).also {
            layerContainerView.addView(it)
            it.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            // A generated id lets the id-based methods below find this layer later.
            it.id = View.generateViewId()
        }
        layerView.setData(layerItem)
        return layerView
    }

    fun addTextLayer(layerItem: TextLayerItem): TextLayerView {
        val layerView = TextLayerView(layerContainerView.context).also {
            it.id = View.generateViewId()
            layerContainerView.addView(it)
            it.layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).also { params ->
                params.gravity = Gravity.CENTER
            }
        }
        layerView.setData(layerItem)
        return layerView
    }

    suspend fun capture(aspectRatio: AspectRatio): Bitmap {
        // The bitmap takes the aspect ratio's pixel size, not this view's on-screen size.
        val resultBitmap =
            Bitmap.createBitmap(aspectRatio.width, aspectRatio.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(resultBitmap)
        // The background is drawn first, so the layers drawn next end up on top of it.
        backgroundView.captureBackground(canvas)
        layerContainerView.captureLayers(canvas)
        return resultBitmap
    }

    /**
     * Runs from init and can be called again to reset: it clears every selection and installs a
     * touch listener with no target view, so touches select nothing until selectView attaches a
     * new listener.
     */
    fun initialize() {
        layerContainerView.forEach {
            it.isSelected = false
        }
        backgroundView.isSelected = false
        binding.touchView.setOnTouchListener(
            LayerTouchListener(
                context, null,
                LayerTapListener(EmptyAction.INSTANCE, this), null, null, null, null
            )
        )
        hideMenuAndBounder()
        hideGuides()
    }

    fun flipBackground() {
        flipViewOnAxis(backgroundView.id)
    }

    fun flipBackgroundOffAxis() {
        flipViewOffAxis(backgroundView.id)
    }

    fun flipViewOnAxis(viewId: Int) {
        findViewById<View>(viewId)?.also { view ->
            if (EditorViewHelpers.isSideways(view)) {
                // Negating the scale mirrors the view and keeps its size, so a second call
                // restores it.
                view.scaleY = -view.scaleY
            } else {
                view.scaleX = -view.scaleX
            }
        }
    }

    fun flipViewOffAxis(viewId: Int) {
        findViewById<View>(viewId)?.also { view ->
            if (!EditorViewHelpers.isSideways(view)) {
                view.scaleY = -view.scaleY
            } else {
                view.scaleX = -view.scaleX
            }
        }
    }

    fun getTransformInfo(viewId: Int): LayerTransformInfo? {
        // Returns null when no view has this id or when the view is not Transformable.
        return findViewById<View>(viewId)?.let {
            (it as? Transformable)?.computeTransform(width, height)
        }
    }

    fun hideGuides() {
        binding.apply {
            horizontalStartGuide.visibility = View.INVISIBLE
            horizontalGuide.visibility = View.INVISIBLE
            horizontalEndGuide.visibility = View.INVISIBLE
            verticalTopGuide.visibility = View.INVISIBLE
            verticalGuide.visibility = View.INVISIBLE
            verticalBottomGuide.visibility = View.INVISIBLE
            rotationGuide.visibility = View.INVISIBLE
        }
    }

    fun hideMenuAndBounder() {
        objectMenuView.visibility = View.INVISIBLE
        bounderView.visibility = View.GONE
    }

    /**
     * The background gets only the bounder, and a new touch listener only when isNewLayer is true.
     * Any other layer always gets a fresh listener (with hasObjectMenu = true) plus the menu, which
     * also places the bounder.
     */
    fun selectView(targetViewId: Int, isNewLayer: Boolean) {
        // An id with no matching view is ignored and changes nothing.
        val targetView = findViewById<View>(targetViewId) ?: return
        if (targetView == backgroundView) {
            backgroundView.isSelected = true
            updateBounder(backgroundView)
            if (isNewLayer) {
                attachTouchListener(backgroundView, false)
            }
        } else {
            targetView.isSelected = true
            attachTouchListener(targetView, true)
            showObjectMenu(targetView)
        }
    }

    fun bringViewsToFront(viewIds: List<Int>) {
        // Each bringToFront moves the view to the end of the container, so the last id in the list
        // ends up topmost.
        viewIds.forEach { viewId ->
            layerContainerView.findViewById<View>(viewId)?.also { view ->
                view.bringToFront()
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // For odd sizes, also report smaller widths whose scaled height is even
        if (w % 2 != 0 || h % 2 != 0) {
            for (nw in w - 1 downTo w - 100) {
                val nh = (nw / w.toFloat() * h).toInt()
                if (nh % 2 == 0) {
                    super.onSizeChanged(nw, nh, oldw, oldh)
                }
            }
        }
        super.onSizeChanged(w, h, oldw, oldh)
    }


    fun removeLayer(viewId: Int) {
        // The menu and bounder are hidden even if no layer matched the id.
        layerContainerView.findViewById<View>(viewId)?.also { view ->
            layerContainerView.removeView(view)
        }
        hideMenuAndBounder()
    }

    fun rotateBackground() {
        findViewById<View>(backgroundView.id)?.also { view ->
            view.rotation += 90
            // For the background, showObjectMenu skips the menu and only repositions the bounder.
            showObjectMenu(view)
        }
    }

    /**
     * releaseAction, startTransform and endTransform belong to this listener alone. Attaching a new
     * listener starts with fresh state.
     */
    fun attachTouchListener(targetView: View, hasObjectMenu: Boolean) {
        // A shared reference lets the action objects replace the pending release action from
        // inside the listener.
        val releaseAction = Ref.ObjectRef<Function0<Unit>?>()
        var startTransform: LayerTransformInfo? = null
        var endTransform: LayerTransformInfo? = null
        binding.touchView.setOnTouchListener(
            LayerTouchListener(
                context,
                targetView,
                LayerTapListener({ releaseAction.element = null }, this),
                {
                    // Taken at gesture start, so the release callback can compare against the
                    // transform at the end.
                    val startViewId = targetView.id
                    startTransform = getTransformInfo(startViewId)
                    hideMenuAndBounder()
                    releaseAction.element = if (hasObjectMenu) {
                        // The action may replace releaseAction through this callback, so onUp calls
                        // whatever releaseAction holds at release. A tap sets it to null first, so nothing
                        // runs on release after a tap.
                        ShowObjectMenuAction(this, targetView, releaseAction)
                    } else {
                        UpdateBounderAction(this, targetView, releaseAction)
                    }
                },
                onMove@{ _, _ ->
                    if (targetView is Transformable && targetView.isLocked()) return@onMove
                    // A centre snap shows only the centre guide. Otherwise each edge guide is
                    // shown on its own, so a layer can light the left and right guides together.
                    if (EditorViewHelpers.snapsToCenterX(targetView, this)) {
                        binding.horizontalGuide.visibility = View.VISIBLE
                        binding.horizontalStartGuide.visibility = View.GONE
                        binding.horizontalEndGuide.visibility = View.GONE
                    } else {
                        binding.horizontalGuide.visibility = View.GONE
                        binding.horizontalStartGuide.visibility = if (EditorViewHelpers.snapsToLeft(
                                targetView
                            )
                        ) View.VISIBLE else View.GONE
                        binding.horizontalEndGuide.visibility = if (EditorViewHelpers.snapsToRight(
                                targetView,
                                this
                            )
                        ) View.VISIBLE else View.GONE
                    }
                    if (EditorViewHelpers.snapsToCenterY(targetView, this)) {
                        binding.verticalGuide.visibility = View.VISIBLE
                        binding.verticalTopGuide.visibility = View.GONE
                        binding.verticalBottomGuide.visibility = View.GONE
                    } else {
                        binding.verticalGuide.visibility = View.GONE
                        binding.verticalTopGuide.visibility = if (EditorViewHelpers.snapsToTop(
                                targetView
                            )
                        ) View.VISIBLE else View.GONE
                        binding.verticalBottomGuide.visibility = if (EditorViewHelpers.snapsToBottom(
                                targetView,
                                this
                            )
                        ) View.VISIBLE else View.GONE
                    }
                },
                {
                    // The pending action, if any, runs before the end transform is read, so the
                    // menu and bounder come back first.
                    releaseAction.element?.invoke()
                    endTransform = getTransformInfo(targetView.id)
                    // Identical start and end transforms, for example after a tap, do not call
                    // onTransformListener.
                    if (startTransform != endTransform) {
                        onTransformListener?.invoke(
                            targetView,
                            startTransform!!,
                            endTransform!!
                        )
                    }
                    // Guides are always hidden on release, whether or not anything changed.
                    hideGuides()
                },
                onRotate@{ layer ->
                    if (layer is Transformable && layer.isLocked()) return@onRotate
                    // The rotation guide is shown only when the angle is near a right angle and
                    // the horizontal centre guide is hidden, and it is drawn at the layer's centre
                    // x.
                    if (EditorViewHelpers.isNearRightAngle(layer)) {
                        if (binding.horizontalGuide.visibility != View.VISIBLE) {
                            binding.rotationGuide.visibility = View.VISIBLE
                            binding.rotationGuide.x = ViewHelpers.centerOf(layer).x
                        } else {
                            binding.rotationGuide.visibility = View.GONE
                        }
                    } else {
                        binding.rotationGuide.visibility = View.GONE
                    }

                }))
    }

    fun updateBounder(targetView: View) {
        // The padding is added once to the total width and height, not to each side. If padding
        // came to 16 px, a 100 px view at scaleX -1.5 would get a 166 px wide bounder, and abs
        // keeps a flipped view from giving a negative size.
        val padding = Dimens.dpToPx(8.0f)
        val widthBounder =
            ((targetView.width * abs(targetView.scaleX)) + padding)
        val heightBounder =
            ((targetView.height * abs(targetView.scaleY)) + padding)
        bounderView.apply {
            val layoutParams = layoutParams
            layoutParams.width = widthBounder.toInt()
            layoutParams.height = heightBounder.toInt()
            this.layoutParams = layoutParams
        }
        val centerPoint = ViewHelpers.centerOf(targetView)
        // The bounder is placed from the view's centre and copies its rotation, so it frames the
        // view at any angle.
        bounderView.rotation = targetView.rotation
        bounderView.x = centerPoint.x - widthBounder / 2f
        bounderView.y = centerPoint.y - heightBounder / 2f
        bounderView.visibility = View.VISIBLE
        // A locked Transformable gets the gray colour. Other views, and unlocked ones, get purple.
        setBounderHighlighted((targetView as? Transformable)?.isLocked() == true)
    }

    fun showObjectMenu(targetView: View) {
        // Only image and text layers get the menu. Other views, such as the background, only get
        // the bounder below.
        if (targetView is ImageLayerView || targetView is TextLayerView) {
            val points = mutableListOf<Float>()
            val matrix = Matrix()
            val center = ViewHelpers.centerOf(targetView)
            val cx = center.x
            val cy = center.y
            val halfWidth = targetView.width * abs(targetView.scaleX) / 2f
            val halfHeight = targetView.height * abs(targetView.scaleY) / 2f
            // The corners of the scaled but unrotated box, stored as x,y pairs around the view's
            // centre.
            val corners = floatArrayOf(
                cx - halfWidth, cy - halfHeight,
                cx + halfWidth, cy - halfHeight,
                cx + halfWidth, cy + halfHeight,
                cx - halfWidth, cy + halfHeight
            )
            // Rotating about the centre gives the corners as seen on screen.
            matrix.postRotate(targetView.rotation, cx, cy)
            matrix.mapPoints(corners)
            // Collect the y coordinates of the rotated corners
            corners.forEachIndexed { index, coordinate ->
                if (index % 2 != 0) {
                    points.add(coordinate)
                }
            }
            // Place the menu above the topmost corner, kept inside this view
            val y = points.min()
            val maxX = width.toFloat() - objectMenuView.width - 24f
            val idealX = cx - objectMenuView.width / 2f
            val idealY = y - objectMenuView.height - 24f
            val minClamp = 24f
            // x is clamped to at most the right margin, then to at least 24, so the left margin
            // wins when the view is too narrow. With width 1080 and a 200 px menu, maxX is 856,
            // and a centre x of 50 gives idealX -50, which becomes 24.
            val x = max(min(maxX, idealX), minClamp)
            // Only the top edge is clamped, so the menu never rises above 24 px.
            val fixedY = max(minClamp, idealY)
            objectMenuView.x = x
            objectMenuView.y = fixedY
            objectMenuView.visibility = View.VISIBLE
            // The click listeners are set again each time, so they always refer to the current
            // target view.
            ViewHelpers.setOnSingleClickListener(binding.menuDelete, DeleteClickListener(this, targetView))
            ViewHelpers.setOnSingleClickListener(binding.menuMore, MoreClickListener(this, targetView))
        }
        updateBounder(targetView)
    }

    fun setBackgroundItem(backgroundItem: ImageSource): LayerPreviewBackgroundView {
        return binding.previewBackground.apply {
            setData(backgroundItem)
        }
    }

    /**
     * Only recolours and redraws binding.bounder, and leaves visibility and position unchanged.
     */
    fun setBounderHighlighted(isHighlighted: Boolean) {
        binding.bounder.apply {
            setColor(context.getColor(if (isHighlighted) R.color.gray else R.color.purple_400))
            invalidate()
        }
    }

    fun updateImageLayer(viewId: Int, layerItem: ImageLayerItem): View {
        // The image layer gets the new item's data and is invalidated so it redraws with it.
        return layerContainerView.findViewById<ImageLayerView>(viewId).also { imageLayer ->
            imageLayer.setData(layerItem)
            imageLayer.invalidate()
        }
    }

    fun updateTextLayer(
        viewId: Int,
        style: TextItem
    ): TextLayerView {
        // Applies the text item's style to the existing text layer in place and returns that same
        // view.
        return layerContainerView.findViewById<TextLayerView>(viewId).also { textLayerView ->
            textLayerView.applyTextItem(style)
        }
    }
}
