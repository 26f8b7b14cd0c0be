/*
 * Carries a width and height mapped from JSON by Gson and derives their quotient. It passes
 * through Parcels as two ints, written and read in the same order: width first, then height.
 */
package ixvelio.app.valvotec.data.template

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** Aspect ratio */
@Keep
data class AspectRatio(
    /** Width */
    @SerializedName("width")
    val width: Int,
    /** Height */
    @SerializedName("height")
    val height: Int
) : Parcelable {

    /** Get aspect ratio */
    val ratio: Float
        get() {
            // Float division: 16 by 9 gives about 1.778. A zero height gives Infinity, or NaN if
            // the width is also zero.
            return width.toFloat() / height
        }

    /** Create */
    class AspectRatioCreator : Parcelable.Creator<AspectRatio> {
        override fun createFromParcel(parcel: Parcel): AspectRatio {
            // The first int read becomes width and the second becomes height, which matches the
            // write order in writeToParcel.
            return AspectRatio(
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<out AspectRatio?> { return arrayOfNulls(size) }
    }

    /** Describe contents */
    override fun describeContents() = 0
    /** Write to parcel */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(width)
        out.writeInt(height)
    }

    companion object {
        /** Creator */
        @JvmField val CREATOR: Parcelable.Creator<AspectRatio> = AspectRatioCreator()
    }
}
