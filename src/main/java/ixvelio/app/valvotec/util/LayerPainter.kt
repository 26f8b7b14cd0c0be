package ixvelio.app.valvotec.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo

object LayerPainter {
    /**
     * Draws a layer's bitmap into canvas the way the layer is shown: as wide as imageWidth is
     * of aspectWidth, scaled, rotated and centred at centerX, centerY of the canvas.
     */
    @JvmStatic
    fun draw(canvas: Canvas, bitmap: Bitmap, info: LayerTransformInfo) {
        val fitScale = canvas.width * info.imageWidth / info.aspectWidth.toFloat() / bitmap.width
        val matrix = Matrix()
        matrix.postTranslate(-bitmap.width / 2f, -bitmap.height / 2f)
        matrix.postScale(fitScale * info.scaleX, fitScale * info.scaleY)
        matrix.postRotate(info.rotation)
        matrix.postTranslate(info.centerX * canvas.width, info.centerY * canvas.height)
        canvas.drawBitmap(bitmap, matrix, Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG))
    }
}
