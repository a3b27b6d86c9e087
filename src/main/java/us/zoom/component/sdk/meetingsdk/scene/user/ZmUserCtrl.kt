/*
 * Implements UserCtrl by handing out lazily created native user and user-list wrappers, building
 * UserInfo values from a conference instance plus video and audio user IDs, and deciding whether
 * two user IDs refer to the same user. Both public comparison methods funnel into compareUsers,
 * which reads the own user ID through AppContext2 only when a placeholder ID is involved.
 */
package us.zoom.component.sdk.meetingsdk.scene.user

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import us.zoom.component.sdk.meetingsdk.jni.user.ZmUserListNative
import us.zoom.component.sdk.meetingsdk.jni.user.ZmUserNative
import us.zoom.proguard.AppContext2
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.ConfInstInfoImpl
import us.zoom.proguard.UserCtrl
import us.zoom.proguard.UserInfo
import us.zoom.proguard.UserInfoImpl
import us.zoom.proguard.UserListNativeApi
import us.zoom.proguard.UserNativeApi

internal class ZmUserCtrl(
    private val appCtx: Context,
    private val mainScope: CoroutineScope,
) : UserCtrl {
    companion object {
        private const val TAG = "ZmUserCtrl"

        /**
         * Sentinel ID: when both sides carry it, compareUsers returns true without looking up the
         * own user ID.
         */
        private const val DEFAULT_USER_ID = 1L
    }

    /**
     * Built on first access and reused afterwards, so no native wrapper exists until its getter is
     * called.
     */
    private val userNative by lazy { ZmUserNative() }
    private val userListNative by lazy { ZmUserListNative() }

    override fun getUserListNative(): UserListNativeApi = userListNative

    override fun getUserNative(): UserNativeApi = userNative

    /**
     * Wraps instType and confId in a new ConfInstInfoImpl, so callers without a ConfInstInfo can
     * still build a UserInfo.
     */
    override fun createUserInfo(
        instType: Int,
        confId: Int,
        vidUserId: Long,
        audUserId: Long,
    ): UserInfo {
        return UserInfoImpl(
            confInstInfo = ConfInstInfoImpl(instType, confId),
            vidUserId = vidUserId,
            audUserId = audUserId
        )
    }

    override fun createUserInfoFromConfInst(
        confInstInfo: ConfInstInfo,
        vidUserId: Long,
        audUserId: Long,
    ): UserInfo {
        return UserInfoImpl(confInstInfo, vidUserId, audUserId)
    }

    /**
     * Only the confId of each conference instance is compared, not instType, so users of instances
     * with different types can still match.
     */
    override fun isSameUser(userInfo1: UserInfo, userInfo2: UserInfo): Boolean {
        return compareUsers(
            confInstInfo1 = userInfo1.confInstInfo,
            confInstInfo2 = userInfo2.confInstInfo,
            userId1 = userInfo1.userID,
            userId2 = userInfo2.userID
        )
    }

    /**
     * Both IDs share one conference instance, so the confId check always passes and only the ID
     * rules decide.
     */
    override fun isSameUserInConf(
        confInstInfo: ConfInstInfo,
        userID1: Long,
        userID2: Long,
    ): Boolean {
        return compareUsers(
            confInstInfo1 = confInstInfo,
            confInstInfo2 = confInstInfo,
            userId1 = userID1,
            userId2 = userID2
        )
    }

    // An ID equal to DEFAULT_USER_ID is replaced by selfUserID; IDs are then compared without their low 10 bits.
    private fun compareUsers(
        confInstInfo1: ConfInstInfo,
        confInstInfo2: ConfInstInfo,
        userId1: Long,
        userId2: Long,
    ): Boolean {
        // Users in different conferences never match, whatever their IDs.
        if (confInstInfo1.confId != confInstInfo2.confId) {
            return false
        }
        // Zero means no user: it never matches, not even another zero.
        if (userId1 == 0L || userId2 == 0L) {
            return false
        }

        var userId1New = userId1
        var userId2New = userId2

        if (userId1 == DEFAULT_USER_ID || userId2 == DEFAULT_USER_ID) {
            // Both sides are the placeholder, so they match without the lookup below.
            if (userId1 == userId2) {
                return true
            }

            // Uses confInstInfo1 for both IDs, which is sound because the confId check above has
            // already passed.
            val selfUserID = AppContext2.getInstance()
                .getConfModule()
                .getUserModule()
                .getMyUserId(confInstInfo1, false)

            if (userId1 == DEFAULT_USER_ID) {
                userId1New = selfUserID
            }
            if (userId2 == DEFAULT_USER_ID) {
                userId2New = selfUserID
            }
        }

        // Shifting right by 10 keeps only the high bits, e.g. 5120 and 6143 both give 5 and match,
        // while 6144 gives 6 and does not.
        return (userId1New shr 10) == (userId2New shr 10)
    }
}
