/*
 * Hosts the background-removal editor inside a pinch-zoom container: an original image, a blurred
 * copy, a transparent backdrop and a BrushImageView that erases or restores the cutout mask.
 * Setters for the image, mask, brush mode, undo/redo stacks and listeners forward to the brush
 * view, waiting for its layout when needed. initBrushLayout, run after layouts, after a delay and
 * after each stroke, measures where the image sits, sizes the brush bitmap and backdrop to it,
 * marks the mask ready and resets zoom engine state. handleTouch turns single-finger moves and
 * releases into strokes in image coordinates; a second finger switches to DRAG.
 */
package ixvelio.app.valvotec.screen.removebg.customview

import androidx.viewbinding.ViewBindings
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.otaliastudios.zoom.ZoomLayout
import editor.listeners.BrushAction
import editor.listeners.BrushMode
import ixvelio.app.valvotec.databinding.RemoveBackgroundEditorViewBinding
import java.util.Stack
import kotlin.math.roundToInt
import logging.LayoutWarning
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.customview.MiniMapImageView
import timber.log.Timber

class RemoveBackgroundEditorView(context: Context, attrs: AttributeSet?) : ZoomLayout(context, attrs, 0) {
    /**
     * Built by hand in init from the inflated layout's four required children.
     */
    @JvmField
    val binding: RemoveBackgroundEditorViewBinding
    @JvmField
    var maskBitmap: Bitmap? = null
    /**
     * Set only by initBrushLayout; until then the transparent backdrop stays hidden even when a
     * mask exists.
     */
    @JvmField
    var maskReady: Boolean = false
    @JvmField
    var miniMap: MiniMapImageView? = null
    /**
     * Position of the current ACTION_DOWN in view pixels, the reference for the 20 px drag
     * threshold.
     */
    @JvmField
    var touchDownX: Float = 0.0f
    @JvmField
    var touchDownY: Float = 0.0f
    /**
     * NONE, TOUCH after one finger goes down, or DRAG once a second finger joins; only TOUCH lets
     * moves draw.
     */
    @JvmField
    var mode: TouchMode
    /**
     * Set when a second finger lifts so the gesture's final ACTION_UP does not paint a dot.
     */
    @JvmField
    var skipTouchUp: Boolean = false
    /**
     * Used here only for the magnifier radius: the default 70 gives 35.
     */
    @JvmField
    var brushSize: Float

