package us.zoom.proguard

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import us.zoom.zapp.protos.ZappProtos
import us.zoom.zapp.view.ZappContainerLayout

/**
 * The launcher page's link to the app engine: the engine's answers for the instance (launcher
 * context, install requests, authorization results, launch mode, detail pages) arrive here as the
 * instance's default common callback UI, and the page's listeners hear of app-level changes.
 */
class ZappCommonViewModel : ViewModel() {
    /** What the launcher page is told of the apps it shows. */
    interface Listener {
        fun onZappContextChanged(zappContext: ZappProtos.ZappContext?)

        fun onRefreshApp(appId: String)

        fun onDisplayedAppChanged(tabContainer: ZappContainerLayout)

        fun onClose()

        fun onRefresh()
    }

    private val listeners = mutableListOf<Listener>()

    /** The launcher contexts the engine sent. */
    val zappContextEvent = ZappLiveData<ZappProtos.ZappContext>()

    /** The engine asks the user to add an app first. */
    val authInfoEvent = ZappLiveData<ZappProtos.ZappAuthInfo>()

    private val _launchModeFlow = MutableSharedFlow<Int>(extraBufferCapacity = 8)
    val launchModeFlow: SharedFlow<Int> = _launchModeFlow

    private val _detailPageFlow = MutableSharedFlow<ZappProtos.ZappContext?>(extraBufferCapacity = 8)
    val detailPageFlow: SharedFlow<ZappProtos.ZappContext?> = _detailPageFlow

    private val _authResultFlow = MutableSharedFlow<ZappProtos.ZappAuthorizeResult>(extraBufferCapacity = 8)
    val authResultFlow: SharedFlow<ZappProtos.ZappAuthorizeResult> = _authResultFlow

    val eventTracker = ZappEventTracker()

    /** The launcher app's context in use. */
    var zappContext: ZappProtos.ZappContext? = null
        private set

    /** The headers the launcher's pages are loaded with. */
    var httpsHeaders: Map<String, String> = emptyMap()
        private set

    fun addListener(listener: Listener) {
        synchronized(listeners) {
            if (!listeners.contains(listener)) listeners.add(listener)
        }
    }

    fun removeListener(listener: Listener) {
        synchronized(listeners) { listeners.remove(listener) }
    }

    private fun forEachListener(block: (Listener) -> Unit) {
        synchronized(listeners) { listeners.toList() }.forEach(block)
    }

    fun updateZappContext(zappContext: ZappProtos.ZappContext) {
        this.zappContext = zappContext
    }

    fun updateHttpsHeaders(headers: Map<String, String>) {
        httpsHeaders = HashMap(headers)
    }

    // The engine's callbacks for the instance.

    /** The launcher app's context to show. */
    fun onLauncherContext(context: ZappProtos.ZappContext) {
        zappContextEvent.postValue(context)
    }

    /** An app's context changed (e.g. it was added): the listeners open or install it. */
    fun onZappContextChanged(context: ZappProtos.ZappContext?) {
        forEachListener { it.onZappContextChanged(context) }
    }

    fun onAuthInfo(authInfo: ZappProtos.ZappAuthInfo) {
        authInfoEvent.postValue(authInfo)
    }

    fun onAuthResult(result: ZappProtos.ZappAuthorizeResult) {
        _authResultFlow.tryEmit(result)
    }

    fun onDisplayedAppChanged(container: ZappContainerLayout) {
        forEachListener { it.onDisplayedAppChanged(container) }
    }
}
