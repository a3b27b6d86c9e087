package us.zoom.proguard

/** The content size of a received screen share, with the source it belongs to. */
data class NormalShareContentSize(
    val confInstanceType: Int,
    val shareSourceId: Long,
    val width: Int,
    val height: Int
)
