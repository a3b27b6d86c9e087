package us.zoom.proguard

/**
 * What this user's share view shows: nothing, this user's own share, or another user's share.
 */
enum class ShareStatus {
    None,
    Sending,
    Receiving
}
