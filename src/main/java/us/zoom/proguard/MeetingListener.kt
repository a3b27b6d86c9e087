package us.zoom.proguard

/** Told when a business line's process connects to or disconnects from this one. */
interface MeetingListener {
    fun onBusinessLineConnected(blId: Int)
    fun onBusinessLineDisconnected(blId: Int)
}
