/*
 * Lets the user pick an image from the device's albums or take a new photo with the camera. Once
 * permissions are held, setupLoader collects the album list from the view model into
 * AlbumPickerController, keeps or chooses the current album, and hands it to startLoadImages.
 * startLoadImages streams that album's images into the ImagePickerController grid. Both the loader
 * and onAlbumSelected go through startLoadImages, which cancels the previous image job first, so
 * only one album feeds the grid at a time. A camera capture first stores its temp File in the view
 * model, and an IronSource banner is loaded on each resume and destroyed on each pause.
 */
package ixvelio.app.valvotec.screen.picker

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.animation.RotateAnimation
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.valvotec.ads.IronSourceAdsManager
import app.base.BaseActivity
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import ixvelio.app.valvotec.databinding.ActivityImagePickerBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import timber.log.Timber
import media.Album
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.valvotec.repository.BitmapHandler
import app.valvotec.repository.RemoteConfigRepository
import app.saveimage.BackClickListener
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.customview.SnackPermissionPickerPlanCutoutClickListener
import java.io.File
import java.io.IOException

class ImagePickerActivity : BaseActivity(), ImagePickerController.PickerListener,
    AlbumPickerController.AlbumSelectionListener {
    /**
     * Set in onCreate and nulled in onDestroy; members read it with !!, so they must only run
     * between those two calls.
     */
    @JvmField var binding: ActivityImagePickerBinding? = null

    lateinit var imagePickerController: ImagePickerController
    private lateinit var albumPickerController: AlbumPickerController
    private val pickerViewModel by viewModel<ImagePickerViewModel>()
    private val permissionHelper by lazy { PermissionHelper(this) }
    /**
     * Holds the collector for the album now shown; each call to startLoadImages replaces it.
     */
    private var imagesJob: Job? = null
    private var loaderJob: Job? = null
    private var bannerLayout: IronSourceBannerLayout? = null

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity is started. Only RESULT_OK reaches the view model, so a cancelled capture does
     * nothing here.
     */
    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                getViewModel().onCameraResult()
            }
        }

    override fun getViewModel(): ImagePickerViewModel = pickerViewModel

    /* Toggle between showing/hiding the album panel */
    fun animateAlbumToggle(show: Boolean) {
        binding!!.layoutAlbum.isVisible = show
        // Full 180° flip
        val from = if (show) 0f else -180f
        val to = if (show) -180f else 0f
        val rotate = RotateAnimation(
            from, to,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 200L
            fillAfter = true
        }
        binding!!.ivToggle.startAnimation(rotate)
    }

    fun setupLoader() {
        if (loaderJob?.isCancelled == true) {
            loaderJob?.cancel()
        }
        lifecycleScope.launch {
            // The block runs each time the activity reaches STARTED and is cancelled on STOP,
            // together with the loader launched inside it.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A loader that was created but never started is started instead of launching a new one
                val job = loaderJob
                // After a stop, the old loader was cancelled with the block, so this check fails
                // and a fresh collector is launched.
                if (job != null && !job.isCancelled &&
                    loaderJob?.isActive != true && loaderJob?.isCompleted != true
                ) {
                    loaderJob?.start()
                    return@repeatOnLifecycle
                }
                loaderJob = launch {
                    getViewModel().albums
                        .catch { exception -> Timber.e(exception) }
                        .collect { list ->
                            albumPickerController.albums = list
                            albumPickerController.requestModelBuild()

                            // An empty album list still rebuilds the album panel but leaves the
                            // image grid and the selected album untouched.
                            val albums = albumPickerController.albums.ifEmpty { null }
                                ?: return@collect

                            val current = imagePickerController.album

                            // The current album is kept if its id is still in the new list. On the
                            // first load current is null, so the first album is chosen; if the
                            // current album has disappeared, the first album is also used.
                            val selected = albums.firstOrNull { it.id == current?.id }
                                ?: albums.firstOrNull()
                                ?: return@collect

                            imagePickerController.album = selected
                            // Every album emission restarts image loading, even when the selected
                            // album is unchanged.
                            startLoadImages(selected)
                        }
                }
            }
        }
    }

    private fun startLoadImages(album: Album) {
        // The previous album's collector is cancelled, so only the chosen album fills the grid.
        imagesJob?.cancel()
        imagesJob = lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each re-entry to STARTED starts a new collector for this album.
                launch {
                    getViewModel().getImages(album.id)
                        .collect {
                            imagePickerController.submitData(it)
                        }
                }
            }
        }
    }

    override fun onCameraClick() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Returns silently when no app can handle the capture intent.
        if (intent.resolveActivity(packageManager) == null) return

        val imageFile = try {
            val viewModel = getViewModel()
            // A null suffix makes Java use ".tmp". The file lives in the app's external Pictures
            // directory.
            val file = File.createTempFile(
                "snap_edit_camera",
                null,
                BitmapHandler.context().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            )
            // Stored before launch so that onCameraResult can find the file the camera writes
            // into.
            viewModel.tempFile = file
            file
        } catch (exception: IOException) {
            // A Timber tag applies only to the next log call, which is the error just below.
            Timber.tag("LogService")
            Timber.e(exception, "Unable to create camera temp file")
            null
        }

        imageFile ?: return

        // The authority must match a FileProvider declared for the app; otherwise getUriForFile
        // throws IllegalArgumentException.
        val imageUri = FileProvider.getUriForFile(
            this@ImagePickerActivity,
            "ixvelio.app.valvotec.fileprovider",
            imageFile
        )

        // The camera app writes the full image to this URI, and the RESULT_OK callback then calls
        // onCameraResult() on the view model.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        cameraLauncher.launch(intent)
    }

    override fun onAlbumSelected(album: Album) {
        animateAlbumToggle(false)

        // Setting the album before loading means the loader's next emission keeps this choice
        // through the id match.
        imagePickerController.album = album
        binding!!.tvTitle.text = album.name
        startLoadImages(album)
    }

    override fun onImageClick(uri: Uri) {
        isSampleImage = false
        // Selection handling runs on Dispatchers.Default, off the main thread.
        lifecycleScope.launch(Dispatchers.Default) {
            HandleImageSelectedCoroutine(this@ImagePickerActivity, uri, null).invokeSuspend(Unit)
        }
    }

    override fun onBackPressed() {
        // If album list is open, close it instead of finishing activity
        if (binding!!.layoutAlbum.isVisible) {
            animateAlbumToggle(show = false)
            return
        }

        // Logged only when the back press really leaves the picker, not when it just closes the
        // album panel.
        Firebase.analytics.logEvent("IMAGE_PICKER_CLICK_BACK", Bundle())
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImagePickerBinding.inflate(layoutInflater)

        Firebase.analytics.logEvent("IMAGE_PICKER_LAUNCH", Bundle())
        setContentView(binding!!.root)
        ConstraintSet().apply {
            clone(binding!!.root)
        }

        imagePickerController = ImagePickerController(applicationContext, this)

        albumPickerController = AlbumPickerController()
        albumPickerController.setListener(this)

        binding!!.let {
            it.rvGallery.apply {
                setController(imagePickerController)
                setItemSpacingRes(R.dimen.space_tiny)
                // Three columns of images.
                layoutManager = GridLayoutManager(this@ImagePickerActivity, 3)
            }

            it.rvAlbum.layoutManager = LinearLayoutManager(this@ImagePickerActivity)
            it.rvAlbum.setController(albumPickerController)

            it.layoutSelectedAlbum.setOnClickListener(SelectedAlbumClickListener(this))
            it.layoutAlbum.setOnClickListener(SnackPermissionPickerPlanCutoutClickListener(this, 2))
            it.ibBack.setOnClickListener(BackClickListener(this, 1))
        }

        imagePickerController.addLoadStateListener(ControllerRefreshAction(this)::invoke)

        // The loader starts here only when permissions are already held; otherwise the request is
        // made with PermissionGrantedAction as its callback.
        if (!permissionHelper.hasPermissions()) {
            permissionHelper.requestPermissions(PermissionGrantedAction(this))
        } else {
            setupLoader()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Banners are torn down on every pause and rebuilt on the next resume.
        bannerLayout?.let { IronSource.destroyBanner(it) }
    }

    override fun onResume() {
        super.onResume()
        if (RemoteConfigRepository.isAdMobEnabled()) {
            val banner = IronSourceAdsManager.loadBanner(
                activity = this,
                adSpot = "Banner_GallerySelect",
                bannerCallback = BannerAdListener(this)
            )
            // loadBanner may return null. In that case the ad container keeps whatever views it
            // already had, and bannerLayout becomes null.
            if (banner != null) {
                binding!!.adView.removeAllViews()
                binding!!.adView.addView(banner)
            }
            bannerLayout = banner
        }
    }

    companion object {
        const val STATE_NONE = 0
    }
}
