package com.google.android.gms.internal.ads

import analytics.events.ScreenEvents
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * The template list's events (prefix "TEMPLATE_SELECT"), plus string lookup by resource name (q),
 * flow helpers (f collect, n first), delay (i), drawing a layer bitmap (k) and a boolean
 * preference key (b).
 */
class is0 private constructor() : ScreenEvents("TEMPLATE_SELECT") {

    companion object {
        @JvmField
        val e = is0()

        /** The string resource called name, or null when there is none. */
        @JvmStatic
        fun q(context: Context, name: String?): String? {
            if (name.isNullOrEmpty()) return null
            val id = context.resources.getIdentifier(name, "string", context.packageName)
            return if (id == 0) null else context.getString(id)
        }

        suspend fun <T> f(flow: Flow<T>, action: suspend (T) -> Unit) {
            flow.collect { action(it) }
        }

        suspend fun <T> n(flow: Flow<T>): T = flow.first()

        suspend fun i(timeMillis: Long) = delay(timeMillis)

        /**
         * Draws a layer's bitmap into canvas the way the layer is shown: as wide as imageWidth is
         * of aspectWidth, scaled, rotated and centred at centerX, centerY of the canvas.
         */
        @JvmStatic
        fun k(canvas: Canvas, bitmap: Bitmap, info: LayerTransformInfo) {
            val fitScale = canvas.width * info.imageWidth / info.aspectWidth.toFloat() / bitmap.width
            val matrix = Matrix()
            matrix.postTranslate(-bitmap.width / 2f, -bitmap.height / 2f)
            matrix.postScale(fitScale * info.scaleX, fitScale * info.scaleY)
            matrix.postRotate(info.rotation)
            matrix.postTranslate(info.centerX * canvas.width, info.centerY * canvas.height)
            canvas.drawBitmap(bitmap, matrix, Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG))
        }

        @JvmStatic
        fun b(name: String): Preferences.Key<Boolean> = booleanPreferencesKey(name)
    }
}
