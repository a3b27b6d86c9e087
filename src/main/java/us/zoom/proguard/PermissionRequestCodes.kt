package us.zoom.proguard

/** Request codes of runtime permission requests, so results can be told apart. */
object PermissionRequestCodes {
    private const val AUDIO = 1001

    @JvmStatic
    fun getAudioRequestCode(): Int = AUDIO
}
