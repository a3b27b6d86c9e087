/*
 * Shows one of three child pages (blank, plist or chat) inside a Compose NavHost, chosen by a
 * route string. The child pages are built once at construction and looked up by route. The route
 * controller's currentRoute flow drives navigation, and a destination listener writes the shown
 * route back into the controller and sets the active page. The two directions stay in step because
 * navigation happens only when the emitted route differs from the shown destination.
 */
package us.zoom.component.businessline.meeting.layout.tablet.page

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import us.zoom.component.businessline.meeting.feature.chat.page.ZmChatPage
import us.zoom.component.businessline.meeting.feature.plist.page.ZmPlistPage
import us.zoom.component.businessline.meeting.layout.common.page.ZmBlankPage
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.proguard.Logger2
import us.zoom.proguard.MeetingManager
import us.zoom.proguard.PageHost
import us.zoom.proguard.PageRouteController

class ZmTabletRightSidePage(
    private val controller: PageRouteController,
    private val host: PageHost,
    private val parent: ZmAbsComposePage?,
) : ZmAbsComposePage(controller, host, parent) {

    companion object RouteKeys {
        private const val TAG = "ZmTabletRightSidePage"
        private const val blankRouteKey = "side_blank_route"
        private const val plistRouteKey = "side_plist_route"
        private const val chatRouteKey = "side_chat_route"

        val blankRoute: String
            get() = blankRouteKey

        val plistRoute: String
            get() = plistRouteKey

        val chatRoute: String
            get() = chatRouteKey
    }

    init {
        // The keys must match the composable routes declared in the NavHost below, or lookups
        // return null and that destination renders nothing.
        childPages = LinkedHashMap<String, ZmAbsComposePage>().apply {
            this[blankRoute] = ZmBlankPage(MeetingManager.sessionContext.layoutContainer.blankPageCtrl, host, this@ZmTabletRightSidePage)
            this[plistRoute] = ZmPlistPage(MeetingManager.sessionContext.featureContainer.plistContainer.plistPageCtrl, host, this@ZmTabletRightSidePage)
            this[chatRoute] = ZmChatPage(MeetingManager.sessionContext.featureContainer.chatContainer.chatPageCtrl, host, this@ZmTabletRightSidePage)
        }
    }

    @Composable
    override fun MainPage() {
        super.MainPage()
        val navHostController = rememberNavController()
        // remember reads the controller's route only on first composition, so the NavHost keeps a
        // fixed start destination and later changes arrive through the LaunchedEffect; the start
        // page is prepared before it is first drawn.
        val startRoute = remember {
            controller.currentRoute.value.also { route ->
                childPages?.get(route)?.prepare()
            }
        }
        NavHost(
            navController = navHostController,
            startDestination = startRoute
        ) {
            composable(route = blankRoute) {
                childPages?.get(blankRoute)?.MainPage()
            }

            composable(route = plistRoute) {
                childPages?.get(plistRoute)?.MainPage()
            }

            composable(route = chatRoute) {
                childPages?.get(chatRoute)?.MainPage()
            }
        }
        // Follow route changes from the controller and navigate when they differ from the shown destination
        LaunchedEffect(true) {
            // Keyed on a constant, so the collector starts once and runs until MainPage leaves
            // composition.
            controller.currentRoute.collect { route ->
                val shownRoute = navHostController.currentDestination?.route
                // When the listener below echoes a navigation back into the controller, the
                // emitted route equals the shown one and this check stops a second navigate.
                if (shownRoute != route) {
                    childPages?.get(shownRoute)?.clearPageTree()
                    childPages?.get(route)?.prepare()
                    navHostController.navigate(route)
                }
            }
        }
        DisposableEffect(key1 = navHostController) {
            val listener = NavController.OnDestinationChangedListener { _, destination, _ ->
                Logger2.log(TAG, "onDestinationChanged called, route=${destination.route}")
                // Back-stack changes made by the NavHost itself also reach the controller this
                // way.
                controller.setCurrentRoute(destination.route)
                _activePage = childPages?.get(destination.route)
            }
            navHostController.addOnDestinationChangedListener(listener)
            onDispose {
                // Clears the controller's route on disposal, so it stops reporting a destination
                // that is no longer shown.
                controller.setCurrentRoute(null)
                navHostController.removeOnDestinationChangedListener(listener)
            }
        }
    }
}
