package app.base

import android.os.Build
import android.os.VibrationEffect
import androidx.annotation.RequiresApi

/**
 * The short 20 ms pulse played when an image has been saved.
 */
object VibrationPattern {
    /**
     * createOneShot exists only from API 26, so callers check the SDK level first.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun create(): VibrationEffect = VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE)
}
