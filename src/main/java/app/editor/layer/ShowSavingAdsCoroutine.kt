/*
 * Shows an interstitial ad for the save action and runs onComplete only if the ad call returns
 * true. Otherwise a warning snack message appears and onComplete is not called. The snack is
 * assembled through a config object that holds its view, root view and fade animations, and the
 * show and close actions are created from that config. The view is added to the window's decor
 * view, and showing it is handed to a first-layout listener on that root.
 */
package app.editor.layer

import analytics.events.AnalyticsEvent
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import app.valvotec.ads.IronSourceAdsManager
import app.valvotec.util.OnFirstLayoutListener
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.customview.SnackConfig
import ixvelio.app.valvotec.customview.SnackMessageView
import ixvelio.app.valvotec.customview.SnackShowAction
import ixvelio.app.valvotec.customview.SnackCloseAction
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity

internal class ShowSavingAdsCoroutine(
    private val onComplete: () -> Unit,
    private val activity: LayerEditorActivity,
) {
    suspend operator fun invoke() {
        // The call suspends until the ad manager returns a Boolean result for the "INT_Save_Layer"
        // placement.
        val result = IronSourceAdsManager.showInterAds("INT_Save_Layer", true)
        if (result) {
            onComplete.invoke()
        } else {
            // Launch, auto-dismiss and close-tap each log their own analytics event.
            val snackConfig = SnackConfig(SnackConfig.SnackConfigBuilder().apply {
                color = R.color.snack_warning
                message = activity.getString(R.string.toast_not_watch_ads)
                icon = R.drawable.ic_warning
                launchEvent = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_LAUNCH")
                autoDismissEvent = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS")
                tapCloseEvent = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE")
            })
            // The icon, message and color set in the builder are copied onto the newly created
            // view.
            snackConfig.snackMessageView = SnackMessageView(activity)
            snackConfig.snackMessageView.setIcon(snackConfig.icon)
            snackConfig.snackMessageView.setMessage(snackConfig.message)
            snackConfig.snackMessageView.setColor(snackConfig.color)
            // Close presses are routed through SnackCloseAction with the same config, so
            // dismissal uses the stored root view and animations.
            val viewCallback = SnackCloseAction(snackConfig)
            snackConfig.snackMessageView.setOnClosePressedListener(viewCallback)
            // When the activity has no window, the view is never added and no launch event is
            // logged, so the user sees nothing.
            val rootView: ViewGroup? =
                if (activity.window == null) null else activity.window.decorView as ViewGroup
            if (rootView != null) {
                snackConfig.rootView = rootView
                val fadeOut = AnimationUtils.loadAnimation(activity, androidx.appcompat.R.anim.abc_fade_out)
                snackConfig.fadeOutAnimation = fadeOut
                val fadeIn = AnimationUtils.loadAnimation(activity, androidx.appcompat.R.anim.abc_fade_in)
                snackConfig.fadeInAnimation = fadeIn
                // The fade-in is shortened to 100 ms, while the fade-out keeps the duration from
                // its resource.
                fadeIn.duration = 100L
                snackConfig.rootView.addView(snackConfig.snackMessageView)
                val root = snackConfig.rootView
                val showAction = SnackShowAction(snackConfig, activity)
                // SnackShowAction is not run directly here. It is passed to a global-layout
                // listener registered on the root view.
                root.viewTreeObserver.addOnGlobalLayoutListener(OnFirstLayoutListener(root, showAction))
                // The launch event is logged right after the listener is registered, not when the
                // snack actually appears.
                snackConfig.launchEvent?.log()
            }
        }
    }
}
