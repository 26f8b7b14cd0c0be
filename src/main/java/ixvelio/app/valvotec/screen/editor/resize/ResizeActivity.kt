/*
 * Lets the user choose a new aspect ratio and a fill-or-fit mode for an image passed in the
 * launching intent, previews each choice, and returns both with the input ratio as the activity
 * result. onCreate reads ResizeData, builds the option list, links the controller callback to
 * updateAspectRatio, and starts with FIT and the original ratio selected. The option list puts the
 * original first, then a custom size saved within the last day, then the remote templates.
 * aspectRatio and selectedType are the state that onDoneClick reads, and onCreate sets both before
 * any click can arrive. ResizeData and ResizeResult write their fields in a fixed order that their
 * CREATORs read back in the same order.
 */
package ixvelio.app.valvotec.screen.editor.resize

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import extensions.ViewHelpers
import app.base.BaseActivity
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import ixvelio.app.valvotec.databinding.ActivityLayerResizeBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import app.editor.layer.ImageSource
import app.valvotec.repository.RemoteConfigRepository
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.IxveLioApplication
import ixvelio.app.valvotec.data.ResizeCustomSize
import ixvelio.app.valvotec.data.template.AspectRatio
import ixvelio.app.valvotec.data.template.Template
import app.template.Background

class ResizeActivity : BaseActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityLayerResizeBinding.inflate(layoutInflater)
    }
    val controller by lazy { ResizeController() }

    /**
     * Read from the intent again on each access; the "data" extra must be present, or the !!
     * throws.
     */
    private val resizeData: ResizeData
        get() = intent.getParcelableExtra<ResizeData>("data")!!
    /**
     * Set only through updateAspectRatio, which onCreate calls, so onDoneClick finds it non-null.
     */
    private var aspectRatio: AspectRatio? = null
    /**
     * Set only through updateFillFitSelection, which onCreate calls with FIT.
     */
    private var selectedType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ViewHelpers.setOnSingleClickListener(binding.tvCancel) {
            finishAfterTransition()
        }
        ViewHelpers.setOnSingleClickListener(binding.tvDone) {
            onDoneClick()
        }
        ViewHelpers.setOnSingleClickListener(binding.tvFill) {
            updateFillFitSelection("FILL")
        }
        ViewHelpers.setOnSingleClickListener(binding.tvFit) {
            updateFillFitSelection("FIT")
        }
        ViewHelpers.setOnSingleClickListener(binding.tvCustomSize) {
            Navigation.navigateResizeCustom(this, 1234)
        }
        binding.layerPreview.setBackground(resizeData.background)
        binding.layerPreview.setConcept(resizeData.preview)
        // FIT is the default mode, so selectedType is set before Done can be tapped.
        updateFillFitSelection("FIT")
        // Load template options
        val originalAspectRatio = resizeData.aspectRatio
        // Template that keeps the input's own ratio, so the user can return to the original size.
        val originalItem = Template(
            id = "Template_Original_Id",
            aspectRatio = originalAspectRatio,
            background = Background(
                null, null, null, "#ffffff", 7
            ),
            titleIdName = "common_original"
        )
        binding.rcvOptions.setItemSpacingDp(12)
        val sharePreferences = IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
        // A blank stored string is treated like a missing one, so Gson is never handed empty
        // input.
        val json = sharePreferences.getString("RESIZE_CUSTOM_SIZE", null)?.takeIf { it.isNotBlank() }
        val customSize = json?.let {
            Gson().fromJson(
                json,
                ResizeCustomSize::class.java
            )
        }?.takeIf {
            // 24 * 60 * 60 * 1000 = 86,400,000 ms; the entry is kept while its age is at most
            // this.
            val oneDayInMillis = 24 * 60 * 60 * 1000L
            // Example: an entry saved 90,000,000 ms ago is over the limit and is dropped, as if
            // nothing were saved.
            System.currentTimeMillis() - it.timestamp <= oneDayInMillis
        }
        // Only the items of the group with id "template_white" are used, without its
        // "template_white_custom" item; the list is empty if that group is missing.
        val templates = RemoteConfigRepository.loadHomeTemplates()
            .firstOrNull { it.id == "template_white" }
            ?.items.orEmpty()
            .filterNot { it.id == "template_white_custom" }
            .toMutableList()
        // Inserted at index 0 first, so once the original is also inserted at 0 the order is
        // original, custom, then remote items.
        if (customSize != null) {
            templates.add(
                0,
                createCustomTemplate(customSize.width, customSize.height)
            )
        }
        templates.add(0, originalItem)
        binding.rcvOptions.setController(controller)
        controller.setItems(templates)
        // Tapping a template only changes the ratio; the fill or fit mode is kept.
        controller.setCallback { template ->
            updateAspectRatio(template.aspectRatio)
        }
        // Both the list selection and the preview start on the original ratio.
        controller.setSelectedTemplate(originalItem)
        updateAspectRatio(aspectRatio = originalItem.aspectRatio)
        Firebase.analytics.logEvent("RESIZE_LAUNCH", Bundle())
    }

    /**
     * Id and title carry the size, e.g. 1080 and 1920 give id "template_custom_1080_1920" and
     * title "1080x1920"; the white background matches the original item's.
     */
    fun createCustomTemplate(customWidth: Int, customHeight: Int): Template {
        return Template(
            id = "template_custom_${customWidth}_${customHeight}",
            thumbnailPath = "icons/icon-image.png",
            title = "${customWidth}x${customHeight}",
            aspectRatio = AspectRatio(
                width = customWidth,
                height = customHeight
            ),
            background = Background(
                null, null, null, "#FFFFFF", 7
            ),
        )
    }

    private fun onDoneClick() {
        // Returns the last chosen ratio and mode, together with the input ratio so the caller can
        // compare the two.
        setResult(RESULT_OK, Intent().apply {
            putExtra(
                "data", ResizeResult(
                    originalAspectRatio = resizeData.aspectRatio,
                    newAspectRatio = aspectRatio!!,
                    type = selectedType!!,
                )
            )
        })
        // Close the screen after a short delay
        lifecycleScope.launch {
            // The result is set at once, but finish runs 2000 ms later; the job runs in
            // lifecycleScope, so it is cancelled if the activity is destroyed first.
            delay(2000)
            finish()
        }
    }

    /**
     * Any value other than "FILL" or "FIT" deselects both labels but is still stored and passed to
     * the preview.
     */
    fun updateFillFitSelection(type: String) {
        selectedType = type
        binding.tvFill.isSelected = type == "FILL"
        binding.tvFit.isSelected = type == "FIT"
        binding.layerPreview.setResizeType(type)
    }

    fun updateAspectRatio(aspectRatio: AspectRatio) {
        this.aspectRatio = aspectRatio
        binding.layerContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // ConstraintLayout ratio string, e.g. 16 and 9 give "16: 9", so the container keeps
            // that proportion.
            dimensionRatio = "${aspectRatio.width}: ${aspectRatio.height}"
        }
        binding.tvSize.text =
            getString(R.string.dialog_template_custom_size_image_size_title, aspectRatio.width, aspectRatio.height)
        // Applies the background's transform again after the container changes shape.
        binding.layerPreview.applyTransform(resizeData.background.info)
    }

    @Parcelize
    data class ResizeData(
        val aspectRatio: AspectRatio,
        val background: ImageSource,
        val preview: Uri
    ) : Parcelable {
        /**
         * Writes the aspect ratio, then the background, then the Uri; createFromParcel must read
         * them in this same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            aspectRatio.writeToParcel(parcel, flags)
            background.writeToParcel(parcel, flags)
            parcel.writeParcelable(preview, flags)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<ResizeData> {
            /**
             * The Uri is read with !!, so a parcel holding a null Uri throws.
             */
            override fun createFromParcel(parcel: Parcel): ResizeData = ResizeData(
                AspectRatio.CREATOR.createFromParcel(parcel),
                ImageSource.createFromParcel(parcel),
                parcel.readParcelable(Uri::class.java.classLoader)!!
            )

            override fun newArray(size: Int): Array<ResizeData?> = arrayOfNulls(size)
        }
    }

    @Parcelize
    data class ResizeResult(
        val originalAspectRatio: AspectRatio,
        val newAspectRatio: AspectRatio,
        val type: String
    ) : Parcelable {
        /**
         * Writes the original ratio, then the new ratio, then the type string, matching the read
         * order in createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            originalAspectRatio.writeToParcel(parcel, flags)
            newAspectRatio.writeToParcel(parcel, flags)
            parcel.writeString(type)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<ResizeResult> {
            override fun createFromParcel(parcel: Parcel): ResizeResult = ResizeResult(
                AspectRatio.CREATOR.createFromParcel(parcel),
                AspectRatio.CREATOR.createFromParcel(parcel),
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<ResizeResult?> = arrayOfNulls(size)
        }
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
