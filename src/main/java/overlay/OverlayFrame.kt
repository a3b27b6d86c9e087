package overlay

/**
 * An I420 picture laid over the camera frame: [pixels] holds the Y plane (width * height bytes),
 * then the U and V planes at half width and half height.
 */
class OverlayFrame(
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val pixels: ByteArray,
)
