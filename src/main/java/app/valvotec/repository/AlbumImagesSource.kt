package app.valvotec.repository

import media.ImageItem

/**
 * Pages through the images of one album, newest first.
 */
class AlbumImagesSource(
    private val imageRepository: ImageRepository,
    private val albumId: String
) : LoadPageFunction {
    /**
     * offset counts images, not pages: with a page size of 30, the third page uses offset 60.
     */
    override fun invoke(pageSize: Int, offset: Int): List<ImageItem> =
        imageRepository.loadImages(albumId, pageSize, offset)
}
