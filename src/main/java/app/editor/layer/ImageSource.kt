package app.editor.layer

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo

/**
 * What the background layer shows: a colour ("#rrggbb") or, without one, an image placed by info.
 * With neither the background is empty.
 */
data class ImageSource(
    val color: String? = null,
    val uri: Uri? = null,
    val info: LayerTransformInfo = LayerTransformInfo()
) : Parcelable {

    /** Java form of the defaults: bits 0, 1 and 2 of defaults give color, uri and info their defaults. */
    constructor(color: String?, uri: Uri?, defaults: Int) : this(
        if (defaults and 1 != 0) null else color,
        if (defaults and 2 != 0) null else uri
    )

    /**
     * The order is color, then uri, then info. createFromParcel reads in the same order, so the
     * two must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(color)
        parcel.writeParcelable(uri, flags)
        info.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR because Parcelable looks up a static field with that name.
     */
    companion object CREATOR : Parcelable.Creator<ImageSource> {
        override fun createFromParcel(parcel: Parcel): ImageSource = ImageSource(
            parcel.readString(),
            parcel.readParcelable(Uri::class.java.classLoader),
            LayerTransformInfo(parcel)
        )

        /**
         * Slots start as null until filled.
         */
        override fun newArray(size: Int): Array<ImageSource?> = arrayOfNulls(size)
    }
}
