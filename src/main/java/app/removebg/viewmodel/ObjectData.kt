package app.removebg.viewmodel

import android.graphics.Rect
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * Result of background removal: the scaled original, the mask, the cut-out image, the cut-out
 * cropped to the object's box, the detected object's label, the original's bounds and the box.
 * sourceUri is the image the user picked, when known.
 */
data class ObjectData(
    val originalUri: Uri?,
    val maskUri: Uri?,
    val imageUri: Uri?,
    val croppedUri: Uri?,
    val label: String?,
    val originalBounds: Rect?,
    val boxRect: Rect?,
    val sourceUri: Uri? = null,
) : Parcelable {

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in createFromParcel field by field. label is the
     * one string among the parcelables.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(originalUri, flags)
        parcel.writeParcelable(maskUri, flags)
        parcel.writeParcelable(imageUri, flags)
        parcel.writeParcelable(croppedUri, flags)
        parcel.writeString(label)
        parcel.writeParcelable(originalBounds, flags)
        parcel.writeParcelable(boxRect, flags)
        parcel.writeParcelable(sourceUri, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ObjectData> = object : Parcelable.Creator<ObjectData> {
            override fun createFromParcel(parcel: Parcel): ObjectData {
                // The class loader of ObjectData is used for every Uri and Rect read back.
                val loader = ObjectData::class.java.classLoader
                return ObjectData(
                    parcel.readParcelable(loader),
                    parcel.readParcelable(loader),
                    parcel.readParcelable(loader),
                    parcel.readParcelable(loader),
                    parcel.readString(),
                    parcel.readParcelable(loader),
                    parcel.readParcelable(loader),
                    parcel.readParcelable(loader),
                )
            }

            // Slots start null and are filled by the caller.
            override fun newArray(size: Int): Array<ObjectData?> = arrayOfNulls(size)
        }
    }
}
