/*
 * Describes one home-screen section of templates that Gson can read from JSON and Android
 * components can pass to each other as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * must handle the same fields in the same order: id, titleIdName, title, a presence flag for
 * items, the item count and each Template, then badge and gridCol. defaultCategories builds a
 * fixed set of five sections from TemplateCatalog. Each section has a section id, a title resource
 * name and a grid column value kept as a string.
 */
package ixvelio.app.valvotec.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ixvelio.app.valvotec.data.template.Template
import app.template.TemplateCatalog

@Keep
data class HomeTemplateCategory(
    @SerializedName("section")
    val id: String,
    @SerializedName("title_resource_id")
    val titleIdName: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("templates")
    val items: List<Template>?,
    @SerializedName("badge")
    val badge: String? = null,
    @SerializedName("grid_col")
    val gridCol: String? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeTemplateCategory> = object : Parcelable.Creator<HomeTemplateCategory> {
            // Rebuilds the category by reading values in exactly the order writeToParcel wrote
            // them; any mismatch would shift every later field.
            override fun createFromParcel(source: Parcel): HomeTemplateCategory {
                // id is always written as a non-null string, which is why its readString result is
                // asserted with !!.
                return HomeTemplateCategory(
                    source.readString()!!,
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else ArrayList<Template>().apply {
                        // Reads the count written after the presence flag, then unparcels that
                        // many Templates, so an empty list comes back empty, not null.
                        repeat(source.readInt()) {
                            add(Template.CREATOR.createFromParcel(source))
                        }
                    },
                    badge = source.readString(),
                    source.readString()
                )
            }

            // Parcelable.Creator requires this method for arrays of this type; every entry starts
            // as null.
            override fun newArray(size: Int): Array<HomeTemplateCategory?> = arrayOfNulls(size)
        }

        /**
         * Builds a new list of five sections on each call; the color and white sections take whole
         * lists from TemplateCatalog, while the others name their templates one by one.
         */
        fun defaultCategories(): List<HomeTemplateCategory> {
            return listOf(
                HomeTemplateCategory(
                    "template_basic",
                    titleIdName = "basic_background",
                    items = listOf(TemplateCatalog.basicWhiteTemplate, TemplateCatalog.basicBlackTemplate, TemplateCatalog.basicTransparentTemplate),
                    gridCol = "3"
                ),
                HomeTemplateCategory(
                    "template_profile",
                    titleIdName = "template_profile_title",
                    items = listOf(TemplateCatalog.profileTemplate1, TemplateCatalog.profileTemplate2, TemplateCatalog.profileTemplate3, TemplateCatalog.profileTemplate4, TemplateCatalog.profileTemplate5, TemplateCatalog.profileTemplate6, TemplateCatalog.profileTemplate7),
                    badge = "New",
                    gridCol = "2.5"
                ),
                HomeTemplateCategory(
                    "template_product",
                    titleIdName = "template_product_title",
                    items = listOf(TemplateCatalog.productTemplate1, TemplateCatalog.productTemplate2, TemplateCatalog.productTemplate3, TemplateCatalog.productTemplate4, TemplateCatalog.productTemplate5, TemplateCatalog.productTemplate6, TemplateCatalog.productTemplate7, TemplateCatalog.productTemplate8, TemplateCatalog.productTemplate9),
                    badge = "Hot",
                    gridCol = "2.5"
                ),
                HomeTemplateCategory(
                    "template_color",
                    titleIdName = "template_minimal_color_title",
                    items = TemplateCatalog.colorTemplates,
                    badge = "Hot",
                    gridCol = "2.5"
                ),
                HomeTemplateCategory(
                    "template_white",
                    titleIdName = "template_white_title",
                    items = TemplateCatalog.whiteTemplates,
                    gridCol = "3.5"
                ),
            )
        }
    }

    /**
     * No file descriptors are written, so the contents mask is 0.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeString(titleIdName)
            writeString(title)
            // Writes 0 for a null list, or 1 followed by the size for a present one, so the reader
            // can tell null from empty; three templates, for example, give 1, 3, then three
            // Template records.
            if (items == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(items.size)
                items.forEach { it.writeToParcel(this, flags) }
            }
            // badge and gridCol come after the template records, which matches the read order in
            // createFromParcel.
            writeString(badge)
            writeString(gridCol)
        }
    }
}
