package us.zoom.proguard

/**
 * The engine's mainboard: reports whether the device's CPU has NEON, starts the engine with the
 * package name, app name, meeting config XML, argv and process type, and shuts it down in two steps.
 */
interface IMainboardNative {
    fun isNeonSupported(): Boolean
    fun initialize(packageName: String, appName: String, configXml: String, args: Array<String>, processType: Int)
    fun prepareRelease()
    fun release()
}
