/*
 * Screen that lists home templates for an image whose data arrives in the launching Intent.
 * onCreate stores that data in the view model. bindData observes it and, on each non-null value,
 * shows the cutout and feeds the template categories, with per-item concepts resolved against the
 * image, into the recycler's controller. Tapping the cutout opens background removal with the
 * current data, and ActivityResultHandler receives the outcome.
 */
package ixvelio.app.valvotec.screen.home.main

import analytics.events.TemplateListEvents
import analytics.events.BackClickEvents
import android.content.Intent
import android.os.Bundle
import android.widget.ImageButton
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import analytics.events.TemplateEditorEvents
import extensions.ViewHelpers
import editor.menu.ActivityResultHandler
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ixvelio.app.valvotec.databinding.HomeTemplateBinding
import common.BaseActivity
import kotlinx.coroutines.flow.update
import extensions.collectWhileStarted
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.removebg.viewmodel.ObjectData
import app.valvotec.repository.RemoteConfigRepository
import ixvelio.app.valvotec.screen.home.view.HomeEpoxyRecyclerView
import ixvelio.app.valvotec.screen.removebg.RemoveBackgroundActivity

class HomeTemplateActivity : BaseActivity() {
    @get:JvmName("homeTemplateViewModel")
    val viewModel: HomeTemplateViewModel by viewModel()

    override fun getViewModel(): HomeTemplateViewModel = viewModel

    override val templateEvents: TemplateListEvents = TemplateListEvents.INSTANCE

    /**
     * Created on first access and touched only from the main thread, so no locking is needed.
     */
    val binding: HomeTemplateBinding by lazy(LazyThreadSafetyMode.NONE) {
        HomeTemplateBinding.inflate(layoutInflater)
    }

    /**
     * Registered while the activity is being constructed, because registration must happen before
     * the activity reaches STARTED.
     */
    val editResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            StartActivityForResult(),
            ActivityResultHandler(this, 1))

    override val proBadgeView: ImageView
        get() = binding.ivProBadgeSetting

    override val menuButton: ImageButton
        get() = binding.ibMenu

    override val recyclerView: HomeEpoxyRecyclerView
        get() = binding.rcvHomeService

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The "data" extra is required; without it the screen throws immediately.
        val data = checkNotNull(intent?.getParcelableExtra<ObjectData>("data")) { "Missing RemovingImageData" }
        viewModel._removingImageData.update { data }
        TemplateEditorEvents.scopeOf(this).launchWhenStarted { }
    }


    override fun onBind() {
        super.onBind()
        // The single-click helper keeps a quick double tap from launching the editor twice.
        ViewHelpers.setOnSingleClickListener(binding.imageContainer) {
            Firebase.analytics.logEvent("TEMPLATE_LIST_CLICK_EDIT_CUTOUT", Bundle())
            val intent = Intent(this, RemoveBackgroundActivity::class.java)
            // Passes the latest image data so the removal screen edits the current cutout.
            intent.putExtra("data", viewModel.removingImageData.value)
            this.editResultLauncher.launch(intent)
        }
        ViewHelpers.setOnSingleClickListener(binding.back) {
            BackClickEvents.Factory.create(templateEvents).log()
            finish()
        }

    }

    override fun bindData() {
        super.bindData()
        collectWhileStarted(viewModel.removingImageData, this) { removingImageData ->
            if (removingImageData != null) {
                binding.cutoutImage.setImageURI(removingImageData.imageUri)

                // Categories with null items are treated as empty. Every item except
                // "template_white_custom" loses its thumbnailPath.
                val allData = RemoteConfigRepository.loadHomeTemplates()
                    .map { category ->
                        category.copy(items = (category.items ?: emptyList()).map {
                            if (it.id == "template_white_custom") it else it.copy(thumbnailPath = null)
                        })
                    }
                // Each item's concepts are then replaced with layers resolved for this image
                // before the list goes to the controller.
                binding.rcvHomeService.homeServiceEpoxyController.setItems(allData.map { category ->
                    category.copy(items = (category.items ?: emptyList()).map {
                        it.copy(
                            concepts = resolveLayers(
                                removingImageData,
                                it
                            )
                        )
                    })
                })
            }
        }

    }

    companion object {
        const val defaultCategoryIndex = 0
    }
}
