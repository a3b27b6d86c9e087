package us.zoom.proguard

/**
 * The user's video-effects choices: the camera picked for the preview, the mirror effect, and
 * whether the virtual background, foreground and avatar are kept in every meeting instance. When a
 * callback source is given, a change of camera is announced through it.
 */
class VeSource(private val callbacks: CallbackDataSource? = null) {

    /** Whether the mirror effect is on. */
    class MirrorEffectStatus(val isEnabled: Boolean)

    var mirrorEffectStatus = MirrorEffectStatus(false)
        private set

    var userSelectedCamera: String? = null
        set(value) {
            val changed = field != value
            field = value
            if (changed) {
                callbacks?.onUserSelectedCameraChanged()
            }
        }

    var isKeepVBInAllInstance = false
    var isKeepVFInAllInstance = false
    var isKeepAvatarInAllInstance = false

    fun setMirrorEffect(enabled: Boolean) {
        mirrorEffectStatus = MirrorEffectStatus(enabled)
    }
}
