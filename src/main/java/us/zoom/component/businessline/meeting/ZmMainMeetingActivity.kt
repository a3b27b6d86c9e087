/*
 * Hosts the meeting screen. It builds the phone, tablet and alert pages once in onCreate, keeps
 * them in a shared list, and passes fold-mode, window-size, permission and activity-result events
 * to each of them. Three Compose flags choose what setContent draws: the connecting view, a blank
 * error background or the main layout. checkProperContent sets those flags from the meeting state
 * on every start. The fold and size listeners are registered after the pages exist, so their first
 * values reach every page. Leaving, exiting and back press all go through finish, which tears down
 * the page trees once and may then start picture-in-picture or the leaving bar.
 */
package us.zoom.component.businessline.meeting

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowMetricsCalculator
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import us.zoom.component.businessline.meeting.api.enums.IZmMeetingState
import us.zoom.component.businessline.meeting.layout.common.page.ZmMeetingAlertPage
import us.zoom.component.businessline.meeting.layout.phone.page.ZmPhoneLayout
import us.zoom.component.businessline.meeting.layout.tablet.page.ZmTabletLayout
import us.zoom.component.clientbase.uicore.ScreenFoldMode
import us.zoom.component.clientbase.uicore.activity.ZMBLLeavingActivity
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.prism.compose.theme.LocalZMPrismColors
import us.zoom.prism.compose.theme.ThemeFlavor
import us.zoom.prism.compose.theme.ZMPrismTheme
import us.zoom.proguard.ActivityIntentHelper
import us.zoom.proguard.ActivityLauncher
import us.zoom.proguard.AppStateNotifier
import us.zoom.proguard.ClosePageRequest
import us.zoom.proguard.ConfigurationHandler
import us.zoom.proguard.LogTagHelper
import us.zoom.proguard.Logger2
import us.zoom.proguard.MeetingInputEvent
import us.zoom.proguard.MeetingLeaveHandler
import us.zoom.proguard.MeetingManager
import us.zoom.proguard.OverlayPermissionChecker
import us.zoom.proguard.PageHost
import us.zoom.proguard.PipManager
import us.zoom.proguard.SettingsConstants
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uinova.compose.CommonElements
import us.zoom.videomeetings.R

class ZmMainMeetingActivity : ZMActivity(), PageHost {
    @SuppressLint("StaticFieldLeak")
    companion object {
        private const val TAG = "ZmMainMeetingActivity"

        /**
         * Set in onCreate to the newest instance. It is cleared in onDestroy only while it still
         * points at that instance, so an older instance being destroyed does not wipe a newer one.
         */
        var runningInst: ZmMainMeetingActivity? = null

        fun currentInstance(): ZmMainMeetingActivity? = runningInst
        /**
         * Request code shared by the overlay-settings launch and the check in onActivityResult;
         * the two must be equal for the return from settings to be recognised.
         */
        private val REQUEST_DISPLAY_OVER_OTHER_APPS_PERMISSION = SettingsConstants.overlayRequestCode
    }

    //--region private local members
    internal val allPages = mutableListOf<ZmAbsComposePage?>()

    private var tabletLayout: ZmTabletLayout? = null
    private var phoneLayout: ZmPhoneLayout? = null
    private var alertPage: ZmMeetingAlertPage? = null

    /**
     * Starts null and is set to Flat in listenToFoldableEvents, then updated only through
     * FoldModeEmitter. Null values from the tracker never reach it.
     */
    internal val screenFoldMode = mutableStateOf<ScreenFoldMode?>(null)
    /**
     * Last computed size class; the extra decor view compares new sizes against it, so pages hear
     * only about real changes.
     */
    private val windowSize = mutableStateOf<WindowSizeClass?>(null)

    /**
     * These three flags are kept mutually exclusive: each of showStarting, showError and
     * showMainContent sets its own flag and clears the other two.
     */
    private val showMainContent = mutableStateOf(false)
    private val showStarting = mutableStateOf(false)
    private val showError = mutableStateOf(false)

