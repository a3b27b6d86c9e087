package us.zoom.proguard

/**
 * A voicemail entry of the phone's history list: who left it, whether it may be deleted, whether it was
 * listened to, whether it can be played, and whether its content changed and the view should refresh.
 */
class PBXCallHistoryItem(
    val id: String,
    val phoneNumber: String?,
    val displayName: String?,
    val canDelete: Boolean = true,
    val isRead: Boolean = false,
    val isPlayable: Boolean = true,
    val shouldRefresh: Boolean = false
)
