package common

import analytics.events.TemplateEvents
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.ImageButton
import android.widget.ImageView
import app.home.template.BitmapCacheOwner
import app.removebg.viewmodel.ObjectData
import ixvelio.app.valvotec.data.HomeTemplateCategory
import ixvelio.app.valvotec.data.template.Concept
import ixvelio.app.valvotec.data.template.Image
import ixvelio.app.valvotec.data.template.Position
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import ixvelio.app.valvotec.screen.home.list.TemplateListActivity
import ixvelio.app.valvotec.screen.home.view.HomeEpoxyRecyclerView
import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity
import ixvelio.app.valvotec.screen.setting.SettingActivity
import kotlinx.coroutines.Job
import timber.log.Timber

/**
 * Base of the screens that show rows of templates: it wires the rows' clicks, the pro badge and
 * the menu, and caches the concept bitmaps the template previews draw.
 */
abstract class BaseActivity : app.base.BaseActivity(), BitmapCacheOwner {

    override val context: BaseActivity
        get() = this
    override val loadingJobs = LinkedHashMap<String, Job>()
    override val bitmapCache = LinkedHashMap<String, Bitmap>()

    /** Views a screen may have; a screen without one leaves it null. */
    open val proBadgeView: ImageView?
        get() = null
    open val menuButton: ImageButton?
        get() = null
    open val recyclerView: HomeEpoxyRecyclerView?
        get() = null
    open val templateEvents: TemplateEvents?
        get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        templateEvents?.launchEvent()?.log()
        setupListeners()
        onBind()
        bindData()
    }

    open fun onBind() {}

    open fun bindData() {}

    open fun setupListeners() {
        recyclerView?.homeServiceEpoxyController?.let { controller ->
            controller.setCallback(clickHandler<Template> { template ->
                templateEvents?.templateEvent(template.id)?.log()
                onTemplateSelected(template)
            })
            controller.setSeeAllCallback(clickHandler<HomeTemplateCategory> { category ->
                templateEvents?.seeAllTemplateEvent(category.id)?.log()
                openTemplateList(category)
            })
            controller.setMoreCallback(clickHandler<HomeTemplateCategory> { category ->
                templateEvents?.moreTemplateEvent(category.id)?.log()
                openTemplateList(category)
            })
        }
        proBadgeView?.setOnClickListener {
            templateEvents?.proButtonEvent()?.log()
            startActivity(PremiumPlanActivity.PremiumPlanLauncher.createIntent(this, "home_pro_icon"))
        }
        menuButton?.setOnClickListener {
            templateEvents?.settingEvent()?.log()
            openSettings()
        }
    }

    private fun <T> clickHandler(block: (T) -> Unit): Function1<T, Unit> =
        object : Function1<T, Unit> {
            override fun invoke(item: T) = block(item)
        }

    open fun onTemplateSelected(template: Template) {
        openTemplate(template)
    }

    /** Opens the template in the layer editor. */
    open fun openTemplate(template: Template) {
        startActivity(Intent(this, LayerEditorActivity::class.java).putExtra("data", template))
    }

    /** Opens the full list of one category. */
    open fun openTemplateList(category: HomeTemplateCategory) {
        startActivity(Intent(this, TemplateListActivity::class.java).putExtra("data", category))
    }

    open fun openSettings() {
        startActivity(Intent(this, SettingActivity::class.java))
    }

    /**
     * The bitmap behind a concept's url, from the cache or loaded once; null when loading failed.
     */
    suspend fun getBitmap(url: String): Bitmap? =
        with(BitmapCacheOwner.BitmapCacheHelpers) { loadConceptBitmap(url) }

    /**
     * The template's layers with the cut-out image in place of each replaceable layer. A template
     * without one gets the cut-out as a new centred layer.
     */
    fun resolveLayers(data: ObjectData, template: Template): List<Concept> {
        val uri = data.imageUri ?: return template.concepts
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        if (options.outWidth <= 0 || options.outHeight <= 0) return template.concepts
        val ratio = options.outWidth.toFloat() / options.outHeight
        // The cut-out keeps its own ratio inside the box of the layer it replaces.
        fun fitted(width: Int, height: Int): Image {
            val fittedWidth = minOf(width.toFloat(), height * ratio)
            return Image(uri.path, "bitmap", fittedWidth.toInt(), (fittedWidth / ratio).toInt())
        }
        return if (template.concepts.any { it.isReplaceable == true }) {
            template.concepts.map {
                if (it.isReplaceable == true) it.copy(image = fitted(it.image.width, it.image.height)) else it
            }
        } else {
            template.concepts + Concept(
                id = "main_layer",
                image = fitted(template.aspectRatio.width, template.aspectRatio.height),
                label = "Image",
                position = Position(),
                isReplaceable = true
            )
        }
    }
}
