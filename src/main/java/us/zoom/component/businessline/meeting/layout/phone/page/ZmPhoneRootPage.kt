/*
 * Shows one of two child pages, a blank page or a meeting scene page, in a Compose navigation
 * graph and keeps it in step with the controller's route flow. The flow's current value picks the
 * start page, and each later change clears the old page's tree, prepares the new page and
 * navigates. A destination listener writes each shown route back to the controller and sets the
 * active page.
 */
package us.zoom.component.businessline.meeting.layout.phone.page

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import us.zoom.component.businessline.meeting.layout.common.page.ZmBlankPage
import us.zoom.component.businessline.meeting.layout.phone.page.scene.ZmMeetingScenePage
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.proguard.Logger2
import us.zoom.proguard.MeetingManager
import us.zoom.proguard.PageHost
import us.zoom.proguard.PhoneRootPageController

class ZmPhoneRootPage(
    private val controller: PhoneRootPageController,
    private val host: PageHost,
    private val parentPage: ZmAbsComposePage?,
) : ZmAbsComposePage(controller, host, parentPage) {

    init {
        // Children are keyed by the same route strings the NavHost registers, so each lookup finds
        // a page only for these two routes; any other route gives null and is skipped.
        childPages = mapOf(
            blankRoute to ZmBlankPage(
                MeetingManager.sessionContext.layoutContainer.blankPageCtrl, host, this
            ),
            sceneRoute to ZmMeetingScenePage(
                MeetingManager.sessionContext.layoutContainer.meetingScenePageCtrl, host, this
            )
        )
    }

    @Composable
    override fun MainPage() {
        super.MainPage()
        val navController = rememberNavController()
        // remember runs this block only on first composition, so the start page is prepared once;
        // if the flow holds sceneRoute, the scene page is prepared before the NavHost first shows
        // it.
        val startRoute = remember {
            val route = controller.currentRouteFlow().value
            childPages?.let { pages ->
                pages[route]?.let { page ->
                    page.prepare()
                }
            }
            route
        }
        NavHost(
            navController = navController,
            startDestination = startRoute
        ) {
            composable(route = blankRoute) {
                childPages?.let { pages ->
                    pages[blankRoute]?.MainPage()
                }
            }
            composable(route = sceneRoute) {
                childPages?.let { pages ->
                    pages[sceneRoute]?.MainPage()
                }
            }
        }
        // The constant key keeps this collector from restarting on recomposition, so one collector
        // lives as long as this composition.
        LaunchedEffect(true) {
            controller.currentRouteFlow().collect { route ->
                navController.currentDestination.let {
                    // Equal routes are skipped, such as a route the listener has just written back
                    // to the controller, so the shown page is not navigated to again.
                    if (it?.route != route) {
                        val oldPage = childPages?.let { pages ->
                            it?.route?.let { r ->
                                pages[r]
                            }
                        }
                        // Going from blank to scene, the blank page is cleared first, then the
                        // scene page is prepared, then navigate runs.
                        oldPage?.clearPageTree()
                        val newPage = childPages?.let { pages ->
                            pages[route]
                        }
                        newPage?.prepare()
                        navController.navigate(route)
                    }
                }
            }
        }
        // Reports every navigation change back to the controller and marks the shown page as active.
        DisposableEffect(navController) {
            val listener = object : NavController.OnDestinationChangedListener {
                override fun onDestinationChanged(
                    controller: NavController,
                    destination: NavDestination,
                    arguments: Bundle?
                ) {
                    Logger2.i(TAG, "onDestinationChanged called, route=${destination.route}")
                    // The qualified this is needed because the listener's own parameter named
                    // controller hides the page's controller.
                    this@ZmPhoneRootPage.controller.setCurrentRoute(destination.route)
                    _activePage = (childPages?.let { pages -> destination.route?.let { r -> pages[r] } })
                }
            }
            navController.addOnDestinationChangedListener(listener)
            onDispose {
                controller.setCurrentRoute(null)
                navController.removeOnDestinationChangedListener(listener)
            }
        }
    }

    companion object {
        private const val TAG = "ZmPhoneRootPage"

        /**
         * These strings must match both the childPages keys and the values the controller's route
         * flow emits.
         */
        val blankRoute = "phone_root_blank"
        val sceneRoute = "phone_root_scene"
    }
}
