package us.zoom.proguard

/** Hears the content of a received normal (screen) share: receiving started, content size changed. */
interface NormalShareStatusListener {
    fun onNormalShareStartReceiving(confInstanceType: Int, shareSourceId: Long)

    fun onNormalShareContentSizeChanged(confInstanceType: Int, shareSourceId: Long)
}
