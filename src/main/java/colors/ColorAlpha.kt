package colors

import android.graphics.Color

/**
 * The same colour with its alpha replaced by alpha (0 to 255).
 */
fun Int.setAlpha(alpha: Int): Int = Color.argb(alpha, Color.red(this), Color.green(this), Color.blue(this))
