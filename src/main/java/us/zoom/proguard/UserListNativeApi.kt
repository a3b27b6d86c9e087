package us.zoom.proguard

/** The user list API under the name the user controller hands it out by. */
typealias UserListNativeApi = UserList
