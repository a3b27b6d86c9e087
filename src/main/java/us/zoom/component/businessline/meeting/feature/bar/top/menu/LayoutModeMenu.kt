/*
 * Draws a two-entry popup menu for switching the meeting layout between speaker and gallery views,
 * and ticks the layout that is current when the menu is first composed. Every handler, including
 * the outside-dismiss one, first passes this menu to the controller's dismissMenu. Picking a
 * layout then emits a matching show event on the event bus within the given scope. The menu is
 * always composed expanded and keeps no open or closed state of its own.
 */
package us.zoom.component.businessline.meeting.feature.bar.top.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp


import kotlinx.coroutines.CoroutineScope




import us.zoom.component.businessline.meeting.api.enums.IRootPageLayout
import us.zoom.component.businessline.meeting.events.ZmFeatureDisplayEvent
import us.zoom.component.businessline.meeting.feature.bar.top.controller.ZmTopbarPageController
import us.zoom.prism.compose.widgets.menu.ZMPrismMenu
import us.zoom.prism.compose.widgets.menu.ZMPrismMenuItem
import us.zoom.proguard.EventBus
import us.zoom.proguard.Logger2
import us.zoom.proguard.MenuStyle
import us.zoom.proguard.StatusQuerier
import us.zoom.proguard.ToolbarMenu
import us.zoom.videomeetings.R

/**
 * Each handler passes this instance itself to the controller when dismissing.
 */
class LayoutModeMenu(
    private val controller: ZmTopbarPageController,
    private val statusQuerier: StatusQuerier,
    private val eventBus: EventBus,
    private val scope: CoroutineScope,
    override val tag: String
) : ToolbarMenu {

    companion object {
        /**
         * Log tag shared by the three click handlers.
         */
        private const val TAG = "LayoutModeMenu"
    }

    @Composable
    override fun Content() {
        // Read only once per entry into composition, because remember has no key, so a layout
        // change while the menu is open does not move the tick.
        val currentLayout = remember { statusQuerier.currentLayout() }
        // Width and the square-cornered background come from MenuStyle, and expanded is fixed at
        // true.
        ZMPrismMenu(
            modifier = Modifier.width(MenuStyle.width()).background(
                MenuStyle.backgroundColor(),
                RectangleShape
            ),
            expanded = true,
            onDismissRequest = ::onClickDismiss) {
            // The tick fills endSlot only when the current layout is Speaker; otherwise null
            // leaves the slot empty.
            ZMPrismMenuItem(
                text = stringResource(R.string.zm_description_menu_layout_mode_speaker_786528),
                onClick = ::onClickSpeaker,
                startSlot = { drawIcon(R.drawable.icon_topbar_layout_speaker) },
                endSlot = if (currentLayout == IRootPageLayout.Speaker) {
                    { drawIcon(R.drawable.icon_tick) }
                } else null
            )
            // Same pattern as the speaker entry, with the tick shown only for Gallery.
            ZMPrismMenuItem(
                text = stringResource(R.string.zm_description_menu_layout_mode_gallery_786528),
                onClick = ::onClickGallery,
                startSlot = { drawIcon(R.drawable.icon_topbar_layout_gallery) },
                endSlot = if (currentLayout == IRootPageLayout.Gallery) {
                    { drawIcon(R.drawable.icon_tick) }
                } else null
            )
        }
    }

    /**
     * 绘制图标, 这里抽出去是为了 icon 和 尾部icon 都用到该代码块
     */
    @Composable
    private fun drawIcon(iconId: Int) {
        // Fixed 16 dp size used for both leading icons and the trailing tick.
        Icon(
            painter = painterResource(iconId),
            contentDescription = "",
            modifier = Modifier.size(16.dp)
        )
    }

    /**
     * Dismisses first, then emits a SpeakerView SHOW event through the bus in scope.
     */
    private fun onClickSpeaker(){
        Logger2.e(TAG, "onClickSpeaker called")
        controller.dismissMenu(this)
        eventBus.emitFeatureDisplayEventInScope(scope, ZmFeatureDisplayEvent.SpeakerView(ZmFeatureDisplayEvent.Action.SHOW))
    }

    /**
     * Same order as onClickSpeaker, but it emits GalleryView SHOW.
     */
    private fun onClickGallery(){
        Logger2.e(TAG, "onClickGallery called")
        controller.dismissMenu(this)
        eventBus.emitFeatureDisplayEventInScope(scope, ZmFeatureDisplayEvent.GalleryView(ZmFeatureDisplayEvent.Action.SHOW))
    }

    /**
     * Only dismisses and emits no layout event, so the current layout is left as it is.
     */
    private fun onClickDismiss(){
        Logger2.e(TAG, "onClickDismiss called")
        controller.dismissMenu(this)
    }
}
