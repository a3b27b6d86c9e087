package us.zoom.proguard

/** Hands out the meeting engine's controllers, one of each kind. */
interface ControlsContainer {
    fun getConfInstCtrl(): ConfInstCtrl
    fun getRenderCtrl(): RenderCtrl
    fun getUniversalUICtrl(): UniversalUICtrl
    fun getNvfCtrl(): NVFCtrl
    fun getShareCtrl(): ShareCtrl
    fun getNativeUICtrl(): NativeUICtrl
    fun getVideoCtrl(): VideoCtrl
    fun getAicPlusCtrl(): AICPlusCtrl
    fun getUserCtrl(): UserCtrl
    fun getAudioCtrl(): AudioCtrl
}
