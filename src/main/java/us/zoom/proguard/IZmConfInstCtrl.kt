package us.zoom.proguard

/** The conference instance bridge under the name the conference controller hands it out by. */
typealias ConfInstApi = ConfInstNativeApi

/** The conference controller under the name the controls container hands it out by. */
typealias ConfInstCtrl = IZmConfInstCtrl

/**
 * Hands out the engine's conference bridges (instance, context, status) and builds the conference
 * instance infos the callers address them with.
 */
interface IZmConfInstCtrl {
    fun createRange(start: Int, end: Int): ConfInstInfo
    fun createDefaultRange(): ConfInstInfo
    fun getNativeRange(): ConfInstInfo
    fun createNineRange(): ConfInstInfo
    fun createZeroRange(): ConfInstInfo
    fun getConfContextNative(): ConfContextApi
    fun getConfStatusNative(): ConfStatusApi
    fun createStatusRange(): ConfInstInfo
    fun createStartRange(): ConfInstInfo
    fun getConfInstNative(): ConfInstApi
}
