package us.zoom.proguard

/**
 * The page's view of [InPersonBottomBarState]: which bottom UI to draw. The floating pill state
 * never reaches the page and maps to [EmptyItem].
 */
sealed class ZmBottomBarItem {
    data class DefaultItem(val state: InPersonBottomBarState.Default) : ZmBottomBarItem()
    data class MiniItem(val state: InPersonBottomBarState.Mini) : ZmBottomBarItem()
    data class RecordingItem(val state: RecordingBarItem) : ZmBottomBarItem()
    object EmptyItem : ZmBottomBarItem()

    companion object {
        fun of(state: InPersonBottomBarState): ZmBottomBarItem = when (state) {
            is InPersonBottomBarState.Default -> DefaultItem(state)
            is InPersonBottomBarState.Mini -> MiniItem(state)
            is InPersonBottomBarState.Recording -> RecordingItem(state.state)
            is InPersonBottomBarState.Pip -> EmptyItem
        }
    }
}
