package model

/** The picker screen's name for a gallery album. */
typealias AlbumItem = media.Album