    /**
     * Set only by closeAndTermMeeting, so that the meeting is terminated during onDestroy. It is
     * reset there, so termination runs once.
     */
    private var needTermOnDestroy = false
    //--endregion

    //--region override methods
    override fun onCreate(savedInstanceState: Bundle?) {
        Logger2.d(TAG, "onCreate called")
        super.onCreate(savedInstanceState)

        // A second live instance is only logged; the stored reference still moves to this one
        // below.
        val inst = runningInst
        if(inst != null) {
            Logger2.w(TAG, "warning, duplicate ZmMainMeetingActivity instance!")
        }

        runningInst = this

        // The window stays transparent until showMainContent switches it to black.
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)

        // gesture detector
        disableFinishActivityByGesture(true)

        // screen orientation
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR

        // create all pages
        createPages()

        // layout mode events
        listenToFoldableEvents()

        // screen size events
        listenToScreenSizeEvents()

        // init content view
        setContent {
            // main
            ZMPrismTheme(ThemeFlavor.DarkThemeFlavor) {
                // Drawn only while showMainContent is true, under the dark flavor; the connecting,
                // error and alert parts below use the system flavor.
                if (showMainContent.value) {
                    MainContent()
                }
            }

            // starting, error, alert
            ZMPrismTheme(ThemeFlavor.SystemThemeFlavor) {
                if (showStarting.value) {
                    CommonElements(
                        stringResource(R.string.zm_msg_connecting_786528)
                    )
                }

                if (showError.value) {
                    Spacer(modifier = Modifier.fillMaxSize().background(
                        color = LocalZMPrismColors.current.backgroundColor,
                        shape = RectangleShape
                    ))
                }

                // The alert page is composed whenever it exists, regardless of the three flags.
                alertPage?.MainPage()
            }
        }
    }

    override fun onDestroy() {
        Logger2.d(TAG, "onDestroy called")
        super.onDestroy()

        // Termination waits until the activity is destroyed; the reset keeps it to a single call.
        if(needTermOnDestroy) {
            MeetingManager.sessionController.terminateMeeting(true)
            needTermOnDestroy = false
        }

        if(runningInst === this) {
            runningInst = null
        }
    }

    /**
     * Each start re-reads the meeting state through checkProperContent, so returning to the screen
     * shows the view that matches the current state.
     */
    override fun onStart() {
        Logger2.d(TAG, "onStart called")
        super.onStart()

        // app state
        AppStateNotifier.notifier.notifyAppActive()

        // pip
        PipManager.pipController.refresh()

        // compose content
        checkProperContent()
    }

    override fun onStop() {
        Logger2.d(TAG, "onStop called")
        super.onStop()

        // app state
        AppStateNotifier.notifier.notifyAppInactive()
    }

    override fun onPause() {
        Logger2.d(TAG, "onPause called")
        super.onPause()
    }

    override fun onResume() {
        Logger2.d(TAG, "onResume called")
        super.onResume()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // No configuration is passed on; window-size changes are picked up separately by the extra
        // decor view added in listenToScreenSizeEvents.
        ConfigurationHandler.handle()
    }

    /**
     * The super call is skipped. Every page receives the result, with the permission names spread
     * into a new Array<String>.
     */
    @SuppressLint("MissingSuperCall")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        for(page in allPages) {
            page?.onRequestPermissionsResult(requestCode, arrayOf(*permissions), grantResults)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every page sees each result before the overlay-permission check below.
        for(page in allPages) {
            page?.onActivityResult(requestCode, resultCode, data)
        }

        // Returning from the overlay settings screen: the screen closes and PiP starts only if the
        // permission is now granted.
        if(requestCode == REQUEST_DISPLAY_OVER_OTHER_APPS_PERMISSION) {
            if (OverlayPermissionChecker.hasPermission(this)) {
                // Finishing comes before checkShowPip, as in the back-press path; with the
                // permission now granted, checkShowPip enters PiP unless it is already showing.
                finish()
                checkShowPip()
            }
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        Logger2.d(TAG, "onBackPressed called")
        val uiState = MeetingManager.stateHolder.getCurrentState()
        // Only in the Ready state does back keep the meeting running behind PiP. Any other state
        // leaves the meeting, closes the screen and shows the leaving bar.
        if(uiState == IZmMeetingState.Ready) {
            // Stays open while the overlay permission is requested, so the settings result comes
            // back to this screen.
            val awaitsOverlayPermission = MeetingManager.uiMode != ZmMeetingUIMode.TABLET &&
                !OverlayPermissionChecker.hasPermission(this) &&
                OverlayPermissionChecker.shouldRequestPermission(this)
            if(!awaitsOverlayPermission) {
                finish()
            }
            // Runs even when the screen stays open. Without the overlay permission, and with a
            // request allowed, it launches the settings screen.
            checkShowPip()
        }
        else{
            MeetingLeaveHandler.handleLeave()
            finish()
            showLeavingBar()
        }
    }

    override fun finish() {
        // The guard makes repeated calls harmless. For example, an exit via requestClosePage calls
        // finish, and a failed settings launch in requestDrawOverlaysPermission calls it again;
        // the pages are still cleared only once.
        if(isFinishing || isDestroyed) {
            return;
        }

        clearMainUI()
        super.finish()
        // Zero for both animations removes the closing transition.
        overridePendingTransition(0, 0)
    }

    override fun requestClosePage(args: Any?) {
        // Arguments that are not a ClosePageRequest, or that request neither leaving nor exiting,
        // are ignored.
        val closeArgs = args as? ClosePageRequest
        if(closeArgs != null) {
            // Leave is checked first, so a request that flags both leaves rather than exits.
            if(closeArgs.isLeaveRequested()) {
                finish()
                showLeavingBar()
            }
            else if(closeArgs.isExitRequested()) {
                finish()
                checkShowPip()
            }
        }
    }

    /**
     * Pages reach their host activity through this property.
     */
    override val attachedActivity: FragmentActivity?
        get() = this
    //--endregion

    //--region private methods
    private fun addGestureDetector() {
        Logger2.d(TAG, "addGestureDetector called")
    }

    @Composable
    private fun MainContent() {
        // remember reads uiMode once while MainContent stays composed, so a later change to
        // MeetingManager.uiMode is not picked up until it is composed again.
        val mode = remember { MeetingManager.uiMode }

        Box(
            modifier = Modifier.fillMaxSize().pointerInput(Unit) {
                detectTapGestures(onTap = { tapOffset ->
                    onClickGlobalArea(tapOffset.x, tapOffset.y)
                })
            }
        ) {
            // Modes other than PHONE and TABLET draw nothing inside the Box.
            if(mode == ZmMeetingUIMode.PHONE) {
                phoneLayout?.MainPage()
            }
            else if(mode == ZmMeetingUIMode.TABLET) {
                tabletLayout?.MainPage()
            }
        }
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    private fun computeWindowSizeClasses(): WindowSizeClass  {
        // Window bounds are converted from pixels to dp before classification. For example, 2400
        // px wide at density 3.0 gives 800 dp.
        val windowMetrics = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(this)

        val density = resources.displayMetrics.density
        val bounds = windowMetrics.bounds

        val size = DpSize((bounds.width() / density).dp, (bounds.height() / density).dp)

        return  WindowSizeClass.calculateFromSize(size)
    }

    private fun createPages() {
        Logger2.d(TAG, "createPages called")
        // Must run before the fold and size listeners in onCreate, because both push their initial
        // values to whatever is in allPages at that moment.
        val ctx = MeetingManager.sessionContext

        // phone
        val phoneInst = ZmPhoneLayout(ctx.layoutContainer.phoneLayoutCtrl, this, null)
        // Each page goes into allPages for event delivery and into its own field for drawing and
        // teardown.
        allPages.add(phoneInst);
        phoneLayout = phoneInst

        // tablet
        val tabletInst = ZmTabletLayout(ctx.layoutContainer.tabletLayoutCtrl, this, null)
        allPages.add(tabletInst);
        tabletLayout = tabletInst

        // alert
        val alertPageInst = ZmMeetingAlertPage(ctx.layoutContainer.alertPageCtrl, this, null)
        allPages.add(alertPageInst)
        alertPage = alertPageInst
    }

    private fun listenToFoldableEvents() {
        Logger2.d(TAG, "listenToFoldableEvents called")
        // Flat is pushed immediately as the starting mode, so pages have a value before the
        // tracker's first emission.
        screenFoldMode.value = (ScreenFoldMode.Flat)
        for(page in allPages) {
            page?.onScreenFoldModeChanged(ScreenFoldMode.Flat)
        }

        lifecycleScope.launch {
            // Collection runs only while the activity is STARTED and restarts on each start, so
            // fresh layout info arrives after returning to the screen.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                WindowInfoTracker.getOrCreate(this@ZmMainMeetingActivity)
                    .windowLayoutInfo(this@ZmMainMeetingActivity)
                    .map { layoutInfo -> // info -> mode
                        val foldingFeature = layoutInfo
                            .displayFeatures
                            .filterIsInstance<FoldingFeature>()
                            .firstOrNull()
                        if (foldingFeature != null) {
                            val halfOpened = FoldingFeature.State.HALF_OPENED
                            val state = foldingFeature.state
                            val orientation = foldingFeature.orientation
                            // For example, a half-opened fold with a horizontal hinge maps to
                            // Tabletop, one with a vertical hinge maps to Book, and a flat fold
                            // maps to Flat.
                            if(state == halfOpened && orientation == FoldingFeature.Orientation.HORIZONTAL) {
                                ScreenFoldMode.Tabletop
                            }
                            else if(state == halfOpened && orientation == FoldingFeature.Orientation.VERTICAL) {
                                ScreenFoldMode.Book
                            }
                            else if (state == FoldingFeature.State.FLAT) {
                                ScreenFoldMode.Flat
                            }
                            else {
                                // Other states, or no folding feature at all, yield null;
                                // FoldModeEmitter discards null, so the last mode stays in effect.
                                null;
                            }
                        }
                        else {
                            null
                        }
                    }
                    .distinctUntilChanged()
                    .collect(FoldModeEmitter(this@ZmMainMeetingActivity))
            }
        }
    }

    private fun listenToScreenSizeEvents() {
        Logger2.d(TAG, "listenToScreenSizeEvents called")

        // init value
        val size = computeWindowSizeClasses()
        // The initial size goes to every page unconditionally, unlike later changes.
        windowSize.value = size
        for(page in allPages) {
            page?.onWindowSizeChanged(size)
        }

        // add a ghost view, to detect size events, events all start from "onConfigurationChanged" callback
        (this.window?.decorView as? ViewGroup)?.addView(object : View(this) {
            override fun onConfigurationChanged(newConfig: Configuration) {
                super.onConfigurationChanged(newConfig)

                // notify new window size
                val size = computeWindowSizeClasses()
                // Equal size classes are skipped. A rotation that keeps the same width and height
                // classes therefore triggers no page call.
                if(windowSize.value != size) {
                    windowSize.value = size
                    for(page in allPages) {
                        page?.onWindowSizeChanged(size)
                    }
                }
            }
        })
    }

    private fun requestDrawOverlaysPermission() {
        Logger2.i(TAG, "requestDrawOverlaysPermission() called");
        val intent = Intent(
            android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:${LogTagHelper.getPackageName(this)}")
        )

        // Without a settings screen to handle the intent, or if launching it fails, the request is
        // dropped, PiP simply does not start and the screen closes.
        if(ActivityIntentHelper.canResolve(this, intent)) {
            try {
                ActivityLauncher.startActivityForResult(
                    this,
                    intent,
                    REQUEST_DISPLAY_OVER_OTHER_APPS_PERMISSION
                )
                // A successful launch returns without finishing, so the screen remains to receive
                // the result in onActivityResult.
                return
            }
            catch (e: Exception) {
                // ignored
            }
        }
        // Reached when no activity resolves the intent or the launch throws.
        finish()
    }

    private fun checkShowPip() {
        Logger2.d(TAG, "checkShowPip() called")

        // Tablet mode never enters PiP and never asks for the overlay permission.
        if(MeetingManager.uiMode == ZmMeetingUIMode.TABLET) {
            return
        }

        if (OverlayPermissionChecker.hasPermission(this)) {
            // PiP is entered at most once while it is showing.
            if(!PipManager.pipController.isPipShowing()) {
                PipManager.pipController.enterPip()
            }
        } else {
            // If shouldRequestPermission returns false, nothing starts and no request is made.
            if(OverlayPermissionChecker.shouldRequestPermission(this)) {
                requestDrawOverlaysPermission()
            }
        }
    }

    private fun clearMainUI() {
        Logger2.d(TAG, "clearMainUI called")
        // Called from finish before super.finish, so each page tree is cleared while the activity
        // is still alive.
        phoneLayout?.clearPageTree()
        tabletLayout?.clearPageTree()
        alertPage?.clearPageTree()
    }

    private fun showError() {
        Logger2.d(TAG, "showError called")
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)

        showError.value = true
        showMainContent.value = false
        showStarting.value = false
    }

    private fun showStarting() {
        Logger2.d(TAG, "showStarting called")
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)

        showMainContent.value = false
        showError.value = false
        showStarting.value = true
    }

    private fun showMainContent() {
        Logger2.d(TAG, "showMainContent called")
        // Only the main content uses a black window background; the starting and error views keep
        // it transparent.
        window?.decorView?.setBackgroundColor(Color.BLACK)

        showStarting.value = false
        showError.value = false
        showMainContent.value = true
    }

    private fun showLeavingBar() {
        Logger2.d(TAG, "showLeavingBar called")
        // Every caller invokes this right after finish.
        ZMBLLeavingActivity.requestDoingAction(this, "action_show_leaving")
    }
    //--endregion

    //--region internal methods
    internal fun onClickGlobalArea(x: Float, y: Float) {
        Logger2.i(TAG, "onClickBlankArea called, x=${x}, y=${y}")
        // Offsets are in pixels relative to the Box, and they are sent to whichever view
        // MeetingManager reports as active.
        MeetingManager.inputDispatcher.dispatch(MeetingManager.activeView, MeetingInputEvent.ClickPosition(x, y))
    }

    fun closeAndTermMeeting() {
        Logger2.d(TAG, "closeMyselfAndTermMeeting called")
        // The flag is set before finish, so the onDestroy that follows finish terminates the
        // meeting.
        needTermOnDestroy = true
        finish()
        showLeavingBar()
    }

    fun checkProperContent() {
        Logger2.d(TAG, "checkShowContent called")
        val uiState = MeetingManager.stateHolder.getCurrentState()
        // Relies on enum declaration order. States before Ready show the connecting view, Ready
        // shows the main content and Failed shows the error view. Any other state leaves the
        // current view unchanged; for example, a state declared after Ready that is not Failed
        // changes nothing.
        if(uiState.ordinal < IZmMeetingState.Ready.ordinal) {
            showStarting()
        }
        else if(uiState.ordinal == IZmMeetingState.Ready.ordinal){
            showMainContent()
        }
        else if(uiState.ordinal == IZmMeetingState.Failed.ordinal){
            showError()
        }
    }
    //--endregion
}
