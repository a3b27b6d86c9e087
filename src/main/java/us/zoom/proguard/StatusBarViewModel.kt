/*
 * Keeps a StateFlow telling whether the device has an internet-capable network. The state starts
 * from a direct query. A default-network callback registered at construction then updates it, and
 * onCleared unregisters that callback.
 */
package us.zoom.proguard

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** What the status bar shows: whether the app is active, i.e. the device has a working internet connection. */
data class StatusBarUiState(private val active: Boolean) {
    fun isActive(): Boolean = active
}

/** Follows the device's connection and publishes it as the status bar's state. */
class StatusBarViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Declared before uiState because uiState's initial value calls isOnline, which reads this
     * field. When the service is null, no callback is registered and the state stays inactive.
     */
    private val connectivity = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    private val uiState = MutableStateFlow(StatusBarUiState(isOnline()))

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            uiState.value = StatusBarUiState(true)
        }

        override fun onLost(network: Network) {
            // After a loss it queries the active network again rather than assuming offline, since
            // another network may already be active.
            uiState.value = StatusBarUiState(isOnline())
        }
    }

    init {
        connectivity?.registerDefaultNetworkCallback(callback)
    }

    fun getUiState(): StateFlow<StatusBarUiState> = uiState.asStateFlow()

    private fun isOnline(): Boolean {
        val manager = connectivity ?: return false
        // No active network, or no capabilities for it, counts as offline.
        val caps = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    override fun onCleared() {
        connectivity?.unregisterNetworkCallback(callback)
    }
}
