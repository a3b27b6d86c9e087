/*
 * Shows five child scene pages in a horizontal pager and keeps three things in step: the scene the
 * controller has selected, the page the pager shows and the child page reported as active. The
 * init block builds the key-to-page map, giving each child its controller from the session's
 * layout container. MainPage reads two controller flows and works out the target page index. One
 * effect scrolls the pager to that index, and a second reports each new current page back to the
 * controller. The two buttons only call the controller, and their results come back through the
 * flows.
 */
package us.zoom.component.businessline.meeting.layout.phone.page.scene

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import us.zoom.component.businessline.meeting.layout.common.page.ZmBlankPage
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.prism.compose.widgets.button.ZMPrismButton
import us.zoom.prism.compose.widgets.button.ZMPrismButtonSize
import us.zoom.prism.compose.widgets.button.ZMPrismButtonType
import us.zoom.proguard.ZmComposePageHost
import us.zoom.proguard.ZmLogger
import us.zoom.proguard.MeetingManager
import us.zoom.proguard.ZmMeetingSceneController

/**
 * Only scenes listed in the controller's scene info reach the pager; child pages whose key is not
 * in that list are built but never shown.
 */
class ZmMeetingScenePage(controller: ZmMeetingSceneController, host: ZmComposePageHost, composePage: ZmAbsComposePage?) :
    ZmAbsComposePage(controller, host, composePage) {

    companion object {
        // page keys

        private const val TAG = "ZmMeetingScenePage"

        /**
         * A scene entry from the controller must equal one of these keys, because the child page
         * and the pager item key are both looked up by that entry.
         */
        val blankSceneKey = "meeting_mainscene_blank"
        val driverSceneKey = "meeting_mainscene_driver"
        val primarySceneKey = "meeting_mainscene_primary"
        val aslSceneKey = "meeting_mainscene_asl"
        val gallerySceneKey = "meeting_mainscene_gallery"
    }

    private val controller: ZmMeetingSceneController = controller;
    private val host: ZmComposePageHost = host;
    private val composePage: ZmAbsComposePage? = composePage;

    init {
        // LinkedHashMap keeps insertion order, so childPages iterates as blank, driver, primary,
        // ASL, gallery; each child receives this page as its parent.
        val pages = LinkedHashMap<String, ZmAbsComposePage>()
        pages[blankSceneKey] = ZmBlankPage(
            MeetingManager.sessionContext.layoutContainer.blankPageCtrl,
            host,
            this
        )
        pages[driverSceneKey] = ZmDriverScenePage(
            MeetingManager.sessionContext.layoutContainer.driverPageCtrl,
            host,
            this
        )
        pages[primarySceneKey] = ZmPrimaryScenePage(
            MeetingManager.sessionContext.layoutContainer.primaryPageCtrl,
            host,
            this
        )
        pages[aslSceneKey] = ZmASLScenePage(
            MeetingManager.sessionContext.layoutContainer.aslPageCtrl,
            host,
            this
        )
        pages[gallerySceneKey] = ZmGalleryScenePage(
            MeetingManager.sessionContext.layoutContainer.galleryPageCtrl,
            host,
            this
        )
        // Filled during construction so the map exists before MainPage first composes and looks
        // pages up.
        childPages = pages
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    override fun MainPage() {
        super.MainPage()

        val isAslState = controller.aslEnabledFlow().collectAsState()
        val sceneInfoState = controller.sceneInfoFlow().collectAsState()

        val scenes = sceneInfoState.value.scenes
        val selectedScene = sceneInfoState.value.selectedScene
        // A selected scene missing from the list falls back to index 0. For example, with scenes
        // [driver, primary, gallery] and ASL selected, indexOf returns -1, so the pager targets
        // driver.
        val initialPage =
            scenes.indexOf(selectedScene).takeIf { it >= 0 }
                ?: run {
                    ZmLogger.warning(
                        TAG,
                        "Warning! $selectedScene doesn't exist! scenes=$scenes"
                    )
                    0
                }

        // The effect keyed on pagerState is not restarted when scenes change, so it and the pager
        // lambdas read the list through this updated state rather than a captured copy.
        val scenesState by rememberUpdatedState(scenes)

        // initialPage is only applied when the pager state is first created; later selection
        // changes reach the pager through the first effect.
        val pagerState = rememberPagerState(initialPage = initialPage) { scenesState.size }

        // event handling 1): keep placing scenePager correctly
        LaunchedEffect(sceneInfoState.value, isAslState.value) {
            // Compares scenes, not indexes, and uses targetPage so a scroll already heading to the
            // right scene is not restarted. For example, the pager sits at index 1 showing
            // primary, and the new list is [blank, driver, primary] with primary selected. Index 1
            // is now driver, which differs from primary, so it animates to 2.
            val currentScene = sceneInfoState.value.scenes.getOrNull(pagerState.targetPage)
            val targetScene = sceneInfoState.value.scenes.getOrNull(initialPage)
            if (targetScene != null && currentScene != targetScene) {
                ZmLogger.info(TAG, "start changing page, current=$currentScene, target=$targetScene")
                pagerState.animateScrollToPage(initialPage)
            }
        }

        // event handling 2): track the active scene page
        LaunchedEffect(pagerState) {
            // Emits on each change of currentPage, whether from a user swipe or from the first
            // effect's animation. An index outside the current list is ignored.
            snapshotFlow { pagerState.currentPage }.collect { page ->
                val scene = scenesState.getOrNull(page)
                if (scene != null) {
                    _activePage = childPages?.get(scene)
                    controller.onSceneChanged(scene)
                    ZmLogger.info(TAG, "page changed: activeChild=$_activePage")
                }
            }
        }

        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // Up to three pages on each side of the current one stay composed, so from the middle
            // index all five scenes are live. Keying items by scene keeps each child's composition
            // attached to its scene when the list reorders.
            HorizontalPager(
                state = pagerState,
                beyondViewportPageCount = 3,
                pageSpacing = 5.dp,
                userScrollEnabled = true,
                key = {
                    scenesState[it]
                },
                pageContent = { page ->
                    CompositionLocalProvider(
                        ZmAbsComposePage.LocalIsPreloadPage provides (page != pagerState.currentPage)
                    ) {
                        // Every page except the current one is marked as a preload page. A scene
                        // with no matching child renders nothing.
                        childPages?.get(scenesState[page])?.MainPage()
                    }
                }
            )
            // The target page and the offset fraction are passed so the dots resize continuously
            // during a swipe, not only after it settles.
            HorizontalPagerIndicator(
                pageCount = scenesState.size,
                currentPage = pagerState.currentPage,
                targetPage = pagerState.targetPage,
                currentPageOffsetFraction = pagerState.currentPageOffsetFraction,
                modifier = Modifier.align(Alignment.BottomCenter)
                    .padding(vertical = 10.dp)
            )

            // Neither button moves the pager itself; the controller's updated flows trigger the
            // first effect.
            ZMPrismButton(
                modifier = Modifier.align(Alignment.BottomCenter)
                    .padding(bottom = 120.dp),
                colors = ZMPrismButtonType.Secondary,
                size = ZMPrismButtonSize.Medium,
                text = "ASL On/Off",
                onClick = {
                    controller.toggleAsl()
                })

            ZMPrismButton(
                modifier = Modifier.align(Alignment.BottomCenter)
                    .padding(bottom = 60.dp),
                colors = ZMPrismButtonType.Secondary,
                size = ZMPrismButtonSize.Medium,
                text = "switch scene",
                onClick = {
                    controller.switchScene()
                })
        }
    }

    // dot indicator showing which scene page is selected
    @Composable
    private fun HorizontalPagerIndicator(
        pageCount: Int,
        currentPage: Int,
        targetPage: Int,
        currentPageOffsetFraction: Float,
        modifier: Modifier = Modifier,
        indicatorColor: Color = Color.White,
        unselectedIndicatorSize: Dp = 6.dp,
        selectedIndicatorSize: Dp = 8.dp,
        indicatorPadding: Dp = 2.dp,
    ) {

        // With the defaults, the row height is 8 + 2 × 2 = 12dp.
        val selectedIndicatorHeightSize = selectedIndicatorSize + indicatorPadding * 2
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
            modifier = modifier.wrapContentWidth()
                .height(selectedIndicatorHeightSize)
                .background(Color(0x7F000000), CircleShape)
        ) {
            // One dot is drawn per scene.
            repeat(pageCount) {
                var itemColor = indicatorColor.copy(alpha = 0.3f)
                var itemSize = unselectedIndicatorSize
                // Only the current and target dots scale; every other dot stays at 6dp with alpha
                // 0.3.
                if (currentPage == it || targetPage == it) {
                    // the page offset is between 0 and 1 in either direction. If it's less than 0 we're animating back to the left (out of the current page). If
                    // it's more than 0 we're animating towards the right from the current page. we need the absolute value for sizing
                    val pageOffset =
                        abs((currentPage - it) + currentPageOffsetFraction)
                    // the pager indicators have a base size, which is their unselected size.  We then figure out the difference between them and selected, and
                    // scale up the hosting box based on how far away from the indicator we are (0 = the page aligns with the indicator so it is selected, 0.5 is halfway between
                    // indicators)
                    val selectProgress = (1 - pageOffset.coerceIn(0f, 1f))
                    // Worked example: currentPage 1 with offset 0.25. Dot 1 has an offset of 0.25,
                    // giving progress 0.75 and a size of 6 + 2 × 0.75 = 7.5dp. Dot 2, the target,
                    // has |1 − 2 + 0.25| = 0.75, giving progress 0.25 and a size of 6.5dp.
                    itemSize =
                        unselectedIndicatorSize
                            .plus(
                                (selectedIndicatorSize - unselectedIndicatorSize)
                                    .times(selectProgress)
                            )
                    // Alpha equals the progress, so a dot exactly on its page is fully opaque.
                    itemColor = indicatorColor.copy(selectProgress)
                }
                // The horizontal padding (12 − size)/2 per side keeps every dot's slot 12dp wide.
                // A 6dp dot gets 3dp horizontally and 1.5dp vertically; an 8dp dot fills 12dp of
                // height.
                Box(
                    modifier = Modifier
                        .padding(
                            horizontal = (selectedIndicatorHeightSize - itemSize) / 2,
                            vertical = itemSize / 4
                        )
                        .size(itemSize)
                        .background(
                            color = itemColor,
                            shape = CircleShape
                        )
                )
            }
        }
    }
}
