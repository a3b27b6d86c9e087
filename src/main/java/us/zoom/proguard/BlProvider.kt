package us.zoom.proguard

/** Hands out the business-line helpers the meeting controller is built with. */
object BlProvider {
    fun getHelper(): BlHelper = BlHelper
    fun getMessenger(): BlMessenger = BlMessenger
    fun getUtils(): BlUtils = BlUtils
}
