package us.zoom.proguard

/**
 * The share label's data: the sharing user's name, and how the label shows ([SHOW_TYPE_SHARER]),
 * null when the label is hidden.
 */
data class ShareUserInfo(val data: String?, val showType: Int? = null) {
    companion object {
        /** The label names the user who shares. */
        const val SHOW_TYPE_SHARER = 1
    }
}
