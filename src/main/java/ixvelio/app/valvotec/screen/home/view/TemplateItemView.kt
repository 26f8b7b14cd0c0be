/*
 * Card view that inflates its layout into itself. It holds the template, grid column and click
 * listener that TemplateCardModel binds, and sizes the preview area from the template.
 */
package ixvelio.app.valvotec.screen.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import analytics.events.TemplateEditorEvents
import ixvelio.app.valvotec.databinding.HomeTemplateItemViewBinding
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.data.template.Template

class TemplateItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.home_template_item_view, this)
    }

    /**
     * Initializers run in declaration order, so the init block has already inflated the children
     * this binding looks up.
     */
    val binding = HomeTemplateItemViewBinding.bind(this)

    lateinit var item: Template
    var gridCol: String = ""
    var clickListener: View.OnClickListener? = null

    fun applyDimensionRatio() {
        val background = binding.previewWithThumbnail
        val layoutParams = background.layoutParams as LayoutParams
        // Throws UninitializedPropertyAccessException if item has not been set yet.
        layoutParams.dimensionRatio = TemplateEditorEvents.dimensionRatio(item)
        background.layoutParams = layoutParams
    }
}
