/*
 * Resolves users, flags and counts for a conference by delegating each query to a native method.
 * Every public method first encodes the ConfInstInfo through getConfInstBytes. Methods returning a
 * user or a list decode the native bytes with toUser or toUserList, while boolean and int queries
 * return the native value directly. The only field is the tag, so results reflect native state at
 * the time of the call and nothing is cached.
 */
package us.zoom.component.sdk.meetingsdk.jni.user;

import java.util.List;

import us.zoom.proguard.ConfContextCodec;
import us.zoom.proguard.ConfInstInfo;
import us.zoom.proguard.UserInfo;
import us.zoom.proguard.UserList;

public class ZmUserListNative implements UserList {
    private static final String TAG = "ZmUserListNative";


    /**
     * Decodes a single user from native bytes. The result for null or empty input is whatever
     * ConfContextCodec.decodeUser gives, and callers receive it unchanged.
     */
    private UserInfo toUser(byte[] data) {
        return ConfContextCodec.INSTANCE.decodeUser(data);
    }

    /**
     * This is the list counterpart of toUser. Unlike the layout wrapper's getOrderedVideoUserList,
     * a null decode result is not replaced with an empty list, so the list getters here can return
     * null.
     */
    private List<UserInfo> toUserList(byte[] data) {
        return ConfContextCodec.INSTANCE.decodeUserList(data);
    }

    // impl
    private native byte[] getLeftUserByConfUserIDImpl(byte[] bConfInst, String userGUID);

    @Override
    public UserInfo getLeftUserByConfUserID(ConfInstInfo confInst, String userGUID) {
        byte[] pResult = getLeftUserByConfUserIDImpl(getConfInstBytes(confInst), userGUID);
        return toUser(pResult);
    }
    // impl
    private native byte[] getUserByUniqueJoinIndexImpl(byte[] bConfInst, long joinTime);

    @Override
    public UserInfo getUserByUniqueJoinIndex(ConfInstInfo confInst, long joinTime) {
        byte[] pResult = getUserByUniqueJoinIndexImpl(getConfInstBytes(confInst), joinTime);
        return toUser(pResult);
    }
    // impl
    private native byte[] getLeftUserByIdImpl(byte[] bConfInst, long userID);

    /**
     * Several lookups take a long id: getLeftUserById, getLeftUserByUniqueUserId,
     * getUserByUniqueUserId and getUserById. Each goes to its own native method, so pass the kind
     * of id the chosen method expects rather than treating them as interchangeable.
     */
    @Override
    public UserInfo getLeftUserById(ConfInstInfo confInst, long userId) {
        byte[] pResult = getLeftUserByIdImpl(getConfInstBytes(confInst), userId);
        return toUser(pResult);
    }
    // impl
    private native byte[] getE2EELeaderUserImpl(byte[] bConfInst);

    @Override
    public UserInfo getE2EELeaderUser(ConfInstInfo confInst) {
        byte[] pResult = getE2EELeaderUserImpl(getConfInstBytes(confInst));
        return toUser(pResult);
    }

    // impl
    private native byte[] getNoAudioClientUsersImpl(byte[] bConfInst, boolean isMyself);

    /**
     * isMyself is only a flag handed to native, and this layer does no filtering of its own on the
     * decoded list.
     */
    @Override
    public List<UserInfo> getNoAudioClientUsers(ConfInstInfo confInst, boolean isMyself) {
        byte[] pResult = getNoAudioClientUsersImpl(getConfInstBytes(confInst), isMyself);
        return toUserList(pResult);
    }
    // impl
    private native byte[] getLeftUserByUniqueUserIdImpl(byte[] bConfInst, long userId);

    @Override
    public UserInfo getLeftUserByUniqueUserId(ConfInstInfo confInst, long userId) {
        byte[] pResult = getLeftUserByUniqueUserIdImpl(getConfInstBytes(confInst), userId);
        return toUser(pResult);
    }
    // impl
    private native byte[] getPureCallInUsersImpl(byte[] bConfInst, boolean isContainMyself);

    @Override
    public List<UserInfo> getPureCallInUsers(ConfInstInfo confInst, boolean isContainMyself) {
        byte[] pResult = getPureCallInUsersImpl(getConfInstBytes(confInst), isContainMyself);
        return toUserList(pResult);
    }

    //impl
    private native byte[] getUserByUserIdImpl (byte[] bConfInst, String userId);

    /**
     * String-keyed lookups, this one, getUserByConfUserID and getUserByGuid, pass the string
     * unchanged. An empty or unknown key is resolved entirely by native code and toUser.
     */
    @Override
    public UserInfo getUserByUserId(ConfInstInfo confInst, String userId) {
        byte[] pResult = getUserByUserIdImpl(getConfInstBytes(confInst), userId);
        return toUser(pResult);
    }

    // impl
    private native byte[] getSimuliveMasterVideoPlayerImpl(byte[] bConfInst);

