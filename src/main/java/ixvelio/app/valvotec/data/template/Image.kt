package ixvelio.app.valvotec.data.template

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.template.TemplateCatalog
import util.orFalse

/** Image */
@Keep
data class Image(
    /** File path */
    @SerializedName("path")
    private val path: String?,
    /** File type */
    @SerializedName("type")
    val type: String? = "bitmap",
    /** File width */
    @SerializedName("width")
    val width: Int,
    /** File height */
    @SerializedName("height")
    val height: Int
) : Parcelable {

    /** Java form of the defaults: bit 1 of defaults gives type its default "bitmap". */
    constructor(path: String?, type: String?, width: Int, height: Int, defaults: Int, marker: Any?) :
        this(path, if (defaults and 2 != 0) "bitmap" else type, width, height)

    /**
     * Get optimized file path. Local files under /data/user are returned as is;
     * otherwise a path sized to the given width, keeping the aspect ratio, is built.
     */
    fun getOptimizePath(width: Int = this.width): String? {
        // A path starting with /data/user is returned unchanged without resizing; a null path is
        // not local and goes on to the catalog builder.
        if (path?.startsWith("/data/user", false).orFalse()) {
            return path
        }
        // Height keeps the stored aspect ratio, so an image of 1000 by 500 asked for at width 400
        // gives 200. A stored width of zero yields Infinity or NaN.
        val scaledHeight = width.toFloat() / this.width * this.height
        // Truncation is used rather than rounding, so a height of 199.9 becomes 199.
        return TemplateCatalog.buildTemplateImageUrl(width, scaledHeight.toInt(), this.path)
    }

    /** Create */
    class ImageCreator : Parcelable.Creator<Image> {
        override fun createFromParcel(parcel: Parcel): Image {
            return Image(
                path = parcel.readString(),
                type = parcel.readString(),
                width = parcel.readInt(),
                height = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<out Image?> { return arrayOfNulls(size) }
    }

    /** Describe contents */
    override fun describeContents() = 0
    /** Write to parcel */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The reads in createFromParcel must follow this order: path, type, width, height.
        out.writeString(path)
        out.writeString(type)
        out.writeInt(width)
        out.writeInt(height)
    }

    companion object {
        /** Creator */
        @JvmField val CREATOR: Parcelable.Creator<Image> = ImageCreator()
    }
}
