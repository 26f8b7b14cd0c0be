/*
 * Base activity for the app's screens. On creation it ties the view model's subscription
 * repository to the lifecycle, starts ad setup, and observes the display and loading states that
 * drive a loading dialog and forward editor events to onEvent. It then shows a force-update or
 * update-available dialog from the remote version config. It also offers helpers that build
 * CommonDialogFragment dialogs and the save-result dialog. Those shown by showDialog,
 * showLoadingDialog and showSaveImageDoneDialog are kept in a list so that dismissAllDialogs can
 * close them together, and IronSource is paused and resumed with the activity.
 */
package app.base

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.view.Gravity
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelStoreOwner
import app.valvotec.repository.BitmapHandler
import app.valvotec.repository.RemoteConfigRepository
import app.saveimage.CommonDialogFragment
import app.saveimage.DialogAction
import app.saveimage.LoadingDialogFragment
import app.saveimage.SaveImageDialog
import timber.log.Timber
import com.ironsource.mediationsdk.IronSource
import state.EditorEvent
import dependencies.ViewModelResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import utils.isTrue
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.data.SaveImageResult
import ixvelio.app.valvotec.data.VersionConfig
import ixvelio.app.valvotec.screen.home.main.HomeActivity

open class BaseActivity : ActivityBase() {

    /**
     * Filled on first access by ViewModelDelegate, which resolves a BaseViewModel from this
     * activity's view model store; onCreate reaches it only through getViewModel, so a subclass
     * override of getViewModel replaces it everywhere.
     */
    private val viewModelLazy = lazy(ViewModelDelegate(this))

    open fun getViewModel(): BaseViewModel = viewModelLazy.value

    /**
     * Dialogs that dismissAllDialogs closes together. Entries can be null because they come from
     * the nullable currentDialog, loadingDialog and saveImageDialog, and each entry stays listed
     * until the list is cleared.
     */
    private val dialogs = ArrayList<DialogFragment?>()
    private var currentDialog: CommonDialogFragment? = null
    @JvmField var isSampleImage = false
    /**
     * Set by showLoadingDialog. Only a Stop with success clears it, so a failed Stop dismisses the
     * fragment but leaves this reference pointing at it until the next showLoadingDialog.
     */
    @JvmField var loadingDialog: LoadingDialogFragment? = null
    /**
     * The last save dialog shown. The home, new-image and share callbacks are built with a null
     * dialog, so they act on whatever this holds when they run.
     */
    var saveImageDialog: SaveImageDialog? = null

    /**
     * Receives every non-null resultEvent from displayState. The default ignores it, so a screen
     * overrides it to react to editor events.
     */
    open fun onEvent(event: EditorEvent) {}
    
    /**
     * Error and version dialogs are never added to the list, so they stay open through this call.
     */
    fun dismissAllDialogs() {
        dialogs.forEach { it?.dismiss() }
        dialogs.clear()
    }

