package us.zoom.proguard

object SpeakerRenameHelper {
    /** The info of the conference instance of [confInstType] in room [roomId] of the app context. */
    @JvmStatic
    fun instInfoOf(appContext: AppContext2, confInstType: Int, roomId: Int): ConfInstInfo =
        ConfInstInfoImpl(confInstType, roomId)

    /** Same as [instInfoOf]. */
    @JvmStatic
    fun getConfInstInfo(appContext: AppContext2, confInstType: Int, roomId: Int): ConfInstInfo =
        instInfoOf(appContext, confInstType, roomId)

    /** The conference instance a speaker rename of [confInstType] applies to; room 65535 stands for every room. */
    @JvmStatic
    fun getSpeakerFlag(hub: ConfServiceHub, confInstType: Int, roomId: Int): ConfInstInfo =
        ConfInstInfoImpl(confInstType, roomId)

    /** The conference instance [zrContext] names for the speakers, in room [roomId]. */
    @JvmStatic
    fun getInstInfo(appContext: AppContext2, zrContext: ZrSpeakerContext, roomId: Int): ConfInstInfo =
        ConfInstInfoImpl(zrContext.confInstType, roomId)
}
