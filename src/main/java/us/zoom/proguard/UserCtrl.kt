package us.zoom.proguard

/** Hands out the engine's user bridges and builds and compares user infos. */
interface UserCtrl {
    fun getUserListNative(): UserListNativeApi
    fun getUserNative(): UserNativeApi
    fun createUserInfo(instType: Int, confId: Int, vidUserId: Long, audUserId: Long): UserInfo
    fun createUserInfoFromConfInst(confInstInfo: ConfInstInfo, vidUserId: Long, audUserId: Long): UserInfo
    fun isSameUser(userInfo1: UserInfo, userInfo2: UserInfo): Boolean
    fun isSameUserInConf(confInstInfo: ConfInstInfo, userID1: Long, userID2: Long): Boolean
}
