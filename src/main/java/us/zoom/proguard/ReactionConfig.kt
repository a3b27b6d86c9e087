package us.zoom.proguard

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The reactions menu's state and actions: emoji reactions go to the engine for the main meeting
 * with the chosen skin tone; the non-verbal feedback (yes/no, slower/faster) and the raised hand
 * are the local user's choices, each click toggling its own.
 */
class ReactionConfig(
    private val sdk: SdkApi,
    private val appCtx: Context,
) {
    /** Which panels the menu shows. */
    data class PanelState(
        private val dynamic: Boolean = true,
        private val normal: Boolean = true,
        private val nvf: Boolean = true,
        private val raiseHand: Boolean = true,
    ) {
        fun isDynamicVisible() = dynamic
        fun isNormalVisible() = normal
        fun isNVFVisible() = nvf
        fun isRaiseHandVisible() = raiseHand
    }

    /** The local user's feedback choices; [currentLevel] counts the active ones. */
    data class ContentState(
        private val yes: Boolean = false,
        private val no: Boolean = false,
        private val slow: Boolean = false,
        private val fast: Boolean = false,
        private val raiseHandShown: Boolean = false,
    ) {
        fun currentLevel() = listOf(yes, no, slow, fast).count { it }
        fun yesStatus() = yes
        fun noStatus() = no
        fun slowStatus() = slow
        fun fastStatus() = fast
        fun isRaiseHandShown() = raiseHandShown
    }

    private val panel = MutableStateFlow(PanelState())
    private val content = MutableStateFlow(ContentState())
    private val skinTone = MutableStateFlow(0)
    private val normalExpanded = MutableStateFlow(false)

    fun panelState(): StateFlow<PanelState> = panel
    fun contentState(): StateFlow<ContentState> = content
    fun currentDynamicIndex(): StateFlow<Int> = skinTone
    fun isNormalExpanded(): StateFlow<Boolean> = normalExpanded

    /** Sent through the reaction service over the engine services of the meeting. */
    private fun react(emoji: String, tone: Int = skinTone.value): Boolean =
        ServiceLocator.get(AppContext2).sendEmojiReaction(MeetingRole.mainConfInst(), emoji, tone)

    fun clickDynamicBalloon() { react("\uD83C\uDF88") }
    fun clickDynamicRocket() { react("\uD83D\uDE80") }
    fun clickDynamicThumbup() { react("\uD83D\uDC4D") }
    fun clickDynamicJoy() { react("\uD83D\uDE02") }
    fun clickDynamicTada() { react("\uD83C\uDF89") }
    fun clickDynamicHeart() { react("\u2764\uFE0F") }
    fun clickNormalClap(tone: Int) { react("\uD83D\uDC4F", tone) }
    fun clickNormalThumbup(tone: Int) { react("\uD83D\uDC4D", tone) }
    fun clickNormalHeart() { react("\u2764\uFE0F") }
    fun clickNormalJoy() { react("\uD83D\uDE02") }
    fun clickNormalOpenMouth() { react("\uD83D\uDE2E") }
    fun clickNormalTada() { react("\uD83C\uDF89") }

    /** Yes and no exclude each other, as do slower and faster; coffee (a break) clears all four. */
    fun clickNVFYes() { content.value = content.value.run { copy(yes = !yesStatus(), no = false) } }
    fun clickNVFNo() { content.value = content.value.run { copy(no = !noStatus(), yes = false) } }
    fun clickNVFSlow() { content.value = content.value.run { copy(slow = !slowStatus(), fast = false) } }
    fun clickNVFFast() { content.value = content.value.run { copy(fast = !fastStatus(), slow = false) } }
    fun clickNVFCoffee() { content.value = content.value.copy(yes = false, no = false, slow = false, fast = false) }

    fun clickRaiseHand() { content.value = content.value.run { copy(raiseHandShown = !isRaiseHandShown()) } }
}