    fun showSaveImageDoneDialog(result: SaveImageResult?) {
        // Returns early while the activity is below STARTED, for example stopped in the
        // background; no vibration, analytics event or dialog happens then.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        // The overload used on O and later does not exist below API 26, so older devices get a
        // fixed 20 ms vibration instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationPattern.create())
        } else {
            vibrator.vibrate(20)
        }
        val bundle = Bundle()
        bundle.putString("session_id", "")
        bundle.putString("image_id", "")
        Firebase.analytics.logEvent("POPUP_SAVED_IMAGE_LAUNCH", bundle)
        val saveImageDialog = SaveImageDialog()
        // With a null result the uri is null and getImageSize also receives null.
        saveImageDialog.imageUri = result?.savedUri
        saveImageDialog.imageSize = BitmapHandler.getImageSize(result?.savedUri)
        this.saveImageDialog = saveImageDialog
        saveImageDialog.show(supportFragmentManager, "")
        this.saveImageDialog?.let {
            ShowSaveResultCallback(result)
        }
        // Each callback gets a null dialog and resolves this.saveImageDialog only when pressed. A
        // later call of this method therefore redirects the callbacks of the earlier dialog to the
        // new one.
        this.saveImageDialog?.onHomeCallback = GoHomeCallback(null, null, this)
        this.saveImageDialog?.onNewImageCallback = NewImageCallback(null, null, this, result)
        this.saveImageDialog?.onShareCallback = ShareCallback(null, null, this)
        this.saveImageDialog?.onCancelCallback = CancelCallback(null, null)
        dialogs.add(this.saveImageDialog)
    }

    /**
     * Bottom dialog with a positive and a negative button that back presses and outside touches
     * cannot dismiss. It replaces currentDialog and is tracked, so an earlier dialog is then
     * reachable only through the list.
     */
    fun showDialog(
        iconRes: Int? = null,
        title: String = "",
        message: String?,
        cancelText: String = getString(R.string.common_cancel),
        okText: String = getString(R.string.common_ok),
        confirmCallback: () -> Unit,
        cancelCallback: (() -> Unit)? = null
    ) {
        // Both wrappers ignore the dialog passed to onAction. With a null cancelCallback, the
        // cancel button runs nothing.
        val positiveAction = OkButtonListener(okText, confirmCallback)
        val negativeAction = CancelButtonListener(cancelText, cancelCallback)
        currentDialog = CommonDialogFragment().apply {
            this.title = title
            this.message = message
            this.title = title
            this.positiveAction = positiveAction
            this.negativeAction = negativeAction
            this.isCancelable = false
            this.iconRes = iconRes
            this.gravity = Gravity.BOTTOM
            this.onDismissListener = null
        }
        currentDialog?.show(supportFragmentManager, null)
        dialogs.add(currentDialog)
    }

    // errorType: 1 = no connection, 2 = unknown error, 3 = timeout
    fun showErrorDialog(errorType: Int, message: String?, retryCallback: ((Dialog?) -> Any?)?) {
        // Types 1, 2 and 3 each pick a title, body and icon, and any other value throws
        // NoWhenBranchMatchedException before anything is shown. For example, errorType 3 gives
        // the timeout title and body with the server-outage icon.
        val dialogTitle = when (errorType) {
            1 -> R.string.popup_error_no_connection_title
            2 -> R.string.popup_error_unknown_title
            3 -> R.string.popup_error_timeout_title
            else -> throw NoWhenBranchMatchedException()
        }

        val dialogMessage = when (errorType) {
            1 -> R.string.popup_error_no_connection_body
            2 -> R.string.popup_error_unknown_body
            3 -> R.string.popup_error_timeout_body
            else -> throw NoWhenBranchMatchedException()
        }

        val dialogIconRes = when (errorType) {
            1 -> R.drawable.ic_connection_lost
            2 -> R.drawable.ic_connectivity_error
            3 -> R.drawable.ic_server_outage
            else -> throw NoWhenBranchMatchedException()
        }

        // Connection loss and unknown errors (1 and 2) offer retry and close buttons. A timeout
        // (3) gets a got-it label and R.string.empty for the secondary button.
        val okText = when (errorType) {
            1, 2 -> R.string.common_retry
            else -> R.string.common_got_it
        }

        val cancelText = when (errorType) {
            1, 2 -> R.string.common_close
            else -> R.string.empty
        }

        // With a null retryCallback, pressing the primary button runs nothing.
        val positiveAction = ErrorRetryAction(this, okText, retryCallback)
        val negativeAction = ErrorCloseAction(this, cancelText)

        // Not added to dialogs, so dismissAllDialogs and showLoadingDialog leave it open. The
        // type's default body is used only when message is null.
        CommonDialogFragment().apply {
            this.title = this@BaseActivity.getString(dialogTitle)
            this.message = message ?: this@BaseActivity.getString(dialogMessage)
            this.title = this@BaseActivity.getString(dialogTitle)
            this.positiveAction = positiveAction
            this.negativeAction = negativeAction
            this.isCancelable = false
            this.iconRes = dialogIconRes
            this.gravity = Gravity.BOTTOM
            this.onDismissListener = null
        }.show(supportFragmentManager, null)
    }

    /**
     * Error dialog with the given texts and a single button run by action; like the typed error
     * dialog it is not cancelable and not tracked.
     */
    fun showErrorDialog(title: String, message: String, action: DialogAction) {
        // The icon is always the connectivity-error drawable, whatever the title says.
        CommonDialogFragment().apply {
            this.title = title
            this.message = message
            this.positiveAction = action
            this.negativeAction = null
            this.isCancelable = false
            this.iconRes = R.drawable.ic_connectivity_error
            this.gravity = Gravity.BOTTOM
            this.onDismissListener = null
        }.show(supportFragmentManager, null)
    }

    /**
     * Message with a single OK button that runs confirmCallback.
     */
    fun showConfirmDialog(title: String, message: String?, confirmCallback: () -> Unit) {
        // Goes through showDialog with the default OK label and no cancel callback, so this dialog
        // is also tracked and becomes currentDialog.
        showDialog(title = title, message = message, cancelText = "", confirmCallback = confirmCallback)
    }

    /**
     * Guarded form of showLoadingDialog for callers that may run while the activity is stopped;
     * below STARTED nothing is shown.
     */
    fun showLoadingDialogIfStarted(withTitle: String) {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        showLoadingDialog(withTitle)
    }

    fun showLoadingDialog(withTitle: String) {
        // Closes every tracked dialog first, including an earlier loading dialog, so a new loading
        // dialog never stacks on a tracked one.
        dismissAllDialogs()
        loadingDialog = LoadingDialogFragment().apply {
            // The title travels in the fragment's arguments under dialog_title, which the
            // framework keeps when the fragment is recreated, unlike a plain field.
            val bundle = Bundle()
            bundle.putString("dialog_title", withTitle)
            arguments = bundle
        }
        loadingDialog?.show(supportFragmentManager, "LoadingDialogFragment")
        dialogs.add(loadingDialog)
    }

    class OkButtonListener(
        private val label: String,
        private val callback: () -> Unit
    ) : DialogAction {
        override fun getLabel(): String = label

        override fun onAction(dialog: Dialog) {
            callback.invoke()
        }
    }

    class CancelButtonListener(
        private val label: String,
        private val callback: (() -> Unit)?
    ) : DialogAction {
        override fun getLabel(): String = label

        override fun onAction(dialog: Dialog) {
            callback?.invoke()
        }
    }

    /**
     * Passed to lazy(), so the resolution runs on the first getViewModel call rather than at
     * construction, when the activity is not yet attached and has no usable store.
     */
    private class ViewModelDelegate(private val owner: ViewModelStoreOwner) : () -> BaseViewModel {
        override fun invoke(): BaseViewModel = ViewModelResolver.resolveViewModel(owner, null, BaseViewModel::class, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each screen asks the store for the user's purchases while it lives.
        lifecycle.addObserver(getViewModel().subscriptionRepository)
        // Runs in the lifecycle scope, so it is cancelled if the activity is destroyed first;
        // initAds returns at once once the ads manager reports it is initialised.
        lifecycleScope.launch {
            InterstitialAdsPreload.preInitAds(this@BaseActivity)
        }

        lifecycleScope.launch(Dispatchers.Main) {
            // Observed with the activity's lifecycle, so updates arrive only while it is started
            // and the observer goes with the activity.
            getViewModel().displayState.observe(this@BaseActivity) { displayData ->
                if (displayData == null) {
                    return@observe
                }
                // Every non-null display state reopens the loading dialog with the selected step's
                // text, which closes the other tracked dialogs. For example, a state carrying
                // DeselectStep shows the loading dialog, dismisses it again, and then passes the
                // event to onEvent.
                val loadingDialogData = displayData.selectedStep.loadingDialogData
                val resultEvent = displayData.resultEvent
                showLoadingDialog(loadingDialogData)
                if (resultEvent == null) {
                    return@observe
                }

                if (resultEvent is EditorEvent.DeselectStep) {
                    loadingDialog?.dismiss()
                }
                onEvent(resultEvent)
            }
        }

        lifecycleScope.launch(Dispatchers.Main) {
            // Loading replaces the tracked dialogs with a new loading dialog titled by the state;
            // any other non-null state that is not Stop is ignored.
            getViewModel().editorLoadingState.observe(this@BaseActivity) {
                if (it == null) return@observe
                if (it is EditorLoadingState.Loading) {
                    showLoadingDialog(it.title)
                } else if (it is EditorLoadingState.Stop) {
                    if (it.success) {
                        loadingDialog?.dismiss()
                        loadingDialog = null
                    } else {
                        loadingDialog?.dismiss()
                    }
                }
            }
        }

        // Read from the launching intent on every creation; getBooleanExtra falls back to false
        // when the extra is absent.
        isSampleImage = intent?.getBooleanExtra("ARG_IS_SAMPLE_IMAGE", false).isTrue()
        // A force update takes priority over the update-available prompt. The update-available
        // prompt is shown only when this activity is a HomeActivity, so other screens never prompt
        // for an optional update.
        val versionConfig: VersionConfig? = RemoteConfigRepository.loadVersionConfig()
        if (versionConfig != null && versionConfig.isForceUpdate.isTrue()) {
            val forceTitle = versionConfig.title ?: getString(R.string.popup_force_update_title)
            val forceMessage = versionConfig.message ?: getString(R.string.popup_force_update_body)
            val forceUrl = versionConfig.url
            val forceUpdateAction = ForceUpdateAction(this, forceUrl)
            // No secondary button and not cancelable, so ForceUpdateAction is the only way to
            // leave this dialog. Like the error dialogs, it is not tracked.
            CommonDialogFragment().apply {
                this.title = forceTitle
                this.message = forceMessage
                this.title = forceTitle
                this.positiveAction = forceUpdateAction
                this.negativeAction = null
                this.isCancelable = false
                this.iconRes = null
                this.gravity = Gravity.BOTTOM
                this.onDismissListener = null
            }.show(supportFragmentManager, null)
        } else if (versionConfig != null && versionConfig.isNewUpdate.isTrue() && this is HomeActivity) {
            val updateTitle = versionConfig.title ?: getString(R.string.popup_update_available_title)
            // A remote message is used as it is. Otherwise the string resource is formatted with
            // latestAppVersion from the fetch config and rendered as HTML in compact mode.
            val updateMessage: CharSequence = versionConfig.message ?: HtmlCompat.fromHtml(
                getString(
                    R.string.popup_update_available_body,
                    RemoteConfigRepository.loadFetchConfig().latestAppVersion ?: ""
                ),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
            val updateUrl = versionConfig.url
            val updateAction = UpdateAction(this, updateUrl)
            val laterAction = LaterAction(this)
            val updateDismissListener = UpdateDismissListener(this)
            // Unlike the force dialog, this one can be cancelled, and it has a Later button;
            // UpdateDismissListener is set as its dismiss listener.
            CommonDialogFragment().apply {
                this.title = updateTitle
                this.message = updateMessage
                this.title = updateTitle
                this.positiveAction = updateAction
                this.negativeAction = laterAction
                this.isCancelable = true
                this.iconRes = null
                this.gravity = Gravity.BOTTOM
                this.onDismissListener = updateDismissListener
            }.show(supportFragmentManager, null)
        } else {
            lifecycleScope.launch(Dispatchers.Main) {
                delay(200L)
            }
        }
    }

    /**
     * IronSource follows this activity's pause and resume. Any exception it throws is logged and
     * swallowed, so the lifecycle callback still completes.
     */
    override fun onPause() {
        super.onPause()
        try {
            IronSource.onPause(this)
        } catch (ex: Exception) {
            Timber.e(ex)
        }
    }

    public override fun onResume() {
        super.onResume()
        try {
            IronSource.onResume(this)
        } catch (ex: Exception) {
            Timber.e(ex)
        }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

}