    init {
        val view = LayoutInflater.from(context).inflate(
            R.layout.remove_background_editor_view,
            this,
            false
        )
        addView(view)
        var id = R.id.blur_background
        // Each required child is looked up by id; a missing one throws naming that id's resource
        // name, so a layout that lacks one of these views fails at construction.
        var childAt: View? = ViewBindings.findChildViewById(view, id)
        if (childAt == null) {
            val resourceName: String = view.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val blurBackground = childAt as ImageView
        id = R.id.brushImageView
        childAt = ViewBindings.findChildViewById(view, id)
        if (childAt == null) {
            val resourceName: String = view.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val brushImageView = childAt as BrushImageView
        id = R.id.imgOriginal
        childAt = ViewBindings.findChildViewById(view, id)
        if (childAt == null) {
            val resourceName: String = view.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val imgOriginal = childAt as ImageView
        id = R.id.transparent_background
        childAt = ViewBindings.findChildViewById(view, id)
        if (childAt == null) {
            val resourceName: String = view.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val transparentBackground = childAt as ImageView
        binding = RemoveBackgroundEditorViewBinding(
            view as FrameLayout,
            blurBackground,
            brushImageView,
            imgOriginal,
            transparentBackground
        )
        mode = TouchMode.NONE
        brushSize = 70.0f
        // Zoom is clamped between 1x and 4x; fling and one-finger scrolling are off, so single
        // fingers are left to the brush while two fingers pan and pinch.
        this.setMinZoom(1.0f)
        this.setMaxZoom(4.0f)
        this.setOverScrollHorizontal(true)
        this.setOverScrollVertical(true)
        this.setOverPinchable(true)
        this.setAllowFlingInOverscroll(true)
        this.setFlingEnabled(false)
        this.setOneFingerScrollEnabled(false)
        // A delayed first pass; initBrushLayout returns at once while the brush view has no
        // drawable.
        this.postDelayed({ initBrushLayout(this) }, 300L)
        this.setOnTouchListener { _, event ->
            handleTouch(this, event)
            // Returning false leaves the event unconsumed, so the layout's own onTouchEvent still
            // receives it after handleTouch has seen it.
            false
        }
    }

    private fun setMode(mode: TouchMode) {
        // Zeroing the down point means ACTION_DOWN must record it again after calling this.
        this.mode = mode
        this.touchDownY = 0.0f
        this.touchDownX = 0.0f
    }

    fun requestMaskBitmap(callback: (Bitmap?) -> Unit) {
        this.binding.brushImageView.requestMaskBitmap(callback)
    }

    fun setUndoRedoStacks(undoStack: Stack<BrushAction>, redoStack: Stack<BrushAction>) {
        this.binding.brushImageView.setUndoRedoStacks(undoStack, redoStack)
    }

    fun updateBackgroundVisibility(isRestoreMode: Boolean) {
        val binding = this.binding
        binding.blurBackground.setVisibility(if (isRestoreMode) View.VISIBLE else View.GONE)
        var transparentBackgroundVisibility: Int = View.GONE
        // Restore mode shows the blurred copy; otherwise the transparent backdrop appears only
        // once a mask is set and initBrushLayout has run.
        if (!isRestoreMode && this.maskBitmap != null && this.maskReady) {
            transparentBackgroundVisibility = View.VISIBLE
        }
        binding.transparentBackground.setVisibility(transparentBackgroundVisibility)
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode: Int = View.MeasureSpec.getMode(widthMeasureSpec)
        val heightMode: Int = View.MeasureSpec.getMode(heightMeasureSpec)
        // UNSPECIFIED, as inside a scroll container, gives no size to fill, so it is rejected.
        if (widthMode == View.MeasureSpec.UNSPECIFIED || heightMode == View.MeasureSpec.UNSPECIFIED) {
            throw RuntimeException(
                "RemoveBackgroundEditorView must be used with fixed dimensions (e.g. match_parent)"
            )
        }
        val parentWidth: Int = View.MeasureSpec.getSize(widthMeasureSpec)
        val parentHeight: Int = View.MeasureSpec.getSize(heightMeasureSpec)
        // Takes the whole offered size; children are measured up to that size and may be smaller.
        this.setMeasuredDimension(parentWidth, parentHeight)
        this.measureChildren(
            View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(parentHeight, View.MeasureSpec.AT_MOST)
        )
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // One-shot: re-runs initBrushLayout at the brush view's next layout, then removes itself.
        // Each size change adds another such listener.
        binding.brushImageView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                initBrushLayout(this@RemoveBackgroundEditorView)
                binding.brushImageView.removeOnLayoutChangeListener(this)
            }
        })
    }

    fun setBrushMode(mode: BrushMode) {
        this.binding.brushImageView.setBrushMode(mode)
        this.updateBackgroundVisibility(mode == BrushMode.RESTORE)
    }

    /**
     * One bitmap feeds the hidden original, the blurred backdrop and the brush view.
     */
    fun setInitialImageBitmap(bitmap: Bitmap) {
        binding.imgOriginal.setImageBitmap(bitmap)
        binding.imgOriginal.setVisibility(View.GONE)
        binding.blurBackground.setImageBitmap(bitmap)
        binding.brushImageView.setImageBitmap(bitmap)
        // If the brush view already has a settled layout, its bounds can be measured now;
        // otherwise a one-shot listener waits for its next layout.
        if (ViewCompat.isLaidOut(binding.brushImageView) && !binding.brushImageView.isLayoutRequested()) {
            initBrushLayout(this)
        } else {
            binding.brushImageView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    view.removeOnLayoutChangeListener(this)
                    initBrushLayout(this@RemoveBackgroundEditorView)
                }
            })
        }
    }

    fun setMaskBitmap(bitmap: Bitmap) {
        // Stored first, so updateBackgroundVisibility sees the mask even while forwarding waits
        // for layout.
        this.maskBitmap = bitmap
        if (ViewCompat.isLaidOut(this.binding.brushImageView) && !this.binding.brushImageView.isLayoutRequested()) {
            this.binding.brushImageView.setMaskBitmap(bitmap)
        } else {
            this.binding.brushImageView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    view.removeOnLayoutChangeListener(this)
                    this@RemoveBackgroundEditorView.binding.brushImageView.setMaskBitmap(bitmap)
                }
            })
        }
    }

    fun setMiniMapView(miniMapImageView: MiniMapImageView) {
        this.miniMap = miniMapImageView
        // The minimap starts hidden, either right away or after its next layout.
        if (ViewCompat.isLaidOut(miniMapImageView) && !miniMapImageView.isLayoutRequested()) {
            miniMapImageView.visibility = View.GONE
        } else {
            miniMapImageView.addOnLayoutChangeListener(MiniMapHideListener(miniMapImageView))
        }
    }

    fun setOnBrushChangeListener(onBrushChange: (Stack<BrushAction>, Stack<BrushAction>) -> Unit) {
        this.binding.brushImageView.setOnBrushChange(onBrushChange)
    }

    /**
     * Hides the minimap at its next layout and detaches itself, so it fires once.
     */
    class MiniMapHideListener(private val miniMapImageView: MiniMapImageView) : View.OnLayoutChangeListener {
        override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            view.removeOnLayoutChangeListener(this)
            miniMapImageView.setVisibility(View.GONE)
        }
    }

    enum class TouchMode {
        NONE,
        TOUCH,
        DRAG
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Rebuilds everything derived from where the image sits on screen. The result depends on
         * imageMatrix and the visible rect, so it runs again after layouts and after each stroke.
         */
        @JvmStatic
        fun initBrushLayout(view: RemoveBackgroundEditorView) {
            if (view.binding.brushImageView.getDrawable() == null) return

            val brushImageView = view.binding.brushImageView
            val currentDrawableBounds = RectF()
            // The drawable's own bounds go to drawableBounds; the on-screen rectangle is computed
            // next.
            val bounds = brushImageView.drawable.bounds
            currentDrawableBounds.set(bounds)
            val matrixController = view.engine.matrixController
            matrixController.matrix.set(matrixController.stub)

            // Area the drawable occupies inside the image view, centered
            val newDrawableBounds = RectF()
            if (brushImageView.drawable != null) {
                val matrix = brushImageView.imageMatrix
                val matrixValues = FloatArray(9)
                matrix.getValues(matrixValues)
                val matrixScaleX = matrixValues[Matrix.MSCALE_X]
                val matrixScaleY = matrixValues[Matrix.MSCALE_Y]
                val drawableWidth = brushImageView.drawable.intrinsicWidth
                val drawableHeight = brushImageView.drawable.intrinsicHeight
                // Example: a 1000x500 drawable at scale 0.8 becomes 800x400; in an 800x1000
                // visible rect the padding is 0 sideways and 300 vertically, giving (0, 300, 800,
                // 700).
                val scaledWidth = (drawableWidth * matrixScaleX).roundToInt()
                val scaledHeight = (drawableHeight * matrixScaleY).roundToInt()
                val visibleRect = Rect()
                // Uses only the visible part of the view, so a partly clipped view centers the
                // image within what remains.
                brushImageView.getLocalVisibleRect(visibleRect)
                val viewWidth = visibleRect.width()
                val viewHeight = visibleRect.height()
                val heightPadding = (viewHeight - scaledHeight) / 2
                val widthPadding = (viewWidth - scaledWidth) / 2
                val left = widthPadding
                val top = heightPadding
                val right = widthPadding + scaledWidth
                val bottom = heightPadding + scaledHeight
                newDrawableBounds.set(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
            }

            // RectF compares by value, so an unchanged layout keeps the existing brush bitmap and
            // canvas; only a move or resize replaces them with a new blank bitmap.
            val boundsChanged = brushImageView.imageBounds != newDrawableBounds
            brushImageView.drawableBounds = currentDrawableBounds
            brushImageView.imageBounds = newDrawableBounds
            if (boundsChanged) {
                // Zero width or height would make createBitmap throw, so a layout that has not
                // happened yet is only logged.
                if ((newDrawableBounds.width()).toInt() != 0 && (brushImageView.imageBounds.height()).toInt() != 0) {
                    brushImageView.brushBitmap = Bitmap.createBitmap(
                        (brushImageView.imageBounds.width()).toInt(),
                        (brushImageView.imageBounds.height()).toInt(),
                        Bitmap.Config.ARGB_8888
                    )
                    val newBitmap = brushImageView.brushBitmap
                    if (newBitmap != null) {
                        brushImageView.brushCanvas = Canvas(newBitmap)
                    }

                    // brushRect spans the whole brush bitmap in its own coordinates, starting at
                    // 0,0.
                    val clipRect = brushImageView.brushRect
                    clipRect.top = 0.0f
                    clipRect.left = 0.0f
                    clipRect.right = brushImageView.imageBounds.width()
                    clipRect.bottom = brushImageView.imageBounds.height()
                } else {
                    val layoutWarning = LayoutWarning()
                    Timber.tag("LogService")
                    Timber.e(layoutWarning, "Image hasn't been laid out yet")
                }
            }
            brushImageView.invalidate()

            val binding = view.binding
            val transparentBackgroundParams = binding.transparentBackground.layoutParams as FrameLayout.LayoutParams
            // The transparent backdrop takes exactly the image rectangle's size.
            transparentBackgroundParams.width = (newDrawableBounds.width()).toInt()
            transparentBackgroundParams.height = (newDrawableBounds.height()).toInt()
            binding.transparentBackground.layoutParams = transparentBackgroundParams
            // From here updateBackgroundVisibility may show the backdrop, provided a mask is set.
            view.maskReady = true

            view.updateBackgroundVisibility(brushImageView.brushMode == BrushMode.RESTORE)

            // Reset the zoom engine's state for the new layout
            view.engine.zoomManager.transformationZoom = 0.0f
            matrixController.isInitialized = false
            matrixController.containerHeight = 0.0f
            matrixController.containerWidth = 0.0f
            matrixController.contentScaledRect = RectF()
            matrixController.contentRect = RectF()
            matrixController.stub = Matrix()
        }

        @JvmStatic
        fun handleTouch(view: RemoveBackgroundEditorView, event: MotionEvent) {
            // Masking drops the pointer index bits so second-finger events match
            // ACTION_POINTER_DOWN and ACTION_POINTER_UP.
            val actionMasked: Int = event.action and MotionEvent.ACTION_MASK
            when (actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    view.setMode(TouchMode.TOUCH)
                    view.touchDownX = event.x
                    view.touchDownY = event.y
                    return
                }
                MotionEvent.ACTION_UP -> {
                    // Map the touch point from view to image coordinates
                    val x = event.x
                    val y = event.y
                    // Equivalent to x / realZoom - panX; with realZoom 2, panX -50 and x 300 that
                    // is (300 + 100) / 2 = 200.
                    val imageX = (x - view.realZoom * view.panX) / view.realZoom
                    val imageY = (y - view.realZoom * view.panY) / view.realZoom
                    // A plain tap still draws at the release point; after a two-finger gesture
                    // skipTouchUp suppresses it.
                    if (!view.skipTouchUp) {
                        view.binding.brushImageView.drawTo(imageX, imageY)
                    }
                    val brushImageView: BrushImageView = view.binding.brushImageView
                    // Clearing lastPoint means the next stroke does not continue from this one's
                    // last point.
                    brushImageView.lastPoint = null
                    brushImageView.touchPoint.set(0.0f, 0.0f)
                    // An analytics event is logged on every release, whether or not anything was
                    // drawn.
                    if (brushImageView.brushMode == BrushMode.ERASE) {
                        Firebase.analytics.logEvent("EDIT_CUTOUT_CLICK_ERASE", Bundle())
                    } else {
                        Firebase.analytics.logEvent("EDIT_CUTOUT_RESTORE", Bundle())
                    }

                    view.skipTouchUp = false
                    view.miniMap?.setVisibility(View.GONE)
                    // Bounds are recomputed 300 ms after each release, and the zoom engine state
                    // is reset with them.
                    view.postDelayed({ initBrushLayout(view) }, 300L)
                    return
                }
                MotionEvent.ACTION_MOVE -> {
                    if (view.mode == TouchMode.TOUCH) {
                        val deltaX = Math.abs(event.x - view.touchDownX)
                        val deltaY = Math.abs(event.y - view.touchDownY)
                        // Drawing starts only once the finger is more than 20 px from the down
                        // point on either axis, e.g. from (100,100) to (115,125), where dy is 25;
                        // later moves draw whenever they are still that far from the down point.
                        if (deltaX > 20.0F || deltaY > 20.0F) {
                            val imageX = (event.x - view.realZoom * view.panX) / view.realZoom
                            val imageY = (event.y - view.realZoom * view.panY) / view.realZoom
                            view.binding.brushImageView.drawTo(imageX, imageY)
                            view.miniMap?.showMagnifierAt(view, event.x, event.y, view.brushSize / 2)
                        }
                    }
                }
                MotionEvent.ACTION_POINTER_DOWN -> {
                    // Moves stop drawing while two fingers are down, leaving pan and pinch to the
                    // zoom layout.
                    view.setMode(TouchMode.DRAG)
                    return
                }
                MotionEvent.ACTION_POINTER_UP -> {
                    // Mode drops to NONE rather than TOUCH, so the remaining finger cannot resume
                    // drawing until a new ACTION_DOWN.
                    view.setMode(TouchMode.NONE)
                    view.skipTouchUp = true
                    return
                }
                else -> {
                    return
                }
            }
        }
    }
}
