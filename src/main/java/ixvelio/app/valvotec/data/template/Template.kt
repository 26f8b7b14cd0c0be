/*
 * Template is a data model whose JSON keys come from SerializedName and which is also Parcelable,
 * so it can be read by Gson and passed between Android components. Its sized thumbnail URL comes
 * from TemplateCatalog, with the height taken from the aspect ratio. writeToParcel and
 * TemplateCreator.createFromParcel must handle the same fields in the same order with the same
 * encoding, because a parcel has no field names. AspectRatio, Background and each Concept write
 * and read their own data inline. Any new property must be added to both methods at the same
 * position.
 */
package ixvelio.app.valvotec.data.template

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.template.Background
import app.template.TemplateCatalog
import com.google.gson.annotations.SerializedName
import util.orFalse

/**
 * Keep stops code shrinking from removing or renaming this class and its members, which are
 * reached by reflection during JSON and parcel handling.
 */
@Keep
data class Template(
    @SerializedName("id") val id: String,
    @SerializedName("subtype") val subtype: String? = null,
    @SerializedName("thumbnail_path") private val thumbnailPath: String? = null,
    @SerializedName("required_pro") val proIcon: Boolean? = false,
    @SerializedName("title") val title: String? = null,
    @SerializedName("title_resource_id") val titleIdName: String? = null,
    @SerializedName("should_pick_image") val shouldPickImage: Boolean? = false,
    @SerializedName("aspect_ratio") val aspectRatio: AspectRatio,
    @SerializedName("background") val background: Background,
    @SerializedName("concepts") val concepts: List<Concept> = emptyList(),
    @SerializedName("replaceBackgroundOverride") val replaceBackgroundOverride: Boolean? = null,
    @SerializedName("filterOnly") val filterOnly: Boolean? = null,
    @SerializedName("priority") val priority: Float? = null,
    @SerializedName("assetsPath") val assetsPath: String? = null,
    @SerializedName("imagePath") val imagePath: String? = null,
    @SerializedName("userId") val userId: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("updatedAt") val updatedAt: String? = null,
    @SerializedName("localUpdatedAt") val localUpdatedAt: String? = null,
    @SerializedName("isPro") val isPro: Boolean? = null,
    @SerializedName("private") val private: Boolean? = null,
    @SerializedName("favorite") val favorite: Boolean? = null,
    @SerializedName("keepImportedImageSize") val keepImportedImageSize: Boolean? = null,
    @SerializedName("version") val version: Int? = null,
    @SerializedName("platform") val platform: String? = null
) : Parcelable {
    /**
     * Java form of the defaults: each set bit of defaults (bit n for parameter n) gives that
     * parameter its declared default; marker is unused.
     */
    constructor(
        id: String, subtype: String?, thumbnailPath: String?, proIcon: Boolean?, title: String?, titleIdName: String?,
        shouldPickImage: Boolean?, aspectRatio: AspectRatio, background: Background, concepts: List<Concept>?,
        replaceBackgroundOverride: Boolean?, filterOnly: Boolean?, priority: Float?, assetsPath: String?, imagePath: String?,
        userId: Int?, name: String?, updatedAt: String?, localUpdatedAt: String?, isPro: Boolean?, private: Boolean?,
        favorite: Boolean?, keepImportedImageSize: Boolean?, version: Int?, platform: String?, defaults: Int, marker: Any?
    ) : this(
        id, subtype, thumbnailPath, if (defaults and 8 != 0) false else proIcon, title, titleIdName,
        if (defaults and 64 != 0) false else shouldPickImage, aspectRatio, background,
        if (defaults and 512 != 0 || concepts == null) emptyList() else concepts, replaceBackgroundOverride, filterOnly,
        priority, assetsPath, imagePath, userId, name, updatedAt, localUpdatedAt, isPro, private, favorite,
        keepImportedImageSize, version, platform
    )

    // The width is dimenPixel, which defaults to the system screen width, and the height is width
    // divided by aspectRatio.width and multiplied by aspectRatio.height, then truncated to Int.
    // For example, 1080 with a 9:16 ratio gives 1080 / 9 * 16 = 1920, and a 4:3 ratio gives 810.
    fun getOptimizeThumbnailUrl(dimenPixel: Int = Resources.getSystem().displayMetrics.widthPixels): String? {
        // A null or blank path returns null without calling the catalog. The check also
        // smart-casts thumbnailPath to non-null for the call below.
        if (thumbnailPath.isNullOrBlank()) return null
        return TemplateCatalog.buildTemplateImageUrl(
            dimenPixel,
            ((dimenPixel.toFloat() / aspectRatio.width * aspectRatio.height).toInt()),
            thumbnailPath
        )
    }

    // This is true only when a path exists and contains "icon-image.png". A null path gives null
    // from the safe call, and orFalse turns that into a Boolean.
    val isThumbnailTintValid: Boolean
        get() = thumbnailPath?.contains("icon-image.png").orFalse()

    // 0 means the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are written as a presence flag followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings go through writeString, which accepts null, so they need no presence flag. id is
        // non-null here, and the creator reads it back with !!.
        parcel.writeString(id)
        parcel.writeString(subtype)
        parcel.writeString(thumbnailPath)
        // A null Boolean writes a single 0. A present one writes 1 and then 1 or 0, so false
        // becomes 1,0 and true becomes 1,1.
        if (proIcon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (proIcon) 1 else 0)
        }
        parcel.writeString(title)
        parcel.writeString(titleIdName)
        if (shouldPickImage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (shouldPickImage) 1 else 0)
        }
        // The nested objects write their fields at this exact point in the stream, and the creator
        // reads them at the same point. Moving either call breaks every field read after it.
        aspectRatio.writeToParcel(parcel, flags)
        background.writeToParcel(parcel, flags)
        // The list is written as its size followed by each item, and the creator builds a list of
        // exactly that size. An empty list writes only 0.
        parcel.writeInt(concepts.size)
        for (item in concepts) {
            item.writeToParcel(parcel, flags)
        }
        if (replaceBackgroundOverride == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (replaceBackgroundOverride) 1 else 0)
        }
        if (filterOnly == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (filterOnly) 1 else 0)
        }
        // priority uses the same flag, followed by a float instead of an int.
        if (priority == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(priority)
        }
        parcel.writeString(assetsPath)
        parcel.writeString(imagePath)
        // userId and version write their plain Int value after a flag of 1.
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userId)
        }
        parcel.writeString(name)
        parcel.writeString(updatedAt)
        parcel.writeString(localUpdatedAt)
        if (isPro == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isPro) 1 else 0)
        }
        if (private == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (private) 1 else 0)
        }
        if (favorite == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (favorite) 1 else 0)
        }
        if (keepImportedImageSize == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (keepImportedImageSize) 1 else 0)
        }
        if (version == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(version)
        }
        parcel.writeString(platform)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Template> = TemplateCreator()
    }

    class TemplateCreator : Parcelable.Creator<Template> {
        override fun createFromParcel(parcel: Parcel): Template {
            // The arguments follow the primary constructor's order, which matches the write order,
            // and Kotlin evaluates them left to right, so the reads happen in stream order. Each
            // flag check reads one int and reads the value only when the flag is non-zero, so a
            // null uses up only the flag.
            return Template(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                AspectRatio.CREATOR.createFromParcel(parcel),
                Background.CREATOR.createFromParcel(parcel),
                List(parcel.readInt()) {
                    // This runs once per counted item, reading each Concept in turn from the
                    // stream.
                    Concept.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
            )
        }

        /**
         * This returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<Template?> {
            return arrayOfNulls(size)
        }
    }
}
