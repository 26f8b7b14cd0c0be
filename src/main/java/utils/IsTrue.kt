package utils

/** Boolean?.isTrue(): this == true. */
fun Boolean?.isTrue(): Boolean = this == true
