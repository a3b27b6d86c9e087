package us.zoom.proguard

/** The status of a conference instance the user confirms or reads: terms, video privacy, host. */
interface ConfStatusApi {
    fun confirmTosPrivacy(confInstInfo: ConfInstInfo, agree: Boolean): Boolean
    fun confirmVideoPrivacy(confInstInfo: ConfInstInfo, confirm: Boolean, notify: Boolean, promptLater: Boolean): Boolean
    fun getHostName(confInstInfo: ConfInstInfo): String?
}
