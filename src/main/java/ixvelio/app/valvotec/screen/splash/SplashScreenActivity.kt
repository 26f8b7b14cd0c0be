/*
 * Shows the launch screen, mirrors the view model's loading flag in a progress view and, once the
 * view model emits a navigation state, hands the matching home or onboarding action to
 * ViewHelpers.runLater with the root view. onCreate must assign the binding before the collectors
 * and viewModel.start are set up, since both collectors read it. onPause and onResume pass
 * lifecycle events to IronSource, and onResume may also start a background service.
 */
package ixvelio.app.valvotec.screen.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import extensions.ViewHelpers
import base.ScreenActivity
import com.ironsource.mediationsdk.IronSource
import ixvelio.app.valvotec.databinding.ActivitySplashScreenBinding
import extensions.launchAndRepeatOnLifecycleStarted
import extensions.makeStatusBarTransparent
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber
import org.koin.androidx.viewmodel.ext.android.viewModel
import ixvelio.app.valvotec.IxveLioApplication
import ixvelio.app.valvotec.util.AliveMonitorService
import viewmodel.GoToHomeAction
import viewmodel.GoToOnboardingAction
import viewmodel.SplashViewModel

class SplashScreenActivity : ScreenActivity() {
    private val viewModel by viewModel<SplashViewModel>()
    private lateinit var binding: ActivitySplashScreenBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        makeStatusBarTransparent()
        // Opened again from the launcher while a task is already running: keep that task
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.action != null
            && intent.action.equals(Intent.ACTION_MAIN)
        ) {
            // Returning here leaves binding uninitialized, so none of the setup below may run in
            // this case.
            finish()
            return
        }
        binding = ActivitySplashScreenBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
        launchAndRepeatOnLifecycleStarted {
            // collectLatest cancels the handling of an older value once a newer one arrives.
            viewModel.loadingState.collectLatest {
                binding.loadingProgress.isVisible = it
            }
        }
        launchAndRepeatOnLifecycleStarted {
            viewModel.navigationState.collectLatest {
                // Only the two navigation states trigger an action; any other value is ignored.
                when (it) {
                    SplashViewModel.NavigationState.GoToOnboarding -> {
                        ViewHelpers.runLater(binding.root, GoToOnboardingAction(this@SplashScreenActivity))
                    }

                    SplashViewModel.NavigationState.GoToHome -> {
                        ViewHelpers.runLater(binding.root, GoToHomeAction(this@SplashScreenActivity))
                    }

                    else -> {
                        // other states need no navigation
                    }
                }
            }
        }
        viewModel.start(this)
    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        // The flag defaults to true, so the service is started on every resume until
        // "first_launch" is stored as false.
        if (IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                .getBoolean("first_launch", true)
        ) {
            // A RuntimeException from startService is logged and swallowed, so onResume still
            // reaches IronSource.onResume.
            try {
                startService(Intent(this, AliveMonitorService::class.java))
            } catch (e: RuntimeException) {
                Timber.tag("LogService")
                Timber.e(null as Throwable?, "unable to start service")
            }
        }
        IronSource.onResume(this)
    }
}
