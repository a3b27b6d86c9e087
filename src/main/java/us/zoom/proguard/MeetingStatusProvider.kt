package us.zoom.proguard

/**
 * The meeting state the share component needs: breakout rooms, backstage and green room, layout
 * modes and users.
 */
interface MeetingStatusProvider {
    fun isInMbo(): Boolean

    fun isInNewBo(): Boolean

    fun isInBackstage(): Boolean

    fun isInGR(): Boolean

    fun isGRShareEnabled(): Boolean

    fun isInFullShareScreen(): Boolean

    fun isImmersiveOn(): Boolean

    fun isInImmersiveShareMode(): Boolean

    fun isIndependentShareMode(): Boolean

    fun isInProctoringMode(): Boolean

    fun isDirectShareClient(): Boolean

    fun getMyUserId(confInstanceType: Int): Long

    fun getShareSourceUserId(confInstanceType: Int, sessionType: Long): Long
}
