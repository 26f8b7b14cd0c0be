/*
 * Holds a placement's scale, center and rotation, with defaults of 1, center (0.5, 0.5) and 0 when
 * Gson or Kotlin callers leave them out. It also passes the placement through a Parcel.
 * writeToParcel writes the scale, has Center write its own fields, and then writes the rotation.
 * createFromParcel reads them back in exactly that order.
 */
package ixvelio.app.valvotec.data.template

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Position(
    @SerializedName("scale")
    val scale: Float = 1f,
    @SerializedName("center")
    val center: Center = Center(0.5f, 0.5f),
    @SerializedName("rotation")
    val rotation: Int = 0
): Parcelable {
    /** Java form of the defaults: bits 0, 1 and 2 of defaults give scale, center and rotation their defaults. */
    constructor(scale: Float, center: Center?, rotation: Int, defaults: Int, marker: Any?) : this(
        if (defaults and 1 != 0) 1f else scale,
        if (defaults and 2 != 0 || center == null) Center(0.5f, 0.5f) else center,
        if (defaults and 4 != 0) 0 else rotation
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(scale)
        // center is non-null, so no presence flag is written. Center's fields sit directly between
        // the scale and the rotation.
        center.writeToParcel(dest, flags)
        dest.writeInt(rotation)
    }

    companion object CREATOR: Parcelable.Creator<Position> {
        override fun createFromParcel(parcel: Parcel): Position {
            val scale = parcel.readFloat()
            // Hands the same parcel to Center's creator so that it consumes exactly the fields
            // Center wrote. The rotation that follows is then read from the right position.
            val center = Center.CREATOR.createFromParcel(parcel)
            val rotation= parcel.readInt()

            return Position(scale, center, rotation)
        }

        override fun newArray(size: Int): Array<Position?>? = arrayOfNulls(size)
    }
}
