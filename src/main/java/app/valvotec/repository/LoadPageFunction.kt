package app.valvotec.repository

import media.ImageItem

/**
 * Loads one page of images: at most pageSize items starting at offset.
 */
fun interface LoadPageFunction {
    /**
     * Example: pageSize 20 and offset 40 ask for items 40 to 59.
     */
    fun invoke(pageSize: Int, offset: Int): List<ImageItem>
}
