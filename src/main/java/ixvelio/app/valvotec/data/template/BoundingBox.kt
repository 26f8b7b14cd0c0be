/*
 * Holds four optional edge coordinates from JSON and moves them through Parcels. A float cannot
 * carry null, so each value is preceded by an int flag: 0 for absent, 1 for present. The reader
 * and the writer must walk the fields in the same order: xmax, xmin, ymax, ymin.
 */
package ixvelio.app.valvotec.data.template

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** Bounding box */
@Keep
data class BoundingBox(
    /** X max */
    @SerializedName("xmax")
    val xmax: Float?,
    /** X min */
    @SerializedName("xmin")
    val xmin: Float?,
    /** Y max */
    @SerializedName("ymax")
    val ymax: Float?,
    /** Y min */
    @SerializedName("ymin")
    val ymin: Float?
) : Parcelable {

    /** Create */
    class BoundingBoxCreator : Parcelable.Creator<BoundingBox> {
        override fun createFromParcel(parcel: Parcel): BoundingBox {
            // Each flag is read before its float, and named arguments are evaluated in the order
            // written, so this read sequence matches writeToParcel.
            return BoundingBox(
                xmax = if (parcel.readInt() == 0) null else parcel.readFloat(),
                xmin = if (parcel.readInt() == 0) null else parcel.readFloat(),
                ymax = if (parcel.readInt() == 0) null else parcel.readFloat(),
                ymin = if (parcel.readInt() == 0) null else parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<out BoundingBox?> { return arrayOfNulls(size) }
    }

    /** Describe contents */
    override fun describeContents() = 0
    /** Write to parcel */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // For example, xmax 5 with the other three null writes 1, 5.0, 0, 0, 0, because a null
        // writes no float at all.
        if (xmax == null) out.writeInt(0) else { out.writeInt(1); out.writeFloat(xmax) }
        if (xmin == null) out.writeInt(0) else { out.writeInt(1); out.writeFloat(xmin) }
        if (ymax == null) out.writeInt(0) else { out.writeInt(1); out.writeFloat(ymax) }
        if (ymin == null) out.writeInt(0) else { out.writeInt(1); out.writeFloat(ymin) }
    }

    companion object {
        /** Creator */
        @JvmField val CREATOR: Parcelable.Creator<BoundingBox> = BoundingBoxCreator()
    }
}
