package util.maps

/** kotlin.collections.EmptyList; c is emptyList(). */
object o_2 {
    @JvmField
    val c: List<Nothing> = emptyList()
}
