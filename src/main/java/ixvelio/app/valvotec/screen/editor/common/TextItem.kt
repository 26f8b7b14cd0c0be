/*
 * Carries one text element's id, content, size, color, gravity, font and optional style, and
 * serializes them through an Android Parcel. The nullable style is stored as an int flag, followed
 * by the value only when the flag is 1, so reading stays aligned with writing.
 */
package ixvelio.app.valvotec.screen.editor.common

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class TextItem(
    val id: String,
    val text: String,
    val textSize: Float,
    val textColor: Int,
    val gravity: Int,
    val font: Int,
    val textStyle: Int?
) : Parcelable {
    /**
     * The !! on both strings throws a NullPointerException if the parcel holds null where id or
     * text is expected.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        // presence flag followed by the value when present
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(text)
        parcel.writeFloat(textSize)
        parcel.writeInt(textColor)
        parcel.writeInt(gravity)
        parcel.writeInt(font)
        // For example, textStyle 3 writes 1 and then 3, while null writes only 0, so the reader
        // reads a single int and returns null.
        if (textStyle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(textStyle)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TextItem> {
        override fun createFromParcel(parcel: Parcel): TextItem {
            return TextItem(parcel)
        }

        override fun newArray(size: Int): Array<TextItem?> {
            return arrayOfNulls(size)
        }
    }
}
