/*
 * Holds the meeting component's shared objects and builds them on first use. context and sdk are
 * getters that return their source on each access, and every other property is a lazy value
 * created once per container. lifecycleMgr, featureContainer and layoutContainer all receive the
 * same mainScope and eventBus, so events and coroutines are shared among them. Reading
 * layoutContainer also creates lifecycleMgr, and reading featureContainer also creates
 * statusQuerier.
 */
package us.zoom.component.businessline.meeting.di

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import us.zoom.component.businessline.meeting.ZmMeetingCtrl
import us.zoom.component.businessline.meeting.di.feature.ZmMeetingFeatureDIContainer
import us.zoom.component.businessline.meeting.di.layout.ZmMeetingLayoutDIContainer
import us.zoom.component.businessline.meeting.events.ZmMeetingEventBus
import us.zoom.component.businessline.meeting.lifecycle.ZmMeetingLifecycleMgr
import us.zoom.proguard.AppContext2
import us.zoom.proguard.BlProvider
import us.zoom.proguard.EventBus
import us.zoom.proguard.MeetingCtrlApi
import us.zoom.proguard.MeetingLifecycleApi
import us.zoom.proguard.MeetingManager
import us.zoom.proguard.MeetingState
import us.zoom.proguard.SdkApi
import us.zoom.proguard.StatusQuerier
import us.zoom.proguard.StatusQuerierImpl

class ZmMeetingDIContainer {

    companion object {
        private const val TAG = "ZmMeetingDIContainer"
    }

    /**
     * Not cached: each access calls MeetingManager.getAppContext() again.
     */
    val context: Context
        get() = MeetingManager.getAppContext()

    /**
     * Returns the AppContext2 object as SdkApi, so all holders of sdk share one instance.
     */
    val sdk: SdkApi
        get() = AppContext2

    /**
     * MainScope() runs on the main dispatcher with a supervisor job, so one failed child coroutine
     * does not cancel the others. Every object built here receives this one scope.
     */
    val mainScope: CoroutineScope by lazy {
        MainScope()
    }

    val eventBus: EventBus by lazy {
        ZmMeetingEventBus()
    }

    /**
     * by lazy defaults to a synchronized initializer, so concurrent first reads still create a
     * single manager.
     */
    val lifecycleMgr: MeetingLifecycleApi by lazy {
        ZmMeetingLifecycleMgr(
            appCtx = context,
            mainScope = mainScope,
            sdk = sdk,
            eventBus = eventBus
        )
    }

    val statusQuerier: StatusQuerier by lazy {
        StatusQuerierImpl()
    }

    /**
     * Created independently; no other object in this container receives it.
     */
    val instInfo: MeetingState by lazy {
        MeetingState()
    }

    val featureContainer: ZmMeetingFeatureDIContainer by lazy {
        ZmMeetingFeatureDIContainer(
            appContext = context,
            sdk = sdk,
            eventBus = eventBus,
            statusQuerier = statusQuerier,
            mainScope = mainScope
        )
    }

    val layoutContainer: ZmMeetingLayoutDIContainer by lazy {
        ZmMeetingLayoutDIContainer(
            appCtx = context,
            sdk = sdk,
            lifecycleMgr = lifecycleMgr,
            eventBus = eventBus,
            mainScope = mainScope
        )
    }

    /**
     * Unlike the other objects, it takes its helper, messenger and utils from BlProvider rather
     * than receiving sdk or eventBus.
     */
    val meetingCtrl: MeetingCtrlApi by lazy {
        val blProvider = BlProvider
        ZmMeetingCtrl(
            appCtx = context,
            mainScope = mainScope,
            blHelper = blProvider.getHelper(),
            blMessenger = blProvider.getMessenger(),
            utils = blProvider.getUtils()
        )
    }
}
