package us.zoom.zapp.viewmodel

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.zapp.data.ZappAppInst
import us.zoom.zapp.protos.ZappProtos

/**
 * The app state of one client instance that screens outside the app pages share: the launcher's
 * context, the app context each app page shows, and detail pages asked for from outside.
 */
class ZappExternalViewModel private constructor(val zappAppInst: ZappAppInst) {
    companion object {
        private val instances = HashMap<ZappAppInst, ZappExternalViewModel>()

        @JvmStatic
        fun getInstance(inst: ZappAppInst): ZappExternalViewModel =
            synchronized(instances) { instances.getOrPut(inst) { ZappExternalViewModel(inst) } }
    }

    /** The launcher app's context; null before the launcher loaded. */
    var zappContext: ZappProtos.ZappContext? = null
        private set

    private var currentZappContext: ZappProtos.ZappContext? = null

    private val _detailPageFlow = MutableSharedFlow<ZappProtos.ZappContext?>(replay = 1, extraBufferCapacity = 8)
    val detailPageFlow: SharedFlow<ZappProtos.ZappContext?> = _detailPageFlow

    private val _refreshFlow = MutableSharedFlow<ZappProtos.ZappContext>(extraBufferCapacity = 8)

    fun updateZappContext(context: ZappProtos.ZappContext) {
        zappContext = context
    }

    /** The launcher's context was loaded. */
    fun isAppLoaded(): Boolean = zappContext != null

    /** The renewed launcher contexts (the launcher page collects them). */
    fun refreshFlow(): SharedFlow<ZappProtos.ZappContext>? = _refreshFlow

    /** Asks the launcher to show context's detail page. */
    fun showDetailPage(context: ZappProtos.ZappContext) {
        _detailPageFlow.tryEmit(context)
    }

    /** The detail page asked for was shown: it is not shown again. */
    fun onDetailPageShown() {
        _detailPageFlow.resetReplayCache()
    }

    /** activity shows the app of context now; false when the activity is going away. */
    fun bindZappContextToActivity(activity: ZMActivity, context: ZappProtos.ZappContext): Boolean {
        if (activity.isFinishing) {
            return false
        }
        currentZappContext = context
        return true
    }

    /** The app context shown last on an app page. */
    fun getCurrentZappContext(): ZappProtos.ZappContext? = currentZappContext
}
