package us.zoom.proguard

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePageController

/** Controller of the primary scene: the sub-scene it shows, the speaker page. */
class PrimaryPageController(
    private val sdk: SdkApi,
    private val eventBus: EventBus,
    private val appCtx: Context,
) : ZmAbsComposePageController() {

    private companion object {
        /** The speaker route ZmPrimaryScenePage registers. */
        const val SPEAKER_ROUTE = "primary_subscene_speaker"
    }

    private val mutableRoute = MutableStateFlow(SPEAKER_ROUTE)

    /** The sub-scene route the primary scene should show. */
    val routeFlow: StateFlow<String> = mutableRoute

    /** The route shown now (null while the scene is not shown). */
    var currentRoute: String? = null
        private set

    override val context: Context
        get() = appCtx

    fun setCurrentRoute(route: String?) {
        currentRoute = route
    }
}
