/*
 * Holds a layer's rotation, X and Y scale, center point and two integer widths, and flattens them
 * into an Android Parcel so the value can be passed between components. The defaults mean no
 * rotation, a scale of 1 and a center of 0.5 on each axis. Writing and reading must use the same
 * field order: five floats, then two ints.
 */
package ixvelio.app.valvotec.screen.editor.common

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class LayerTransformInfo(
    val rotation: Float = 0f,
    val scaleX: Float = 1f,
    val scaleY: Float = 1f,
    val centerX: Float = 0.5f,
    val centerY: Float = 0.5f,
    val imageWidth: Int = 1,
    val aspectWidth: Int = 1,
) : Parcelable {
    /**
     * Reads values by position in the same order writeToParcel writes them, so reordering one side
     * without the other would shift every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(rotation)
        parcel.writeFloat(scaleX)
        parcel.writeFloat(scaleY)
        parcel.writeFloat(centerX)
        parcel.writeFloat(centerY)
        parcel.writeInt(imageWidth)
        parcel.writeInt(aspectWidth)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LayerTransformInfo> {
        override fun createFromParcel(parcel: Parcel): LayerTransformInfo {
            return LayerTransformInfo(parcel)
        }

        override fun newArray(size: Int): Array<LayerTransformInfo?> {
            return arrayOfNulls(size)
        }
    }
}
