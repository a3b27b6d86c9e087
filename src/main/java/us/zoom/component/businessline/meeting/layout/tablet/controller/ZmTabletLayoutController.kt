/*
 * Keeps the tablet meeting's right-side page route as observable state, driven by feature display
 * events from the event bus. Once onPrepare runs, Plist and Chat events map to a target route:
 * SHOW sets it, HIDE clears it only if it is the current route, and TOGGLE flips between it and a
 * cleared route. Each change copies the current RightSideRoute, so its other fields carry over,
 * and the result is published through rightPage for the UI to collect.
 */
package us.zoom.component.businessline.meeting.layout.tablet.controller

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import us.zoom.component.businessline.meeting.events.ZmFeatureDisplayEvent
import us.zoom.component.businessline.meeting.layout.tablet.page.ZmTabletRightSidePage
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePageController
import us.zoom.proguard.EventBus
import us.zoom.proguard.RightSideRoute
import us.zoom.proguard.SdkApi

class ZmTabletLayoutController(
    private val sdk: SdkApi,
    private val eventBus: EventBus,
    private val appCtx: Context,
) : ZmAbsComposePageController() {

    companion object {
        private const val TAG = "ZmTabletLayoutController"
    }

    /**
     * Starts from a default RightSideRoute; only this class writes it, while rightPage exposes the
     * same flow read-only.
     */
    private val _rightPage = MutableStateFlow(RightSideRoute())

    val rightPage: StateFlow<RightSideRoute> = _rightPage

    override val context: Context
        get() = appCtx

    /**
     * Copies the current value rather than building a new route, so every field except the content
     * route stays as it was.
     */
    private fun createRightPage(route: String): RightSideRoute {
        return rightPage.value.copy(rightSidePageContentRoute = route)
    }

    /**
     * Shows, hides or toggles the right side page for the features that have a page there.
     */
    private fun listenToFeatureDisplayEvents() {
        // Collection is bound to clearScope, so it stops when the controller is cleared; events
        // other than Plist and Chat return early and change nothing.
        eventBus.collectFeatureEvents(clearScope) { event ->
            val targetRoute = when (event) {
                is ZmFeatureDisplayEvent.Plist -> ZmTabletRightSidePage.plistRoute
                is ZmFeatureDisplayEvent.Chat -> ZmTabletRightSidePage.chatRoute
                else -> null
            } ?: return@collectFeatureEvents
            val currentRoute = rightPage.value.rightSidePageContentRoute
            when (event.action) {
                ZmFeatureDisplayEvent.Action.SHOW -> {
                    _rightPage.value = createRightPage(targetRoute)
                }
                // Clears only when this feature's page is the one shown, so hiding chat while the
                // participant list is open leaves the list in place.
                ZmFeatureDisplayEvent.Action.HIDE -> {
                    if (currentRoute == targetRoute) {
                        _rightPage.value = createRightPage("")
                    }
                }
                // Example: with the chat route shown, TOGGLE for Chat clears the page, while
                // TOGGLE for Plist replaces chat with the list route.
                ZmFeatureDisplayEvent.Action.TOGGLE -> {
                    if (currentRoute == targetRoute) {
                        _rightPage.value = createRightPage("")
                    } else {
                        _rightPage.value = createRightPage(targetRoute)
                    }
                }
            }
        }
    }

    override fun onPrepare() {
        super.onPrepare()

        // Event collection begins only once the controller is prepared.
        listenToFeatureDisplayEvents()
    }

}
