/*
 * Hosts a nested navigation graph for the primary meeting scene, with a speaker child page
 * registered under one fixed route. The start route is read from the controller's route flow, and
 * that child is prepared before the NavHost is built. Later route emissions move the NavHost to
 * the new route, clearing the outgoing child and preparing the incoming one. A destination
 * listener reports each arrival back to the controller and sets the active page, and on disposal
 * it resets the controller's current route to null.
 */
package us.zoom.component.businessline.meeting.layout.phone.page.scene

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
import us.zoom.component.businessline.meeting.feature.scene.speaker.page.ZmSpeakerPage
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.proguard.Logger
import us.zoom.proguard.MeetingManager
import us.zoom.proguard.PageController
import us.zoom.proguard.PageHost

class ZmPrimaryScenePage(
    private val controller: PageController,
    private val host: PageHost,
    private val parentPage: ZmAbsComposePage?
) : ZmAbsComposePage(controller, host, parentPage) {

    init {
        // Keys must match the routes declared in the NavHost, since a lookup by an unknown route
        // returns null and that child is never prepared or shown.
        childPages = linkedMapOf<String, ZmAbsComposePage>(
            SPEAKER_ROUTE to ZmSpeakerPage(
                MeetingManager.sessionContext.featureContainer.speakerContainer.speakerPageCtrl,
                host,
                this
            ),
        )
    }

    companion object {
        private const val TAG = "ZmPrimaryScenePage"

        private const val SPEAKER_ROUTE = "primary_subscene_speaker"

        fun getRoute(): String = SPEAKER_ROUTE
    }


    @Composable
    override fun MainPage() {
        super.MainPage()
        val navController = rememberNavController()
        // remember runs this block once per composition, so prepare is not called again on
        // recomposition.
        val start = remember {
            val start = controller.routeFlow.value
            childPages?.get(start)?.prepare()
            start
        }
        NavHost(
            navController = navController,
            startDestination = start,
        ) {
            composable(SPEAKER_ROUTE) { backStackEntry ->
                childPages?.get(SPEAKER_ROUTE)?.MainPage()
            }
        }

        // Follow the route requested by the controller and switch the active child page accordingly
        LaunchedEffect(key1 = true) {
            controller.routeFlow.collect {
                // Skips a route that is already showing, such as a first emission equal to the
                // start route, so no duplicate navigate happens.
                if (navController.currentDestination?.route != it) {
                    // The outgoing child's page tree is cleared before the incoming child is
                    // prepared.
                    navController.currentDestination?.route?.let {
                        childPages?.get(it)?.clearPageTree()
                    }
                    childPages?.get(it)?.prepare()
                    navController.navigate(it)
                }
            }
        }

        DisposableEffect(key1 = navController) {
            val listener = object : NavController.OnDestinationChangedListener {
                override fun onDestinationChanged(
                    controller: NavController,
                    destination: NavDestination,
                    arguments: Bundle?
                ) {
                    Logger.d(TAG, "onDestinationChanged called, route=${destination.route}")
                    this@ZmPrimaryScenePage.controller.setCurrentRoute(destination.route)
                    // This is null when the route has no entry in childPages.
                    _activePage = childPages?.get(destination.route)
                }
            }
            navController.addOnDestinationChangedListener(listener)
            onDispose {
                // The route is reset so the controller no longer reports a route that has left the
                // screen.
                controller.setCurrentRoute(null)
                navController.removeOnDestinationChangedListener(listener)
            }
        }
    }
}
