package us.zoom.proguard

/** The camera shown in the video effects preview. */
data class CameraState(
    val selectedCamera: String? = null,
    val isCameraReady: Boolean = false,
    val hasCameraPermission: Boolean = false,
    val cameraIndex: Int = -1,
)
