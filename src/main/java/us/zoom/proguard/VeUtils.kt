package us.zoom.proguard

import android.content.Context
import android.hardware.camera2.CameraManager

/** The device's cameras (camera2 ids) for the video effects preview. */
class VeUtils(private val context: Context, private val veSource: VeSource) {

    private fun cameraIds(): List<String> {
        val manager = context.getSystemService(Context.CAMERA_SERVICE) as? CameraManager ?: return emptyList()
        return try {
            manager.cameraIdList.toList()
        } catch (e: Exception) {
            Logger2.logDebug(TAG, "cameraIdList failed: $e")
            emptyList()
        }
    }

    fun cameraCount(): Int = cameraIds().size

    /** Index of the given camera, -1 when it is not present. */
    fun cameraIndexOf(cameraId: String?): Int = cameraIds().indexOf(cameraId)

    /** Index of the camera the user picked. */
    fun getCameraIndex(): Int = cameraIndexOf(veSource.userSelectedCamera)

    /** The camera after the picked one, wrapping around; null when there is no camera. */
    fun nextCameraId(): String? {
        val ids = cameraIds()
        if (ids.isEmpty()) {
            return null
        }
        return ids[(ids.indexOf(veSource.userSelectedCamera) + 1) % ids.size]
    }

    companion object {
        private const val TAG = "VeUtils"
    }
}
