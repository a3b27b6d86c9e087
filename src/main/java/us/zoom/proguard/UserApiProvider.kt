/*
 * Gets the user API of an app context through its services.
 */
package us.zoom.proguard

object UserApiProvider {
    fun get(appContext: AppContext2): AppContext2.UserApi = appContext.services().userApi()
}