    @Override
    public UserInfo getSimuliveMasterVideoPlayer(ConfInstInfo confInst) {
        byte[] pResult = getSimuliveMasterVideoPlayerImpl(getConfInstBytes(confInst));
        return toUser(pResult);
    }

    //impl
    private native boolean isUserinviteByMeImpl(byte[] bConfInst, long userId);

    @Override
    public boolean isUserinviteByMe(ConfInstInfo confInst, long userId) {
        return isUserinviteByMeImpl(getConfInstBytes(confInst), userId);
    }

    // impl
    private native byte[] getPeerUserImpl(byte[] bConfInst, boolean alsoGetOffliner, boolean isInSilentMode);

    /**
     * Both flags are booleans forwarded in order, alsoGetOffliner and then isInSilentMode.
     * Swapping them at a call site would still compile, so check the order when editing.
     */
    @Override
    public UserInfo getPeerUser(ConfInstInfo confInst, boolean alsoGetOffliner, boolean isInSilentMode) {
        byte[] pResult = getPeerUserImpl(getConfInstBytes(confInst), alsoGetOffliner, isInSilentMode);
        return toUser(pResult);
    }

    // impl
    private native byte[] getUserByBeFilteredByEnterNewBOAtImpl(byte[] bConfInst, int index);

    /**
     * The index is forwarded without a bounds check, so an out-of-range value is left to native
     * code and toUser, as in getUserAt.
     */
    @Override
    public UserInfo getUserByBeFilteredByEnterNewBOAt(ConfInstInfo confInst, int index) {
        byte[] pResult = getUserByBeFilteredByEnterNewBOAtImpl(getConfInstBytes(confInst), index);
        return toUser(pResult);
    }
    // impl
    private native byte[] getUserByUniqueUserIdImpl (byte[] bConfInst, long userId);

    @Override
    public UserInfo getUserByUniqueUserId(ConfInstInfo confInst, long userId) {
        byte[] pResult = getUserByUniqueUserIdImpl(getConfInstBytes(confInst), userId);
        return toUser(pResult);
    }
    // impl
    private native int getNDIBroadcastingUserCountImpl(byte[] bConfInst);

    /**
     * Count queries return the native int directly, with no decoding step and no Java-side
     * adjustment.
     */
    @Override
    public int getNDIBroadcastingUserCount(ConfInstInfo confInst) {
        return getNDIBroadcastingUserCountImpl(getConfInstBytes(confInst));
    }
    // impl
    private native boolean hasHostCoHostUserInMeetingImpl(byte[] bConfInst, boolean isRoleByWeb);

    /**
     * isRoleByWeb is passed through as given and only changes how native code evaluates the roles.
     */
    @Override
    public boolean hasHostCoHostUserInMeeting(ConfInstInfo confInst, boolean isRoleByWeb) {
        return hasHostCoHostUserInMeetingImpl(getConfInstBytes(confInst), isRoleByWeb);
    }

    // impl
    private native byte[] getUserAtImpl(byte[] bConfInst, int userIndex);

    @Override
    public UserInfo getUserAt(ConfInstInfo confInst, int userIndex) {
        byte[] pResult = getUserAtImpl(getConfInstBytes(confInst), userIndex);
        return toUser(pResult);
    }
    // impl
    private native byte[] getUserByConfUserIDImpl(byte[] bConfInst, String userGUID);

    @Override
    public UserInfo getUserByConfUserID(ConfInstInfo confInst, String userGUID) {
        byte[] pResult = getUserByConfUserIDImpl(getConfInstBytes(confInst), userGUID);
        return toUser(pResult);
    }
    // impl
    private native boolean hasNoAudioClientUserImpl(byte[] bConfInst, boolean isMyself);

    @Override
    public boolean hasNoAudioClientUser(ConfInstInfo confInst, boolean isMyself) {
        return hasNoAudioClientUserImpl(getConfInstBytes(confInst), isMyself);
    }
    // impl
    private native boolean hasSupportControlAICompanionHostCoHostImpl(byte[] bConfInst);

    @Override
    public boolean hasSupportControlAICompanionHostCoHost(ConfInstInfo confInst) {
        return hasSupportControlAICompanionHostCoHostImpl(getConfInstBytes(confInst));
    }
    // impl
    private native byte[] getUserByGuidImpl(byte[] bConfInst, String guid);

    @Override
    public UserInfo getUserByGuid(ConfInstInfo confInst, String guid) {
        byte[] pResult = getUserByGuidImpl(getConfInstBytes(confInst), guid);
        return toUser(pResult);
    }

    // impl
    private native boolean hasPureCallInUserImpl(byte[] bConfInst, boolean isMyself);

    @Override
    public boolean hasPureCallInUser(ConfInstInfo confInst, boolean isMyself) {
        return hasPureCallInUserImpl(getConfInstBytes(confInst), isMyself);
    }

    // impl
    private native boolean hasSpeechToBoUserInMeetingImpl(byte[] bConfInst);

