/*
 * Declares the queries on a conference instance's participant list, which UserCtrl hands out under
 * the UserListNativeApi alias. Every method takes the conference instance first, so one
 * implementation can answer for several instances. Single users come back as UserInfo, groups as
 * List<UserInfo>, and the rest as counts and flags. Users who have left are looked up through
 * their own methods, apart from those for present users.
 */
package us.zoom.proguard;

import java.util.List;

/** The user list of a conference instance as the native engine keeps it. */
public interface UserList {
    /**
     * The three left-user lookups key by a String conference user id, a long id and a long unique
     * user id. They match getUserByConfUserID, getUserById and getUserByUniqueUserId for present
     * users.
     */
    UserInfo getLeftUserByConfUserID(ConfInstInfo confInst, String userGUID);

    UserInfo getUserByUniqueJoinIndex(ConfInstInfo confInst, long joinTime);

    UserInfo getLeftUserById(ConfInstInfo confInst, long userId);

    UserInfo getE2EELeaderUser(ConfInstInfo confInst);

    List<UserInfo> getNoAudioClientUsers(ConfInstInfo confInst, boolean isMyself);

    UserInfo getLeftUserByUniqueUserId(ConfInstInfo confInst, long userId);

    List<UserInfo> getPureCallInUsers(ConfInstInfo confInst, boolean isContainMyself);

    /**
     * Takes its user id as a String, unlike getUserById, which takes a long.
     */
    UserInfo getUserByUserId(ConfInstInfo confInst, String userId);

    UserInfo getSimuliveMasterVideoPlayer(ConfInstInfo confInst);

    boolean isUserinviteByMe(ConfInstInfo confInst, long userId);

    UserInfo getPeerUser(ConfInstInfo confInst, boolean alsoGetOffliner, boolean isInSilentMode);

    UserInfo getUserByBeFilteredByEnterNewBOAt(ConfInstInfo confInst, int index);

    UserInfo getUserByUniqueUserId(ConfInstInfo confInst, long userId);

    int getNDIBroadcastingUserCount(ConfInstInfo confInst);

    boolean hasHostCoHostUserInMeeting(ConfInstInfo confInst, boolean isRoleByWeb);

    UserInfo getUserAt(ConfInstInfo confInst, int userIndex);

    UserInfo getUserByConfUserID(ConfInstInfo confInst, String userGUID);

    boolean hasNoAudioClientUser(ConfInstInfo confInst, boolean isMyself);

    boolean hasSupportControlAICompanionHostCoHost(ConfInstInfo confInst);

    UserInfo getUserByGuid(ConfInstInfo confInst, String guid);

    boolean hasPureCallInUser(ConfInstInfo confInst, boolean isMyself);

    boolean hasSpeechToBoUserInMeeting(ConfInstInfo confInst);

    UserInfo getUserById(ConfInstInfo confInst, long id);

    int getLocalLiveStreamUserCount(ConfInstInfo confInst);

    /**
     * The constraints arrive as an int array of codes, so several can be passed in one call.
     */
    int getUserCountWithUserConstraint(ConfInstInfo confInst, int[] userConstraintList);

    UserInfo getMyself(ConfInstInfo confInst);

    List<UserInfo> getLeftUsers(ConfInstInfo confInst);

    UserInfo getHostUser(ConfInstInfo confInst);

    int getSilentModeUserCount(ConfInstInfo confInst);

    int getUserCountForAutoWR(ConfInstInfo confInst);

    List<UserInfo> getLocalLiveStreamingUserList(ConfInstInfo confInst);

    int getRaiseHandCount(ConfInstInfo confInst);

    boolean hasCoHostUserInMeeting(ConfInstInfo confInst);

    int getUserCount(ConfInstInfo confInst);

    boolean hasSupportStartQueryHostCoHost(ConfInstInfo confInst);

    boolean hasSupportStartSummaryHostCohost(ConfInstInfo confInst);
}
