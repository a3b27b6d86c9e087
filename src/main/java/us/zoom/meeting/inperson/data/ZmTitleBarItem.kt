/*
 * Carries title text plus back and more click handlers, each handler defaulting to a no-op lambda.
 */
package us.zoom.meeting.inperson.data

data class ZmTitleBarItem(
    private val title: String = "",
    private val onBackClicked: () -> Unit = {},
    private val onMoreClicked: () -> Unit = {},
) {
    fun getTitleText(): String {
        return title
    }

    fun getBackHandler(): () -> Unit {
        return onBackClicked
    }

    fun getMoreHandler(): () -> Unit {
        return onMoreClicked
    }
}
