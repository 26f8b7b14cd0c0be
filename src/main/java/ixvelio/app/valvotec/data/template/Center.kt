/*
 * Stores an x,y point mapped by Gson and flattens it to a Parcel as two floats, x then y. It needs
 * no null flags, since both fields are non-null.
 */
package ixvelio.app.valvotec.data.template

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** Center */
@Keep
data class Center(
    /** X */
    @SerializedName("x")
    val x: Float,
    /** Y */
    @SerializedName("y")
    val y: Float
) : Parcelable {

    /** Create */
    class CenterCreator : Parcelable.Creator<Center> {
        override fun createFromParcel(parcel: Parcel): Center {
            // Reads x before y. Swapping this order, or the order of the writes in writeToParcel,
            // would transpose the point.
            return Center(
                parcel.readFloat(),
                parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<out Center?> { return arrayOfNulls(size) }
    }

    /** Describe contents */
    override fun describeContents() = 0
    /** Write to parcel */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeFloat(x)
        out.writeFloat(y)
    }

    companion object {
        /** Creator */
        @JvmField val CREATOR: Parcelable.Creator<Center> = CenterCreator()
    }
}
