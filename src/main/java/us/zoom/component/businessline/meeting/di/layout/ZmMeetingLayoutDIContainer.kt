/*
 * Gathers the phone and tablet meeting layout controllers, together with the shared page
 * controllers, and holds each one in its own lazy property. Most controllers receive the same SDK,
 * event bus and application context. The tablet root page controller and the tip controller also
 * receive the lifecycle manager, and the blank page controller receives the context alone.
 */
package us.zoom.component.businessline.meeting.di.layout

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import us.zoom.component.businessline.meeting.layout.common.controller.ZmMeetingAlertPageController
import us.zoom.component.businessline.meeting.layout.common.controller.ZmMeetingControlPageController
import us.zoom.component.businessline.meeting.layout.tablet.controller.ZmTabletLayoutController
import us.zoom.component.businessline.meeting.layout.tablet.controller.ZmTabletRootPageController
import us.zoom.proguard.AslPageController
import us.zoom.proguard.BlankPageController
import us.zoom.proguard.DriverPageController
import us.zoom.proguard.EventBus
import us.zoom.proguard.LayoutGalleryPageController
import us.zoom.proguard.LifecycleManager
import us.zoom.proguard.MeetingPopupController
import us.zoom.proguard.MeetingScenePageController
import us.zoom.proguard.MeetingTipController
import us.zoom.proguard.PageRouteController
import us.zoom.proguard.PhoneLayoutController
import us.zoom.proguard.PhoneRootPageController
import us.zoom.proguard.PrimaryPageController
import us.zoom.proguard.SdkApi

class ZmMeetingLayoutDIContainer(
    private val appCtx: Context,
    private val sdk: SdkApi,
    private val lifecycleMgr: LifecycleManager,
    private val eventBus: EventBus,
    private val mainScope: CoroutineScope,
) {

    companion object {
        private const val TAG = "ZmMeetingLayoutDIContainer"
    }

    /**
     * Phone and tablet layout controllers are both declared, but each is built only when read, so
     * a caller that reads just one never builds the other.
     */
    val phoneLayoutCtrl by lazy { PhoneLayoutController(sdk, eventBus, appCtx) }

    val tabletLayoutCtrl by lazy { ZmTabletLayoutController(sdk, eventBus, appCtx) }

    /**
     * The lifecycle manager is passed first, ahead of the SDK, unlike the layout controllers
     * above.
     */
    val tabletRootPageCtrl by lazy { ZmTabletRootPageController(lifecycleMgr, sdk, eventBus, appCtx) }

    val rightSidePageCtrl by lazy { PageRouteController(sdk, eventBus, appCtx) }

    val phoneRootPageCtrl by lazy { PhoneRootPageController(sdk, eventBus, appCtx) }

    val controlPageCtrl by lazy { ZmMeetingControlPageController(sdk, eventBus, appCtx) }
    val tipPageCtrl by lazy { MeetingTipController(lifecycleMgr, sdk, eventBus, appCtx) }
    val popupPageCtrl by lazy { MeetingPopupController(sdk, eventBus, appCtx) }
    val alertPageCtrl by lazy { ZmMeetingAlertPageController(sdk, eventBus, appCtx) }
    /**
     * This controller needs only the application context, so no SDK or event bus is passed.
     */
    val blankPageCtrl by lazy { BlankPageController(appCtx) }
    val meetingScenePageCtrl by lazy { MeetingScenePageController(sdk, eventBus, appCtx) }
    val driverPageCtrl by lazy { DriverPageController(sdk, eventBus, appCtx) }
    val primaryPageCtrl by lazy { PrimaryPageController(sdk, eventBus, appCtx) }
    val aslPageCtrl by lazy { AslPageController(sdk, eventBus, appCtx) }
    /**
     * This uses a layout gallery controller type that is distinct from the one the gallery scene
     * container builds.
     */
    val galleryPageCtrl by lazy { LayoutGalleryPageController(sdk, eventBus, appCtx) }
}
