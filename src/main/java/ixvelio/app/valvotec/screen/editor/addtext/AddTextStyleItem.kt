/*
 * Describes one text style for the editor's add-text feature and makes it Parcelable by hand.
 * writeToParcel writes the fields in a fixed order, and StyleItemCreator reads them back in that
 * same order, so both must change together.
 */
package ixvelio.app.valvotec.screen.editor.addtext

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AddTextStyleItem(
    val id: String,
    val name: String = "",
    val textSize: Float = 24f,
    val textColor: Int = Color.BLACK,
    val backgroundColor: Int = Color.TRANSPARENT,
    val font: Int,
    val textStyle: Int? = null
) : Parcelable {
    class StyleItemCreator : Parcelable.Creator<AddTextStyleItem> {
        override fun createFromParcel(parcel: Parcel): AddTextStyleItem {
            // Reads follow writeToParcel's order; the seventh int is the presence flag, so 0 gives
            // null and any other value consumes one more int.
            return AddTextStyleItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<AddTextStyleItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddTextStyleItem> = StyleItemCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeFloat(textSize)
        out.writeInt(textColor)
        out.writeInt(backgroundColor)
        out.writeInt(font)
        // presence flag, followed by the value when set
        out.writeInt(if (textStyle == null) 0 else 1)
        textStyle?.let {
            out.writeInt(it)
        }
    }
}