    @Override
    public boolean hasSpeechToBoUserInMeeting(ConfInstInfo confInst) {
        return hasSpeechToBoUserInMeetingImpl(getConfInstBytes(confInst));
    }

    // impl
    private native byte[] getUserByIdImpl(byte[] bConfInst, long id);

    @Override
    public UserInfo getUserById(ConfInstInfo confInst, long id) {
        byte[] pResult = getUserByIdImpl(getConfInstBytes(confInst), id);
        return toUser(pResult);
    }
    // impl
    private native int getLocalLiveStreamUserCountImpl(byte[] bConfInst);

    @Override
    public int getLocalLiveStreamUserCount(ConfInstInfo confInst) {
        return getLocalLiveStreamUserCountImpl(getConfInstBytes(confInst));
    }

    // impl
    private native int getUserCountWithUserConstraintImpl(byte[] bConfInst, int[] userConstraintList);

    /**
     * The constraint codes arrive already as an int[], so they need no conversion, unlike the
     * List<Integer> features in ZmAicUniversalUiNative that go through toIntArray.
     */
    @Override
    public int getUserCountWithUserConstraint(ConfInstInfo confInst, int[] userConstraintList) {
        return getUserCountWithUserConstraintImpl(getConfInstBytes(confInst), userConstraintList);
    }


    // impl
    private native byte[] getMyselfImpl(byte[] bInfo);

    @Override
    public UserInfo getMyself(ConfInstInfo confInst) {
        byte[] pResult = getMyselfImpl(getConfInstBytes(confInst));
        return toUser(pResult);
    }

    //impl
    private native byte[] getLeftUsersImpl(byte[] bInfo);

    /**
     * Decodes with toUserList like the other list getters, so a null from the codec reaches the
     * caller.
     */
    @Override
    public List<UserInfo> getLeftUsers(ConfInstInfo confInst) {
        byte[] b = getLeftUsersImpl(getConfInstBytes(confInst));
        return toUserList(b);
    }

    /**
     * This is the single place that serializes ConfInstInfo for every native call in this class.
     * Changing it changes the bytes all of them receive, whether the native parameter is named
     * bConfInst or bInfo.
     */
    private byte[] getConfInstBytes(ConfInstInfo confInst) {
        return ConfContextCodec.INSTANCE.encodeConfInst(confInst);
    }

    //impl
    private native byte[] getHostUserImpl(byte[] bInfo);

    @Override
    public UserInfo getHostUser(ConfInstInfo confInst) {
        byte[] result = getHostUserImpl(getConfInstBytes(confInst));
        return toUser(result);
    }

    //impl
    private native int getSilentModeUserCountImpl(byte[] bInfo);

    @Override
    public int getSilentModeUserCount(ConfInstInfo confInst) {
        return getSilentModeUserCountImpl(getConfInstBytes(confInst));
    }

    // impl
    private native int getUserCountForAutoWRImpl(byte[] bConfInst);

    @Override
    public int getUserCountForAutoWR(ConfInstInfo confInst) {
        return getUserCountForAutoWRImpl(getConfInstBytes(confInst));
    }

    //impl
    private native byte[] getLocalLiveStreamingUserListImpl(byte[] bInfo);

    @Override
    public List<UserInfo> getLocalLiveStreamingUserList(ConfInstInfo confInst) {
        byte[] result = getLocalLiveStreamingUserListImpl(getConfInstBytes(confInst));
        return toUserList(result);
    }

    //impl
    private native int getRaiseHandCountImpl(byte[] bInfo);

    @Override
    public int getRaiseHandCount(ConfInstInfo confInst) {
        return getRaiseHandCountImpl(getConfInstBytes(confInst));
    }

    //impl
    private native boolean hasCoHostUserInMeetingImpl(byte[] bInfo);

    @Override
    public boolean hasCoHostUserInMeeting(ConfInstInfo confInst) {
        return hasCoHostUserInMeetingImpl(getConfInstBytes(confInst));
    }

    //impl
    private native int getUserCountImpl(byte[] bInfo);

    /**
     * Returns the native total as is; compare with getUserCountWithUserConstraint when only users
     * matching constraint codes should be counted.
     */
    @Override
    public int getUserCount(ConfInstInfo confInst) {
        return getUserCountImpl(getConfInstBytes(confInst));
    }

    // impl
    private native boolean hasSupportStartQueryHostCoHostImpl(byte[] bInfo);

    @Override
    public boolean hasSupportStartQueryHostCoHost(ConfInstInfo confInst) {
        return hasSupportStartQueryHostCoHostImpl(getConfInstBytes(confInst));
    }

    //impl
    private native boolean hasSupportStartSummaryHostCohostImpl(byte[] bInfo);

    @Override
    public boolean hasSupportStartSummaryHostCohost(ConfInstInfo confInst) {
        return hasSupportStartSummaryHostCohostImpl(getConfInstBytes(confInst));
    }
}
