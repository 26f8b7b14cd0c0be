package viewmodel

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.valvotec.repository.RemoteConfigRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fetches the remote config while the splash shows its progress, then moves on to home.
 */
class SplashViewModel : ViewModel() {
    sealed class NavigationState {
        object GoToOnboarding : NavigationState()
        object GoToHome : NavigationState()
    }

    private val _loadingState = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> = _loadingState

    private val _navigationState = MutableStateFlow<NavigationState?>(null)
    val navigationState: StateFlow<NavigationState?> = _navigationState

    fun start(activity: Activity) {
        viewModelScope.launch {
            // Loading stays true for the whole fetch and is cleared before navigation is set.
            _loadingState.value = true
            // The fetch waits on Firebase tasks, which must not be awaited on the main thread
            withContext(Dispatchers.IO) { RemoteConfigRepository.fetchRemoteConfig() }
            _loadingState.value = false
            // Always home. The value stays set, so a screen that collects again sees it again. If
            // viewModelScope is cancelled first, it is never set.
            _navigationState.value = NavigationState.GoToHome
        }
    }
}
