package util

/** Boolean?.orFalse(): this ?: false. */
fun Boolean?.orFalse(): Boolean = this ?: false
