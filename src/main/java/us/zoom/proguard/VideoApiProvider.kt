/*
 * Fetches the video API from the context's video module.
 */
package us.zoom.proguard

object VideoApiProvider {
    fun get(appContext: AppContext2): AppContext2.VideoApi = appContext.services().videoModule().videoApi()
}
