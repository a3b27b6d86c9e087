/*
 * Shows the meeting toolbar's reaction menu as a Compose popup that is always expanded. It stacks
 * up to four panels: dynamic emoji, normal emoji, NVF buttons and raise hand.
 * ReactionMenuController supplies the flows that decide which panels appear and what they show,
 * and it also receives every click. ZmToolbarPageController only closes the menu. Each click
 * handler sends the action to the controller first and then asks the page controller to dismiss
 * this menu.
 */
package us.zoom.component.businessline.meeting.feature.bar.tool.menu.reaction

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import us.zoom.component.businessline.meeting.feature.bar.tool.controller.ZmToolbarPageController
import us.zoom.prism.compose.widgets.menu.ZMPrismMenu
import us.zoom.proguard.ReactionMenuController
import us.zoom.proguard.ToolbarMenu
import us.zoom.proguard.ToolbarMenuStyle

/**
 * Holds two controllers with separate jobs: controller owns reaction state and actions, and
 * baseController only removes menus. The tag comes from the ToolbarMenu contract and is supplied
 * by whoever builds this menu.
 */
internal class ReactionMenu(
    private val baseController: ZmToolbarPageController,
    private val controller: ReactionMenuController,
    override val tag: String
) : ToolbarMenu {

    @Composable
    override fun Content() {
        // Because expanded is fixed to true, this composable never collapses itself. Closing
        // always goes through baseController.dismissMenu, either from onDismissRequest or from a
        // click handler.
        ZMPrismMenu(
            onDismissRequest = {
                onClickDismiss()
            },
            modifier = Modifier
                .width(
                    ToolbarMenuStyle.width()
                )
                .background(
                    color = ToolbarMenuStyle.backgroundColor(),
                    shape = RectangleShape
                ),
            expanded = true
        ) {
            menuContent()
        }
    }

    @Composable
    private fun menuContent() {
        // All four flows are collected with collectAsStateWithLifecycle, so collection only runs
        // while the lifecycle is active. Each .value read below ties recomposition of this column
        // to changes in that flow.
        val menuStateFlow = controller.panelState().collectAsStateWithLifecycle()
        val contentStateFlow = controller.contentState().collectAsStateWithLifecycle()
        val currentDynamicIndexStateFlow =
            controller.currentDynamicIndex().collectAsStateWithLifecycle()
        val normalExpandedFlow = controller.isNormalExpanded()
            .collectAsStateWithLifecycle()


        // Each panel is shown only when the panel state enables it; every click closes the menu.
        Column(modifier = Modifier.padding(4.dp)) {

            // The dynamic panel is drawn only when the panel state allows it, and its index comes
            // from currentDynamicIndex.
            if (menuStateFlow.value.isDynamicVisible()) {
                dynamicEmojiPanel(
                    currentDynamicIndex = currentDynamicIndexStateFlow.value,
                    clickBalloon = {
                        onClickDynamicBalloon()
                    },
                    clickRocket = {
                        onClickDynamicRocket()
                    },
                    clickThumbup = {
                        onClickDynamicThumbup()
                    },
                    clickFaceBook = {
                        onClickDynamicJoy()
                    },
                    clickTada = {
                        onClickDynamicTada()
                    },
                    clickHeart = {
                        onClickDynamicHeart()
                    }
                )
                // The spacer sits inside the if block, so a hidden panel leaves no 10dp gap behind
                // it.
                Spacer(modifier = Modifier.height(10.dp))
            }

            if (menuStateFlow.value.isNormalVisible()) {
                // The normal panel's skin tone index is fed the same currentDynamicIndex value
                // that the dynamic and raise-hand panels receive.
                normalEmojiPanel(
                    normalExpanded = normalExpandedFlow.value,
                    currentSkinToneIndex = currentDynamicIndexStateFlow.value,
                    clickClap = {
                        onClickNormalClap(it)
                    },
                    clickThumbup = {
                        onClickNormalThumbup(it)
                    },
                    clickHeart = {
                        onClickNormalHeart()
                    },
                    clickJoy = {
                        onClickNormalJoy()
                    },
                    clickMouth = {
                        onClickNormalOpenMouth()
                    },
                    clickTada = {
                        onClickNormalTada()
                    }
                )
                Spacer(modifier = Modifier.height(10.dp))
            }
            if (menuStateFlow.value.isNVFVisible()) {
                // All five NVF values come from the same contentState value read during this
                // composition.
                nvfPanel(
                    currentLevel = contentStateFlow.value.currentLevel(),
                    yesStatus = contentStateFlow.value.yesStatus(),
                    noStatus = contentStateFlow.value.noStatus(),
                    slowStatus = contentStateFlow.value.slowStatus(),
                    fastStatus = contentStateFlow.value.fastStatus(),
                    clickYes = {
                        onClickNVFYes()
                    },
                    clickNo = {
                        onClickNVFNo()
                    },
                    clickSlow = {
                        onClickNVFSlow()
                    },
                    clickFast = {
                        onClickNVFFast()
                    },
                    clickCoffee = {
                        onClickNVFCoffee()
                    }
                )
                Spacer(modifier = Modifier.height(10.dp))
            }
            // Raise hand is the last panel, so it has no spacer below it and the column ends right
            // after it.
            if (menuStateFlow.value.isRaiseHandVisible()) {
                raiseHandPanel(
                    currentDynamicIndex = currentDynamicIndexStateFlow.value,
                    isRaiseHandShown = contentStateFlow.value.isRaiseHandShown(),
                    clickRaiseHand = {
                        onClickRaiseHand()
                    }
                )
            }
        }
    }

    /**
     * An outside dismissal only closes the menu and never calls the reaction controller, so no
     * reaction is sent.
     */
    private fun onClickDismiss() {
        baseController.dismissMenu(this)
    }

    /**
     * Every click handler follows this order: the reaction action goes to controller first, then
     * dismissMenu(this) passes this instance so baseController knows which menu to close.
     */
    private fun onClickDynamicBalloon() {
        controller.clickDynamicBalloon()
        baseController.dismissMenu(this)
    }

    private fun onClickDynamicRocket() {
        controller.clickDynamicRocket()
        baseController.dismissMenu(this)
    }

    private fun onClickDynamicThumbup() {
        controller.clickDynamicThumbup()
        baseController.dismissMenu(this)
    }

    private fun onClickDynamicJoy() {
        controller.clickDynamicJoy()
        baseController.dismissMenu(this)
    }

    private fun onClickDynamicTada() {
        controller.clickDynamicTada()
        baseController.dismissMenu(this)
    }

    private fun onClickDynamicHeart() {
        controller.clickDynamicHeart()
        baseController.dismissMenu(this)
    }

    /**
     * Only the clap and thumbs-up handlers carry a tone, and it is passed on unchanged from the
     * panel. For example, a panel callback of 2 leads to clickNormalClap(2) and then dismissal.
     */
    private fun onClickNormalClap(tone: Int) {
        controller.clickNormalClap(tone)
        baseController.dismissMenu(this)
    }

    private fun onClickNormalThumbup(tone: Int) {
        controller.clickNormalThumbup(tone)
        baseController.dismissMenu(this)
    }

    private fun onClickNormalHeart() {
        controller.clickNormalHeart()
        baseController.dismissMenu(this)
    }

    private fun onClickNormalJoy() {
        controller.clickNormalJoy()
        baseController.dismissMenu(this)
    }

    private fun onClickNormalOpenMouth() {
        controller.clickNormalOpenMouth()
        baseController.dismissMenu(this)
    }

    private fun onClickNormalTada() {
        controller.clickNormalTada()
        baseController.dismissMenu(this)
    }

    /**
     * The NVF handlers take no arguments. The status shown on each button comes from contentState,
     * not from anything passed here.
     */
    private fun onClickNVFYes() {
        controller.clickNVFYes()
        baseController.dismissMenu(this)
    }

    private fun onClickNVFNo() {
        controller.clickNVFNo()
        baseController.dismissMenu(this)
    }

    private fun onClickNVFSlow() {
        controller.clickNVFSlow()
        baseController.dismissMenu(this)
    }

    private fun onClickNVFFast() {
        controller.clickNVFFast()
        baseController.dismissMenu(this)
    }

    private fun onClickNVFCoffee() {
        controller.clickNVFCoffee()
        baseController.dismissMenu(this)
    }

    /**
     * Raise hand uses the same two steps as the other handlers: the controller call first, then
     * dismissal.
     */
    private fun onClickRaiseHand() {
        controller.clickRaiseHand()
        baseController.dismissMenu(this)
    }

    companion object {
        private const val TAG = "ReactionMenu"
    }
}
