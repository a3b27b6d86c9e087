/*
 * Chooses the tablet meeting's root page route (blank, speaker or gallery) and publishes it
 * through rootPage. onPrepare registers a conference-status observer, starts collecting speaker
 * and gallery display events and sets the first route, and onClear removes the observer. A
 * matching status change re-evaluates the route from the lifecycle state, while SHOW events for
 * speaker or gallery set the route directly. updateViewMode records a mode and reports the
 * matching layout to StatusQuerierImpl, apart from rootPage.
 */
package us.zoom.component.businessline.meeting.layout.tablet.controller

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import us.zoom.component.businessline.meeting.api.enums.IZmMeetingState
import us.zoom.component.businessline.meeting.events.ZmFeatureDisplayEvent
import us.zoom.component.businessline.meeting.layout.tablet.page.ZmTabletRootPage
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePageController
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.EventBus
import us.zoom.proguard.LifecycleManager
import us.zoom.proguard.MeetingUIObserver
import us.zoom.proguard.SdkApi
import us.zoom.proguard.StatusQuerierImpl
import us.zoom.component.businessline.meeting.api.enums.IRootPageLayout

class ZmTabletRootPageController(
    private val lifecycleMgr: LifecycleManager,
    private val sdk: SdkApi,
    private val eventBus: EventBus,
    private val appCtx: Context,
) : ZmAbsComposePageController() {

    companion object {
        private const val TAG = "ZmTabletRootPageController"
    }

    /**
     * Blank until onPrepare evaluates the meeting state.
     */
    private val _rootPage = MutableStateFlow(ZmTabletRootPage.BLANK_ROUTE)

    val rootPage: StateFlow<String> = _rootPage

    override val context: Context
        get() = appCtx

    /**
     * Holds the last mode passed to updateViewMode.
     */
    private var viewMode: String? = null

    /**
     * Acts only on status changes with event type 8 whose conference instance type is 1; all other
     * changes are ignored.
     */
    private val confInstListener = object : MeetingUIObserver {
        override fun onConfStatusChangedCmd(confInstInfo: ConfInstInfo, eventType: Int, eventValue: Long) {
            if (eventType == 8) {
                handleConfInstType(confInstInfo)
            }
        }
    }

    private fun handleConfInstType(confInstInfo: ConfInstInfo) {
        val showType = confInstInfo.confInstType
        if (showType == 1) {
            updateRootPage()
        }
    }

    /**
     * Switches the root page when a speaker or gallery page is asked to be shown.
     */
    private fun listenToFeatureDisplayEvents() {
        // Only SHOW switches the root page; HIDE and TOGGLE for these views are ignored, and other
        // event types return early.
        eventBus.collectFeatureEvents(clearScope) { event ->
            val targetRoute = when (event) {
                is ZmFeatureDisplayEvent.SpeakerView -> ZmTabletRootPage.SPEAKER_ROUTE
                is ZmFeatureDisplayEvent.GalleryView -> ZmTabletRootPage.GALLERY_ROUTE
                else -> null
            } ?: return@collectFeatureEvents
            when (event.action) {
                ZmFeatureDisplayEvent.Action.SHOW -> {
                    _rootPage.value = targetRoute
                }
                else -> {}
            }
        }
    }

    /**
     * Never picks gallery: a Ready lifecycle state gives the speaker route and any other state the
     * blank route, which can replace a gallery route set earlier by an event.
     */
    private fun updateRootPage() {
        if (lifecycleMgr.getState() == IZmMeetingState.Ready) {
            _rootPage.value = ZmTabletRootPage.SPEAKER_ROUTE
        } else {
            _rootPage.value = ZmTabletRootPage.BLANK_ROUTE
        }
    }

    /**
     * SPEAKER_ROUTE maps to Speaker, GALLERY_ROUTE to Gallery, and null or any other string to
     * None; for example, updateViewMode(null) reports None.
     */
    fun updateViewMode(mode: String?) {
        viewMode = mode
        StatusQuerierImpl.onLayoutShown(
            when (mode) {
                ZmTabletRootPage.SPEAKER_ROUTE -> IRootPageLayout.Speaker
                ZmTabletRootPage.GALLERY_ROUTE -> IRootPageLayout.Gallery
                else -> IRootPageLayout.None
            }
        )
    }

    override fun onClear() {
        super.onClear()

        // Removes the same listener instance that onPrepare registered, so status changes stop
        // reaching this controller.
        sdk.events().confInstEvents().unobserve(confInstListener)
    }

    override fun onPrepare() {
        super.onPrepare()

        sdk.events().confInstEvents().observe(confInstListener)

        listenToFeatureDisplayEvents()

        // Runs after the observer is registered so the first route reflects the current state even
        // if no status event arrives.
        updateRootPage()
    }

}
