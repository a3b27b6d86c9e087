/*
 * Hosts the tablet meeting root as a Compose navigation host that switches among three child pages
 * keyed by route strings. The constructor builds the route-to-page map. MainPage takes its start
 * route from the controller's rootPage flow. On each later value it clears the old child's page
 * tree, prepares the new child and navigates to it. A destination listener reports each route back
 * to the controller and tracks the active child, and it resets the view mode when the composition
 * leaves.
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
import us.zoom.component.businessline.meeting.feature.scene.gallery.page.ZmGalleryPage
import us.zoom.component.businessline.meeting.feature.scene.speaker.page.ZmSpeakerPage
import us.zoom.component.businessline.meeting.layout.common.page.ZmBlankPage
import us.zoom.component.businessline.meeting.layout.tablet.controller.ZmTabletRootPageController
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.proguard.Logger2
import us.zoom.proguard.MeetingManager
import us.zoom.proguard.PageHost

class ZmTabletRootPage(
    private val controller: ZmTabletRootPageController,
    private val host: PageHost,
    private val parentPage18n: ZmAbsComposePage?
) : ZmAbsComposePage(controller, host, parentPage18n) {

    init {
        val pages = mutableMapOf<String, ZmAbsComposePage>()
        pages[BLANK_ROUTE] = ZmBlankPage(MeetingManager.sessionContext.layoutContainer.blankPageCtrl, host, this)
        pages[SPEAKER_ROUTE] = ZmSpeakerPage(MeetingManager.sessionContext.featureContainer.speakerContainer.speakerPageCtrl, host, this)
        pages[GALLERY_ROUTE] = ZmGalleryPage(MeetingManager.sessionContext.featureContainer.galleryContainer.galleryPageCtrl, host, this)
        // The child pages are built once per root page and share its host; the NavHost
        // destinations below look them up by route.
        childPages = pages
    }

    @Composable
    override fun MainPage() {
        super.MainPage()

        val navController = rememberNavController()
        // Because of remember, the start route is read and its page prepared only once per
        // composition; later changes go through the collector below.
        val startRoute = remember {
            val route = controller.rootPage.value
            childPages?.get(route)?.prepare()
            route
        }

        // region NavHost
        NavHost(navController, startRoute) {
            composable(BLANK_ROUTE) { childPages?.get(BLANK_ROUTE)?.MainPage() }
            composable(SPEAKER_ROUTE) { childPages?.get(SPEAKER_ROUTE)?.MainPage() }
            composable(GALLERY_ROUTE) { childPages?.get(GALLERY_ROUTE)?.MainPage() }
        }
        // endregion

        // region LaunchedEffect(true) controller.rootPage
        LaunchedEffect(true) {
            controller.rootPage.collect { route ->
                navController.currentDestination?.route.let {
                    if (it != route) {
                        // The page being left is torn down and the new one prepared before
                        // navigate, so the incoming page is ready when its composable runs.
                        childPages?.get(it)?.clearPageTree()
                        childPages?.get(route)?.prepare()
                        navController.navigate(route)
                    }
                }
            }
        }
        // endregion

        // region DisposableEffect
        DisposableEffect(navController) {
            val listener = NavController.OnDestinationChangedListener { _, destination, _ ->
                Logger2.log(TAG, "onDestinationChanged called, route=${destination.route}")
                // Both the view mode and _activePage follow the actual destination reached, not
                // the route that was requested.
                controller.updateViewMode(destination.route)
                _activePage = childPages?.get(destination.route)
            }
            navController.addOnDestinationChangedListener(listener)
            onDispose {
                // The view mode is reset to null when this host leaves the composition or the
                // navController changes.
                controller.updateViewMode(null)
                navController.removeOnDestinationChangedListener(listener)
            }
        }
        // endregion
    }

    companion object {

        private const val TAG = "ZmTabletRootPage"

        /**
         * These strings key both childPages and the NavHost destinations, so each must match in
         * both places.
         */
        val BLANK_ROUTE = "tablet_root_blank"
        val SPEAKER_ROUTE = "tablet_root_speaker"
        val GALLERY_ROUTE = "tablet_root_gallery"
    }
}
