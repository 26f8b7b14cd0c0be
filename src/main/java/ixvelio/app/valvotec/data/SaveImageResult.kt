package ixvelio.app.valvotec.data

import android.net.Uri

/**
 * A saved image: savedUri is where it was written, contentUri the uri it is shared and shown by.
 */
data class SaveImageResult(
    val savedUri: Uri?,
    val contentUri: Uri?,
)
