/*
 * Fetches the video renderer from the app context's render API service.
 */
package us.zoom.proguard

object RenderApiProvider {
    fun get(appContext: AppContext2): VideoRenderer = appContext.services().renderApi()
}
