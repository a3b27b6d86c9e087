package us.zoom.proguard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import us.zoom.zapp.data.ZappAppInst
import us.zoom.zapp.protos.ZappProtos

/**
 * The requests the apps of one client instance make through the engine (open another app, share,
 * new app info, context refreshes, title bar actions); the app pages of the instance collect them.
 */
class ZappCallBackViewModel private constructor(private val zappAppInst: ZappAppInst) {
    companion object {
        private val instances = HashMap<ZappAppInst, ZappCallBackViewModel>()

        @JvmStatic
        fun getInstance(inst: ZappAppInst): ZappCallBackViewModel =
            synchronized(instances) { instances.getOrPut(inst) { ZappCallBackViewModel(inst) } }
    }

    private val _openRequestFlow = MutableSharedFlow<JsAppActionResult>(extraBufferCapacity = 8)
    val openRequestFlow: SharedFlow<JsAppActionResult> = _openRequestFlow

    private val _openAppFlow = MutableSharedFlow<String>(extraBufferCapacity = 8)
    val openAppFlow: SharedFlow<String> = _openAppFlow

    private val _shareAppFlow = MutableSharedFlow<String>(extraBufferCapacity = 8)
    val shareAppFlow: SharedFlow<String> = _shareAppFlow

    private val _appInfoFlow = MutableSharedFlow<Pair<String, String>>(extraBufferCapacity = 8)
    val appInfoFlow: SharedFlow<Pair<String, String>> = _appInfoFlow

    private val _contextFlow = MutableSharedFlow<ZappProtos.ZappContext?>(extraBufferCapacity = 8)
    private val _titleBarActionFlow = MutableSharedFlow<ZappTitleBarAction>(extraBufferCapacity = 8)

    /** The contexts the apps asked to show again. */
    fun contextFlow(): Flow<ZappProtos.ZappContext?>? = _contextFlow

    /** The title bar actions the apps asked for. */
    fun titleBarActionFlow(): Flow<ZappTitleBarAction>? = _titleBarActionFlow

    fun onOpenApp(appId: String) {
        _openAppFlow.tryEmit(appId)
    }

    /** Tells appId's page (in inst) that the context it runs in changed. */
    fun notifyContextChangedCallBack(inst: ZappAppInst, appId: String) {
        ZappCommonHolder.get(inst).commonService().triggerJsEventOnRunningContextChange(appId)
    }
}
