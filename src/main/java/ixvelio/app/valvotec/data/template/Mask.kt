/*
 * Holds a mask's path, type and size as read from JSON by Gson, and carries it between Android
 * components through a Parcel. writeToParcel and createFromParcel must use the same field order:
 * two strings, then a 0/1 presence flag for width and another for height, each followed by its
 * value only when the flag is 1.
 */
package ixvelio.app.valvotec.data.template

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Mask(
    @SerializedName("path")
    val path: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("width")
    val width: Int?,
    @SerializedName("height")
    val height: Int?
): Parcelable{
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(path)
        dest.writeString(type)

        // A null width writes only the flag 0, and the reader then returns null without reading a
        // value. A width of 5 writes 1 and then 5.
        if (width == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(width)
        }

        if (height == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(height)
        }
    }

    companion object CREATOR: Parcelable.Creator<Mask> {
        override fun createFromParcel(parcel: Parcel): Mask {
            return Mask(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Gives a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<Mask?>? = arrayOfNulls(size)
            }
}
