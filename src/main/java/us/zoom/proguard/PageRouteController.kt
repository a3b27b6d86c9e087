package us.zoom.proguard

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePageController

/**
 * Controller of the tablet layout's right panel: the route the panel's NavHost shows. The panel
 * starts on its blank page; an empty route (panel closed) keeps the last one.
 */
class PageRouteController(
    private val sdk: SdkApi,
    private val eventBus: EventBus,
    private val appCtx: Context,
) : ZmAbsComposePageController() {

    private companion object {
        /** The blank route ZmTabletRightSidePage registers. */
        const val BLANK_ROUTE = "side_blank_route"
    }

    private val routeFlow = MutableStateFlow(BLANK_ROUTE)

    /** The route the panel should show. */
    val currentRoute: StateFlow<String> = routeFlow

    /** The route the panel shows now (null while it is not shown). */
    var shownRoute: String? = null
        private set

    override val context: Context
        get() = appCtx

    fun navigateTo(route: String) {
        if (route.isNotEmpty()) {
            routeFlow.value = route
        }
    }

    fun setCurrentRoute(route: String?) {
        shownRoute = route
    }
}
