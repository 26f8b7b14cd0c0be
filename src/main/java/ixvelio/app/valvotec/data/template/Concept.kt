/*
 * Describes one element of a template: a required Image and Position, plus an optional id, label,
 * mask and bounding box and several string and boolean settings, all mapped from JSON by Gson.
 * Parceling writes the fields in one fixed sequence and reads them back in that same sequence,
 * nesting each child's own writeToParcel or CREATOR inline. Optional children and booleans carry a
 * leading 0 or 1 presence flag, while nullable strings go through writeString and readString
 * directly. Adding or reordering a field therefore means changing both methods in step.
 */
package ixvelio.app.valvotec.data.template

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** Concept. */
@Keep
data class Concept(
    /** Id */
    @SerializedName("id")
    val id: String?,
    /** Mask */
    @SerializedName("mask")
    val mask: Mask? = null,
    /** Image */
    @SerializedName("image")
    val image: Image,
    /** Label */
    @SerializedName("label")
    val label: String? = null,
    /** Is locked */
    @SerializedName("isLocked")
    val isLocked: Boolean? = null,
    /** Position */
    @SerializedName("position")
    val position: Position,
    /** Blend mode */
    @SerializedName("blendMode")
    val blendMode: String? = null,
    /** Bounding box */
    @SerializedName("boundingBox")
    val boundingBox: BoundingBox? = null,
    /** Positioning */
    @SerializedName("positioning")
    val positioning: String? = null,
    /** Was replaced */
    @SerializedName("wasReplaced")
    val wasReplaced: Boolean? = null,
    /** Is replaceable */
    @SerializedName("is_replaceable")
    val isReplaceable: Boolean? = null,
    /** Is linked to background */
    @SerializedName("isLinkedToBackground")
    val isLinkedToBackground: Boolean? = null
) : Parcelable {

    /** Java form of the defaults: every default is null, so defaults and marker are unused. */
    constructor(
        id: String?, mask: Mask?, image: Image, label: String?, isLocked: Boolean?, position: Position, blendMode: String?,
        boundingBox: BoundingBox?, positioning: String?, wasReplaced: Boolean?, isReplaceable: Boolean?,
        isLinkedToBackground: Boolean?, defaults: Int, marker: Any?
    ) : this(id, mask, image, label, isLocked, position, blendMode, boundingBox, positioning, wasReplaced, isReplaceable, isLinkedToBackground)

    /** Create */
    class ConceptCreator : Parcelable.Creator<Concept> {
        override fun createFromParcel(parcel: Parcel): Concept {
            // Nested objects are read in place through their CREATOR, and no class tag is written
            // for them. Each one must therefore sit at the same position the writer used.
            return Concept(
                id = parcel.readString(),
                mask = if (parcel.readInt() == 0) null else Mask.CREATOR.createFromParcel(parcel),
                image = Image.CREATOR.createFromParcel(parcel),
                label = parcel.readString(),
                isLocked = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                position = Position.CREATOR.createFromParcel(parcel),
                blendMode = parcel.readString(),
                boundingBox = if (parcel.readInt() == 0) null else BoundingBox.CREATOR.createFromParcel(parcel),
                positioning = parcel.readString(),
                wasReplaced = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                isReplaceable = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                isLinkedToBackground = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<out Concept?> { return arrayOfNulls(size) }
    }

    /** Describe contents */
    override fun describeContents() = 0
    /** Write to parcel */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Parcel.writeString accepts null, so the nullable strings need no presence flag.
        out.writeString(id)
        if (mask == null) out.writeInt(0) else { out.writeInt(1); mask.writeToParcel(out, flags) }
        // Image and position are non-null, so they are written without a flag.
        image.writeToParcel(out, flags)
        out.writeString(label)
        // A nullable Boolean takes up to two ints: the presence flag, then 1 or 0. For example,
        // true writes 1, 1; false writes 1, 0; and null writes only 0.
        if (isLocked == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(if (isLocked) 1 else 0) }
        position.writeToParcel(out, flags)
        out.writeString(blendMode)
        if (boundingBox == null) out.writeInt(0) else { out.writeInt(1); boundingBox.writeToParcel(out, flags) }
        out.writeString(positioning)
        if (wasReplaced == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(if (wasReplaced) 1 else 0) }
        if (isReplaceable == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(if (isReplaceable) 1 else 0) }
        // The last field written must also be the last one read, so any field appended here needs
        // a matching read at the end of createFromParcel.
        if (isLinkedToBackground == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(if (isLinkedToBackground) 1 else 0) }
    }

    companion object {
        /** Creator */
        @JvmField val CREATOR: Parcelable.Creator<Concept> = ConceptCreator()
    }
}
