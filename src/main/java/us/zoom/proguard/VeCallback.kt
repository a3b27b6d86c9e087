package us.zoom.proguard

/** Video-effects events for an open video effects page. */
interface VeCallback {
    fun onUserSelectedCameraChanged()
}
