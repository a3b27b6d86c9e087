package us.zoom.proguard

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePageController

/**
 * Controller of the phone layout's root page: the scene pager while the conference runs, the
 * blank page once it is leaving or left (events 0 and 1), the scenes again when it is ready (8).
 * The phone layout is shown only once the meeting is ready, so the scenes are the first route.
 */
class PhoneRootPageController(
    private val sdk: SdkApi,
    private val eventBus: EventBus,
    private val appCtx: Context,
) : ZmAbsComposePageController() {

    private companion object {
        /** The routes ZmPhoneRootPage registers in its NavHost. */
        const val BLANK_ROUTE = "phone_root_blank"
        const val SCENE_ROUTE = "phone_root_scene"

        const val CONF_LEAVING_EVENT = 0
        const val CONF_LEFT_EVENT = 1
        const val CONF_READY_EVENT = 8
    }

    private val routeFlow = MutableStateFlow(SCENE_ROUTE)

    /** The route shown now, as reported back by the page (null while the page is not shown). */
    var currentRoute: String? = null
        private set

    override val context: Context
        get() = appCtx

    private val confListener = object : MeetingUIObserver {
        override fun onConfStatusChangedCmd(confInstInfo: ConfInstInfo, cmd: Int, ret: Long) {
            when (cmd) {
                CONF_READY_EVENT -> routeFlow.value = SCENE_ROUTE
                CONF_LEAVING_EVENT, CONF_LEFT_EVENT -> routeFlow.value = BLANK_ROUTE
            }
        }
    }

    /** The route the root page should show. */
    fun currentRouteFlow(): StateFlow<String> = routeFlow

    fun setCurrentRoute(route: String?) {
        currentRoute = route
    }

    override fun onPrepare() {
        super.onPrepare()
        AppContext2.callbacks().meetingObservers().observe(confListener)
    }

    override fun onClear() {
        super.onClear()
        AppContext2.callbacks().meetingObservers().unobserve(confListener)
    }
}
