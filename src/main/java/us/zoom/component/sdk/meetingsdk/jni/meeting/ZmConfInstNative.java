/*
 * Acts as a bridge between a Java-side meeting API and native code. Apart from
 * getCurrentConfInstInfo and agreeMeetingFraudWarnDisclaimer, each public method encodes the
 * ConfInstInfo it is given with ConfContextCodec. It passes those bytes, followed by its other
 * arguments in the same order, to a private native method of the same name with an Impl suffix,
 * and returns that result unchanged. The one path back is getCurrentConfInstInfo: it fetches
 * encoded bytes from native code and decodes them through parseConfInstInfo, which substitutes a
 * DefaultConfInstInfo when decoding yields null. The class keeps no instance state, so the
 * ConfInstInfo handed to each call is the only meeting context the native side receives from here.
 */
package us.zoom.component.sdk.meetingsdk.jni.meeting;

import com.belrozo.videobox.confapp.CmmSessionBrandingAppearanceConfig;
import com.belrozo.videobox.confapp.InviteRoomDeviceInfo;

import java.util.ArrayList;

import us.zoom.proguard.ConfContextCodec;
import us.zoom.proguard.ConfInstInfo;
import us.zoom.proguard.ConfInstNativeApi;
import us.zoom.proguard.DefaultConfInstInfo;
import us.zoom.proguard.ErrorLogger;
import us.zoom.proguard.Logger2;

/**
 * JNI binds every native method below by this class's fully qualified name, the method name and
 * its parameter types. This holds whether the binding comes from the naming convention or from
 * registration. Moving or renaming the class, or renaming any Impl method or changing its
 * parameter types, therefore surfaces as UnsatisfiedLinkError on the first call rather than at
 * compile time. The library providing the natives must be loaded before any public method runs.
 */
public class ZmConfInstNative implements ConfInstNativeApi {
    /**
     * Only the logging call in sendZoomInternalNavigateURLMsg reads this tag; every other method
     * of the class forwards without logging.
     */
    private static final String LOG_TAG = "ZmConfInstNative";

    // Falls back to an empty instance when the native data cannot be decoded.
    private ConfInstInfo parseConfInstInfo(byte[] data) {
        // Decoding goes through the same ConfContextCodec.INSTANCE that serializeConfInstInfo
        // encodes with. A ConfInstInfo returned from here can therefore be handed straight back
        // into any wrapper of this class. Changing the codec on one side only would break that
        // round trip.
        ConfInstInfo confInstInfo = ConfContextCodec.INSTANCE.decode(data);
        // A null result is reported through ErrorLogger instead of thrown. Because the substitute
        // is created right here, parseConfInstInfo, and so getCurrentConfInstInfo, never returns
        // null. Callers cannot tell a failed decode from a real result by checking for null; the
        // failure is visible only in the error report.
        if (confInstInfo == null) {
            ErrorLogger.report("ZmConfInstInfo is null, please check logs");
            confInstInfo = new DefaultConfInstInfo();
        }
        return confInstInfo;
    }

    /**
     * Like every context-taking wrapper below, this encodes the ConfInstInfo afresh on each call,
     * and nothing is cached in this class. A tight loop of calls pays one encode per call, and the
     * native side sees the object's state as of that call. The int comes back exactly as the
     * native method returns it; no mapping is done here.
     */
    @Override
    public int getLastNetworkErrorCode(ConfInstInfo confInstInfo) {
        return getLastNetworkErrorCodeImpl(serializeConfInstInfo(confInstInfo));
    }

    /**
     * One of four confirm calls that split on media (audio or video) and on waiting state (waiting
     * room or waiting for host). Each goes to its own native method. Choosing the wrong one of the
     * four still compiles, because all share the same parameters. The boolean result is passed
     * through untouched.
     */
    @Override
    public boolean userConfirmPresetAudioOnWaitingRoom(ConfInstInfo confInstInfo, boolean confirmed) {
        return userConfirmPresetAudioOnWaitingRoomImpl(serializeConfInstInfo(confInstInfo), confirmed);
    }

    /**
     * The agreed flag goes to native code as given, and the boolean it returns is the only outcome
     * this wrapper exposes.
     */
    @Override
    public boolean confirmGDPR(ConfInstInfo confInstInfo, boolean agreed) {
        return confirmGDPRImpl(serializeConfInstInfo(confInstInfo), agreed);
    }

    /**
     * Audio counterpart for the waiting-for-host state of userConfirmPresetAudioOnWaitingRoom. It
     * has the identical signature, so the method name alone selects which native state is
     * confirmed.
     */
    @Override
    public boolean userConfirmPresetAudioOnWaitingForHost(ConfInstInfo confInstInfo, boolean confirmed) {
        return userConfirmPresetAudioOnWaitingForHostImpl(serializeConfInstInfo(confInstInfo), confirmed);
    }

    /**
     * The flag is forwarded without interpretation, so its effect on the count is decided
     * natively. Sibling counters take a boolean (getClientWithoutOnHoldUserCount) or a byte array
     * of flags (getClientUserCountWithFlags, getClientUserCountWithFilterFlags). They are four
     * separate native calls with no shared logic in this class.
     */
    @Override
    public int getClientUserCount(ConfInstInfo confInstInfo, boolean flag) {
        return getClientUserCountImpl(serializeConfInstInfo(confInstInfo), flag);
    }

    /**
     * Returns void, so no success or failure comes back through this call. screenName, email and
     * remember are passed positionally, and swapping the first two Strings would compile silently.
     */
    @Override
    public void onUserRegisterMeeting(ConfInstInfo confInstInfo, String screenName, String email, boolean remember) {
        onUserRegisterMeetingImpl(serializeConfInstInfo(confInstInfo), screenName, email, remember);
    }

    /**
     * Same argument shape and void result as onUserRegisterMeeting, but it targets a separate
     * native method. The two are not interchangeable even though a wrong call compiles.
     */
    @Override
    public void onUserRegisterWebinar(ConfInstInfo confInstInfo, String screenName, String email, boolean remember) {
        onUserRegisterWebinarImpl(serializeConfInstInfo(confInstInfo), screenName, email, remember);
    }

    /**
     * The getter and the setter setShowClockInMeeting are separate native calls. This class holds
     * no copy of the value, so a read after a write reflects whatever the native side reports.
     */
    @Override
    public boolean isShowClockEnable(ConfInstInfo confInstInfo) {
        return isShowClockEnableImpl(serializeConfInstInfo(confInstInfo));
    }

    /**
     * Both ints are forwarded unchanged with no validation or range check on this side; any
     * meaning of networkType and subType is defined natively.
     */
    @Override
    public void setAndroidNetworkType(ConfInstInfo confInstInfo, int networkType, int subType) {
        setAndroidNetworkTypeImpl(serializeConfInstInfo(confInstInfo), networkType, subType);
    }

    /**
     * The array reference itself is handed to native code, since Java passes arrays by reference.
     * Mutating the same array on another thread during the call would race with the native read.
     */
    @Override
    public void setWifiParameterInfo(ConfInstInfo confInstInfo, byte[] wifiInfo) {
        setWifiParameterInfoImpl(serializeConfInstInfo(confInstInfo), wifiInfo);
    }

    /**
     * Marks one message by id. setMessagesAsReaded does the same for several ids in one native
     * call, and getChatMessageIdsAndMarkAsRead combines fetching and marking. Only this single-id
     * form reports a boolean result.
     */
    @Override
    public boolean setChatMessageAsReaded(ConfInstInfo confInstInfo, String messageId) {
        return setChatMessageAsReadedImpl(serializeConfInstInfo(confInstInfo), messageId);
    }

    @Override
    public void agreeCaptionsDisclaimer(ConfInstInfo confInstInfo, boolean agreed) {
        agreeCaptionsDisclaimerImpl(serializeConfInstInfo(confInstInfo), agreed);
    }

    /**
     * Returns the native int array as is. The flag is forwarded uninterpreted, and any null or
     * empty result is whatever native code produced.
     */
    @Override
    public int[] getUnreadChatMessageIndexes(ConfInstInfo confInstInfo, boolean flag) {
        return getUnreadChatMessageIndexesImpl(serializeConfInstInfo(confInstInfo), flag);
    }

    @Override
    public void setShowClockInMeeting(ConfInstInfo confInstInfo, boolean show) {
        setShowClockInMeetingImpl(serializeConfInstInfo(confInstInfo), show);
    }

    /**
     * Identifies the user by a String here, whereas getUserById, expelUser and requestUserIdpInfo
     * take a long. This class performs no conversion between the two kinds of identifier.
     */
    @Override
    public boolean isUserOriginalorAltHost(ConfInstInfo confInstInfo, String userId) {
        return isUserOriginalorAltHostImpl(serializeConfInstInfo(confInstInfo), userId);
    }

    @Override
    public boolean notifyPTStartLogin(ConfInstInfo confInstInfo, String loginInfo) {
        return notifyPTStartLoginImpl(serializeConfInstInfo(confInstInfo), loginInfo);
    }

    /**
     * The returned String is passed through unchanged. Whether it can be null or empty is decided
     * natively, so callers should check before using it as a link.
     */
    @Override
    public String getSignUpUrlForRealNameAuth(ConfInstInfo confInstInfo) {
        return getSignUpUrlForRealNameAuthImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public boolean isPutInWaitingRoomByManual(ConfInstInfo confInstInfo) {
        return isPutInWaitingRoomByManualImpl(serializeConfInstInfo(confInstInfo));
    }

    /**
     * A plain int counter. getViewOnlyTelephonyUserCount is a separate native call, so adding the
     * two together is the caller's choice and is not done here.
     */
    @Override
    public int getViewOnlyUserCount(ConfInstInfo confInstInfo) {
        return getViewOnlyUserCountImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public void onUserConfirmOptionalVanityURLs(ConfInstInfo confInstInfo, String vanityUrl) {
        onUserConfirmOptionalVanityURLsImpl(serializeConfInstInfo(confInstInfo), vanityUrl);
    }

    /**
     * The host key is forwarded exactly as typed, with no trimming, length or format check in
     * Java. Any validation happens natively, and the boolean reports its outcome.
     */
    @Override
    public boolean verifyHostKey(ConfInstInfo confInstInfo, String hostKey) {
        return verifyHostKeyImpl(serializeConfInstInfo(confInstInfo), hostKey);
    }

    @Override
    public void agreeLiveStreamDisclaimer(ConfInstInfo confInstInfo, boolean agreed) {
        agreeLiveStreamDisclaimerImpl(serializeConfInstInfo(confInstInfo), agreed);
    }

    @Override
    public boolean userConfirmTosPrivacy(ConfInstInfo confInstInfo, boolean agreed) {
        return userConfirmTosPrivacyImpl(serializeConfInstInfo(confInstInfo), agreed);
    }

    @Override
    public void confirmChangeWebinarRole(ConfInstInfo confInstInfo, boolean agreed) {
        confirmChangeWebinarRoleImpl(serializeConfInstInfo(confInstInfo), agreed);
    }

    /**
     * Despite the is-prefix, the result is a byte array, not a boolean. The bytes are returned
     * undecoded, so the caller has to parse them itself. The same applies to
     * isPresetVideoAvailableOnWaitingForHost, isPresetAudioAvailableOnWaitingRoom,
     * isPresetAudioAvailableOnWaitingForHost, isAudioAvailableOnCallOut, isVideoAvailableOnCallOut
     * and isAudioAvailableOnVideoPrivacyWhenJoinMeeting.
     */
    @Override
    public byte[] isPresetVideoAvailableOnWaitingRoom(ConfInstInfo confInstInfo) {
        return isPresetVideoAvailableOnWaitingRoomImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public void setLanguageID(ConfInstInfo confInstInfo, String languageId) {
        setLanguageIDImpl(serializeConfInstInfo(confInstInfo), languageId);
    }

    @Override
    public void userConfirmStartArchive(ConfInstInfo confInstInfo, boolean agreed) {
        userConfirmStartArchiveImpl(serializeConfInstInfo(confInstInfo), agreed);
    }

    @Override
    public void setPlayChimeOnOff(ConfInstInfo confInstInfo, boolean on) {
        setPlayChimeOnOffImpl(serializeConfInstInfo(confInstInfo), on);
    }

    @Override
    public byte[] isPresetVideoAvailableOnWaitingForHost(ConfInstInfo confInstInfo) {
        return isPresetVideoAvailableOnWaitingForHostImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public boolean hangUpCompliantMeetingAutoCall(ConfInstInfo confInstInfo) {
        return hangUpCompliantMeetingAutoCallImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public void agreeJoinWebinarDisclaimer(ConfInstInfo confInstInfo, boolean agreed) {
        agreeJoinWebinarDisclaimerImpl(serializeConfInstInfo(confInstInfo), agreed);
    }

    /**
     * Even this teardown call encodes the passed ConfInstInfo first, so a valid context object
     * must still be supplied. It returns void, so completion is not signalled through this method.
     */
    @Override
    public void cleanupConf(ConfInstInfo confInstInfo) {
        cleanupConfImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public boolean isInviteInZoomEventAvailable(ConfInstInfo confInstInfo) {
        return isInviteInZoomEventAvailableImpl(serializeConfInstInfo(confInstInfo));
    }

    /**
     * Unlike most agree methods here, it takes no agreed flag and passes only the encoded context.
     * agreeArchivingDisclaimer, agreeChinaMeetingPrivacy and agreeOnZoomJoinDisclaimer share that
     * shape.
     */
    @Override
    public void agreeZoomPhoneACRDisclaimer(ConfInstInfo confInstInfo) {
        agreeZoomPhoneACRDisclaimerImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public String getImmersiveTemplateID(ConfInstInfo confInstInfo) {
        return getImmersiveTemplateIDImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public boolean userConfirmPresetVideoOnWaitingRoom(ConfInstInfo confInstInfo, boolean confirmed) {
        return userConfirmPresetVideoOnWaitingRoomImpl(serializeConfInstInfo(confInstInfo), confirmed);
    }

    /**
     * Takes the same type and index pair as downloadZESessionImage. They are two independent
     * native calls, and this class does not link them; the returned String is passed through as
     * given.
     */
    @Override
    public String getZESessionImageData(ConfInstInfo confInstInfo, int type, int index) {
        return getZESessionImageDataImpl(serializeConfInstInfo(confInstInfo), type, index);
    }

    @Override
    public boolean requestRealNameAuthSMS(ConfInstInfo confInstInfo, String countryCode, String phoneNumber) {
        return requestRealNameAuthSMSImpl(serializeConfInstInfo(confInstInfo), countryCode, phoneNumber);
    }

    @Override
    public void agreeLiveNotesDisclaimer(ConfInstInfo confInstInfo, boolean agreed) {
        agreeLiveNotesDisclaimerImpl(serializeConfInstInfo(confInstInfo), agreed);
    }

    @Override
    public void agreeNDIBroadcastDisclaimer(ConfInstInfo confInstInfo, boolean agreed) {
        agreeNDIBroadcastDisclaimerImpl(serializeConfInstInfo(confInstInfo), agreed);
    }

    /**
     * Both the long argument and the long result cross the boundary unchanged. The class never
     * inspects, dereferences or releases the returned value.
     */
    @Override
    public long getUserByIdBeFilteredByEnterNewBO(ConfInstInfo confInstInfo, long userId) {
        return getUserByIdBeFilteredByEnterNewBOImpl(serializeConfInstInfo(confInstInfo), userId);
    }

    @Override
    public boolean requestUserIdpInfo(ConfInstInfo confInstInfo, long userId) {
        return requestUserIdpInfoImpl(serializeConfInstInfo(confInstInfo), userId);
    }

    @Override
    public boolean requestLiveURL(ConfInstInfo confInstInfo, String url) {
        return requestLiveURLImpl(serializeConfInstInfo(confInstInfo), url);
    }

    @Override
    public long getUnencryptedExceptionCount(ConfInstInfo confInstInfo) {
        return getUnencryptedExceptionCountImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public void agreeJoinMeetingDisclaimer(ConfInstInfo confInstInfo, boolean agreed) {
        agreeJoinMeetingDisclaimerImpl(serializeConfInstInfo(confInstInfo), agreed);
    }

    @Override
    public void agreeStartRecordingDisclaimer(ConfInstInfo confInstInfo, boolean agreed) {
        agreeStartRecordingDisclaimerImpl(serializeConfInstInfo(confInstInfo), agreed);
    }

    @Override
    public void onUserConfirmUnreliableVanityURL(ConfInstInfo confInstInfo, boolean confirmed) {
        onUserConfirmUnreliableVanityURLImpl(serializeConfInstInfo(confInstInfo), confirmed);
    }

    /**
     * The topic String is forwarded as is, and getMeetingTopic reads it back through a separate
     * native call. No value is cached here between the two.
     */
    @Override
    public boolean setMeetingTopic(ConfInstInfo confInstInfo, String topic) {
        return setMeetingTopicImpl(serializeConfInstInfo(confInstInfo), topic);
    }

    /**
     * The jid form of participant management; promoteAndPutIntoGR, downgradeToAttendee and
     * expelAttendee take the same single String. Each maps to its own native method and reports
     * its own boolean.
     */
    @Override
    public boolean promotePanelist(ConfInstInfo confInstInfo, String jid) {
        return promotePanelistImpl(serializeConfInstInfo(confInstInfo), jid);
    }

    @Override
    public void setConnectAudioDialogShowStatus(ConfInstInfo confInstInfo, boolean shown) {
        setConnectAudioDialogShowStatusImpl(serializeConfInstInfo(confInstInfo), shown);
    }

    @Override
    public boolean isNoVideoMeeting(ConfInstInfo confInstInfo) {
        return isNoVideoMeetingImpl(serializeConfInstInfo(confInstInfo));
    }

    /**
     * Deletion and the permission check chatMessageCanBeDelete are separate native calls. Checking
     * first does not lock anything in this class, so the state can change between the two calls.
     */
    @Override
    public boolean deleteChatMessage(ConfInstInfo confInstInfo, String messageId) {
        return deleteChatMessageImpl(serializeConfInstInfo(confInstInfo), messageId);
    }

    @Override
    public boolean downloadVideoLayout(ConfInstInfo confInstInfo, String layoutId) {
        return downloadVideoLayoutImpl(serializeConfInstInfo(confInstInfo), layoutId);
    }

    @Override
    public boolean chatMessageCanBeDelete(ConfInstInfo confInstInfo, String messageId) {
        return chatMessageCanBeDeleteImpl(serializeConfInstInfo(confInstInfo), messageId);
    }

    /**
     * Differs from getClientUserCount only in which native method runs; both take the same boolean
     * and return an int.
     */
    @Override
    public int getClientWithoutOnHoldUserCount(ConfInstInfo confInstInfo, boolean flag) {
        return getClientWithoutOnHoldUserCountImpl(serializeConfInstInfo(confInstInfo), flag);
    }

    @Override
    public boolean sendStartLiveTranscriptRequest(ConfInstInfo confInstInfo, boolean flag) {
        return sendStartLiveTranscriptRequestImpl(serializeConfInstInfo(confInstInfo), flag);
    }

    @Override
    public boolean isE2EMeetingPQCProtected(ConfInstInfo confInstInfo) {
        return isE2EMeetingPQCProtectedImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public int getPureCallinUserCount(ConfInstInfo confInstInfo) {
        return getPureCallinUserCountImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public boolean userConfirmPresetVideoOnWaitingForHost(ConfInstInfo confInstInfo, boolean confirmed) {
        return userConfirmPresetVideoOnWaitingForHostImpl(serializeConfInstInfo(confInstInfo), confirmed);
    }

    @Override
    public boolean approveStartLiveTranscript(ConfInstInfo confInstInfo, boolean approved) {
        return approveStartLiveTranscriptImpl(serializeConfInstInfo(confInstInfo), approved);
    }

    /**
     * The quality int is forwarded without clamping, so any range is enforced natively if at all.
     */
    @Override
    public void setWifiSignalQuality(ConfInstInfo confInstInfo, int quality) {
        setWifiSignalQualityImpl(serializeConfInstInfo(confInstInfo), quality);
    }

    @Override
    public boolean isMeetingSupportDeleteChatMsg(ConfInstInfo confInstInfo) {
        return isMeetingSupportDeleteChatMsgImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public void agreeSmartSummaryDisclaimer(ConfInstInfo confInstInfo, boolean agreed) {
        agreeSmartSummaryDisclaimerImpl(serializeConfInstInfo(confInstInfo), agreed);
    }

    @Override
    public boolean sendEmojiReactionUnicodeInWebinar(ConfInstInfo confInstInfo, String unicode) {
        return sendEmojiReactionUnicodeInWebinarImpl(serializeConfInstInfo(confInstInfo), unicode);
    }

    /**
     * Looks up by String id but returns a long. The long is passed through untouched, and this
     * class never uses it as an index or handle itself.
     */
    @Override
    public long getChatMessageItemByID(ConfInstInfo confInstInfo, String messageId) {
        return getChatMessageItemByIDImpl(serializeConfInstInfo(confInstInfo), messageId);
    }

    @Override
    public byte[] getSharedMeetingChatSessionData(ConfInstInfo confInstInfo) {
        return getSharedMeetingChatSessionDataImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public boolean promoteAndPutIntoGR(ConfInstInfo confInstInfo, String jid) {
        return promoteAndPutIntoGRImpl(serializeConfInstInfo(confInstInfo), jid);
    }

    /**
     * Removes a user by numeric id and returns void. expelAttendee works by jid and does return a
     * boolean, so only the latter lets a caller see the native outcome.
     */
    @Override
    public void expelUser(ConfInstInfo confInstInfo, long userId) {
        expelUserImpl(serializeConfInstInfo(confInstInfo), userId);
    }

    @Override
    public byte[] getPresenterLayoutWallpaperById(ConfInstInfo confInstInfo, String wallpaperId) {
        return getPresenterLayoutWallpaperByIdImpl(serializeConfInstInfo(confInstInfo), wallpaperId);
    }

    @Override
    public boolean hasUnencryptedData(ConfInstInfo confInstInfo) {
        return hasUnencryptedDataImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public boolean needPromptZoomPhoneACRDisclaimer(ConfInstInfo confInstInfo) {
        return needPromptZoomPhoneACRDisclaimerImpl(serializeConfInstInfo(confInstInfo));
    }

    /**
     * Maps a jid String to a long. The result goes back unchanged, and no zero or negative value
     * is treated specially in Java.
     */
    @Override
    public long getUserByQAAttendeeJID(ConfInstInfo confInstInfo, String jid) {
        return getUserByQAAttendeeJIDImpl(serializeConfInstInfo(confInstInfo), jid);
    }

    @Override
    public void setPutOnHoldOnEntry(ConfInstInfo confInstInfo, boolean on) {
        setPutOnHoldOnEntryImpl(serializeConfInstInfo(confInstInfo), on);
    }

    @Override
    public boolean turnMeetingFocusModeOnOff(ConfInstInfo confInstInfo, boolean on) {
        return turnMeetingFocusModeOnOffImpl(serializeConfInstInfo(confInstInfo), on);
    }

    /**
     * Returns a long while setRSGWVolume accepts only an int. Writing back a value that was read
     * requires a narrowing cast. A cast silently wraps anything above Integer.MAX_VALUE: for
     * example (int) 4294967295L becomes -1 and (int) 2147483648L becomes -2147483648.
     */
    @Override
    public long getRSGWVolume(ConfInstInfo confInstInfo) {
        return getRSGWVolumeImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public void agreeMeetingConnectorGuestJoinDisclaimer(ConfInstInfo confInstInfo, boolean agreed) {
        agreeMeetingConnectorGuestJoinDisclaimerImpl(serializeConfInstInfo(confInstInfo), agreed);
    }

    @Override
    public long getFeedbackAPI(ConfInstInfo confInstInfo) {
        return getFeedbackAPIImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public boolean disabledAttendeeUnmuteSelf(ConfInstInfo confInstInfo) {
        return disabledAttendeeUnmuteSelfImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public boolean isPlayChimeOn(ConfInstInfo confInstInfo) {
        return isPlayChimeOnImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public boolean downloadPresenterLayoutWallpaper(ConfInstInfo confInstInfo, String wallpaperId) {
        return downloadPresenterLayoutWallpaperImpl(serializeConfInstInfo(confInstInfo), wallpaperId);
    }

    @Override
    public String getTalkingUserName(ConfInstInfo confInstInfo) {
        return getTalkingUserNameImpl(serializeConfInstInfo(confInstInfo));
    }

    /**
     * The only public method that returns a ConfInstInfo instead of taking one. The native method
     * is called with no arguments, and its bytes pass through parseConfInstInfo, so a decode
     * failure yields an empty DefaultConfInstInfo rather than null.
     */
    @Override
    public ConfInstInfo getCurrentConfInstInfo() {
        return parseConfInstInfo(getCurrentConfInstInfoImpl());
    }

    /**
     * Both Strings go to native code positionally; tag comes before message.
     */
    @Override
    public boolean mmrMonitorLog(ConfInstInfo confInstInfo, String tag, String message) {
        return mmrMonitorLogImpl(serializeConfInstInfo(confInstInfo), tag, message);
    }

    /**
     * The index is forwarded without any range check here, so what an out-of-range or negative
     * value returns is decided natively. The result is raw bytes that the caller decodes.
     * getChatMessageAtProtoData behaves the same way for chat messages.
     */
    @Override
    public byte[] getCCMessageItemAtProtoData(ConfInstInfo confInstInfo, int index) {
        return getCCMessageItemAtProtoDataImpl(serializeConfInstInfo(confInstInfo), index);
    }

    /**
     * Webinar variant of sendEmojiReactionType with the same (type, subType) int pair. The name
     * alone routes to a different native method.
     */
    @Override
    public boolean sendEmojiReactionInWebinar(ConfInstInfo confInstInfo, int type, int subType) {
        return sendEmojiReactionInWebinarImpl(serializeConfInstInfo(confInstInfo), type, subType);
    }

    @Override
    public long getMasterUserById(ConfInstInfo confInstInfo, long userId) {
        return getMasterUserByIdImpl(serializeConfInstInfo(confInstInfo), userId);
    }

    @Override
    public int getEmojiReactionCount(ConfInstInfo confInstInfo, int type) {
        return getEmojiReactionCountImpl(serializeConfInstInfo(confInstInfo), type);
    }

    /**
     * The grant and rejectLocalLiveStreamPrivilege take the same request byte array and return
     * void. The array reference is handed to native code, so the caller should not modify it
     * during the call.
     */
    @Override
    public void grantLocalLiveStreamPrivilege(ConfInstInfo confInstInfo, byte[] request) {
        grantLocalLiveStreamPrivilegeImpl(serializeConfInstInfo(confInstInfo), request);
    }

    /**
     * Fetching and marking happen inside one native call, so calling it twice can return a
     * different set of ids. This wrapper holds no list of its own.
     */
    @Override
    public String[] getChatMessageIdsAndMarkAsRead(ConfInstInfo confInstInfo) {
        return getChatMessageIdsAndMarkAsReadImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public boolean isNeedReportDeviceTestResult(ConfInstInfo confInstInfo) {
        return isNeedReportDeviceTestResultImpl(serializeConfInstInfo(confInstInfo));
    }

    /**
     * Forwards the agreed flag before the message String, and nothing comes back. A decline is
     * signalled only through the boolean, not through an exception.
     */
    @Override
    public void onUserConfirmToJoin(ConfInstInfo confInstInfo, boolean agreed, String message) {
        onUserConfirmToJoinImpl(serializeConfInstInfo(confInstInfo), agreed, message);
    }

    /**
     * Bytes in and bytes out; neither side is decoded here. The returned array is whatever native
     * code produced and may differ from the one passed in.
     */
    @Override
    public byte[] updateBookMarkList(ConfInstInfo confInstInfo, byte[] bookmarks) {
        return updateBookMarkListImpl(serializeConfInstInfo(confInstInfo), bookmarks);
    }

    /**
     * Both parameters are Strings, jid first and name second. Swapping them compiles without
     * warning. changeUserNameByID takes the name first and then a long id, so the two methods
     * order their arguments differently.
     */
    @Override
    public boolean changeAttendeeNamebyJID(ConfInstInfo confInstInfo, String jid, String name) {
        return changeAttendeeNamebyJIDImpl(serializeConfInstInfo(confInstInfo), jid, name);
    }

    /**
     * The long flags value is forwarded bit for bit, without masking or validation in Java.
     */
    @Override
    public boolean suspendMeeting(ConfInstInfo confInstInfo, long flags) {
        return suspendMeetingImpl(serializeConfInstInfo(confInstInfo), flags);
    }

    @Override
    public boolean isFocusModeEnding(ConfInstInfo confInstInfo) {
        return isFocusModeEndingImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public boolean downloadSessionBrandingAppearanceInfo(ConfInstInfo confInstInfo) {
        return downloadSessionBrandingAppearanceInfoImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public void setEndTestIsTestMeeting(ConfInstInfo confInstInfo, boolean isTestMeeting) {
        setEndTestIsTestMeetingImpl(serializeConfInstInfo(confInstInfo), isTestMeeting);
    }

    /**
     * The flags arrive as a byte array instead of a boolean. This class neither builds nor checks
     * that array, so the caller must supply the encoding the native side expects.
     */
    @Override
    public int getClientUserCountWithFlags(ConfInstInfo confInstInfo, byte[] flags) {
        return getClientUserCountWithFlagsImpl(serializeConfInstInfo(confInstInfo), flags);
    }

    /**
     * Three positional arguments after the context: a reason String, then isSelf, then isEnd. The
     * two booleans are adjacent and swappable without a compile error.
     */
    @Override
    public boolean notifyConfLeaveReason(ConfInstInfo confInstInfo, String reason, boolean isSelf, boolean isEnd) {
        return notifyConfLeaveReasonImpl(serializeConfInstInfo(confInstInfo), reason, isSelf, isEnd);
    }

    @Override
    public boolean sendEmojiReactionType(ConfInstInfo confInstInfo, int type, int subType) {
        return sendEmojiReactionTypeImpl(serializeConfInstInfo(confInstInfo), type, subType);
    }

    @Override
    public boolean trackingMeetingInteract(ConfInstInfo confInstInfo, byte[] event) {
        return trackingMeetingInteractImpl(serializeConfInstInfo(confInstInfo), event);
    }

    /**
     * The command int is forwarded uninterpreted. handleUserCmd adds a long user id after the
     * command, and both return the native boolean.
     */
    @Override
    public boolean handleConfCmd(ConfInstInfo confInstInfo, int command) {
        return handleConfCmdImpl(serializeConfInstInfo(confInstInfo), command);
    }

    @Override
    public void rejectLocalLiveStreamPrivilege(ConfInstInfo confInstInfo, byte[] request) {
        rejectLocalLiveStreamPrivilegeImpl(serializeConfInstInfo(confInstInfo), request);
    }

    @Override
    public boolean isZmDocActiveSpotlighted(ConfInstInfo confInstInfo, long userId) {
        return isZmDocActiveSpotlightedImpl(serializeConfInstInfo(confInstInfo), userId);
    }

    /**
     * Argument order is password, then screenName, then cancelled. The void result means a wrong
     * password is not reported back through this call.
     */
    @Override
    public void onUserInputPassword(ConfInstInfo confInstInfo, String password, String screenName, boolean cancelled) {
        onUserInputPasswordImpl(serializeConfInstInfo(confInstInfo), password, screenName, cancelled);
    }

    /**
     * Returns a String array per user. getChatMessagesByUser takes the same (userId, flag) pair;
     * the two differ only in which native method runs.
     */
    @Override
    public String[] getUnreadChatMessagesByUser(ConfInstInfo confInstInfo, long userId, boolean flag) {
        return getUnreadChatMessagesByUserImpl(serializeConfInstInfo(confInstInfo), userId, flag);
    }

    @Override
    public boolean canSetSessionBrandingAppearance(ConfInstInfo confInstInfo, String userId) {
        return canSetSessionBrandingAppearanceImpl(serializeConfInstInfo(confInstInfo), userId);
    }

    @Override
    public boolean downgradeToAttendee(ConfInstInfo confInstInfo, String jid) {
        return downgradeToAttendeeImpl(serializeConfInstInfo(confInstInfo), jid);
    }

    @Override
    public boolean setRSGWVolume(ConfInstInfo confInstInfo, int volume) {
        return setRSGWVolumeImpl(serializeConfInstInfo(confInstInfo), volume);
    }

    @Override
    public void onUserConfirmWebinarScreenName(ConfInstInfo confInstInfo, String screenName, boolean remember) {
        onUserConfirmWebinarScreenNameImpl(serializeConfInstInfo(confInstInfo), screenName, remember);
    }

    @Override
    public boolean isShareLocked(ConfInstInfo confInstInfo) {
        return isShareLockedImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public void agreeInternalMMRModeGuestJoinDisclaimer(ConfInstInfo confInstInfo, boolean agreed) {
        agreeInternalMMRModeGuestJoinDisclaimerImpl(serializeConfInstInfo(confInstInfo), agreed);
    }

    @Override
    public boolean setProctoringModeContext(ConfInstInfo confInstInfo, byte[] context) {
        return setProctoringModeContextImpl(serializeConfInstInfo(confInstInfo), context);
    }

    /**
     * Same parameter shape as getClientUserCountWithFlags, a byte array of flags, but routed to a
     * different native method. The byte contents are not checked on this side.
     */
    @Override
    public int getClientUserCountWithFilterFlags(ConfInstInfo confInstInfo, byte[] flags) {
        return getClientUserCountWithFilterFlagsImpl(serializeConfInstInfo(confInstInfo), flags);
    }

    @Override
    public boolean unbindTelephoneUser(ConfInstInfo confInstInfo, long userId) {
        return unbindTelephoneUserImpl(serializeConfInstInfo(confInstInfo), userId);
    }

    @Override
    public void agreeCommonDisclaimer(ConfInstInfo confInstInfo, boolean agreed, String disclaimerType) {
        agreeCommonDisclaimerImpl(serializeConfInstInfo(confInstInfo), agreed, disclaimerType);
    }

    /**
     * Returns nothing directly: results can only arrive through the four caller-allocated arrays.
     * The native side can write into them because Java passes array references. This class neither
     * allocates nor sizes them, so their lengths must match what native code writes.
     */
    @Override
    public void getPTLoginInfo(ConfInstInfo confInstInfo, String[] outNames, String[] outIds, String[] outTokens,
            int[] outTypes) {
        getPTLoginInfoImpl(serializeConfInstInfo(confInstInfo), outNames, outIds, outTokens, outTypes);
    }

    /**
     * The three ArrayLists are handed over as references, so native code can add entries that the
     * caller then sees. This method does not clear them first. Pass empty lists when only this
     * call's results are wanted, or earlier entries will remain mixed in.
     */
    @Override
    public boolean getUnencryptedAttendees(ConfInstInfo confInstInfo, ArrayList<Long> audioUsers,
            ArrayList<Long> videoUsers, ArrayList<Long> shareUsers) {
        return getUnencryptedAttendeesImpl(serializeConfInstInfo(confInstInfo), audioUsers, videoUsers, shareUsers);
    }

    @Override
    public boolean isCloudWhiteboardActiveSpotlighted(ConfInstInfo confInstInfo, long userId) {
        return isCloudWhiteboardActiveSpotlightedImpl(serializeConfInstInfo(confInstInfo), userId);
    }

    /**
     * Three adjacent booleans, passed in the order agreed, videoOn, dontAskAgain. For example,
     * calling with (true, false, true) means agreed with video off and do not ask again. Any
     * reordering still compiles.
     */
    @Override
    public boolean setUserConfirmVideoPrivacy(ConfInstInfo confInstInfo, boolean agreed, boolean videoOn,
            boolean dontAskAgain) {
        return setUserConfirmVideoPrivacyImpl(serializeConfInstInfo(confInstInfo), agreed, videoOn, dontAskAgain);
    }

    @Override
    public boolean userConfirmRestartInstance(ConfInstInfo confInstInfo, boolean agreed, String reason) {
        return userConfirmRestartInstanceImpl(serializeConfInstInfo(confInstInfo), agreed, reason);
    }

    /**
     * Four booleans in a fixed order: audioOn, videoOn, audioAvailable, videoAvailable. Because
     * all share one type, a misplaced argument is not caught by the compiler.
     */
    @Override
    public boolean updateCallingOutAudioVideoState(ConfInstInfo confInstInfo, boolean audioOn, boolean videoOn,
            boolean audioAvailable, boolean videoAvailable) {
        return updateCallingOutAudioVideoStateImpl(serializeConfInstInfo(confInstInfo), audioOn, videoOn,
                audioAvailable, videoAvailable);
    }

    /**
     * The method name is used as it stands, and the native declaration carries the identical
     * spelling. Renaming either one alone breaks the JNI binding. The int result is returned
     * unmapped.
     */
    @Override
    public int needPromotePotentialSecuritylssueDialog(ConfInstInfo confInstInfo, String url) {
        return needPromotePotentialSecuritylssueDialogImpl(serializeConfInstInfo(confInstInfo), url);
    }

    /**
     * Combines an int return with two caller-allocated String arrays that native code may fill.
     * authType, host and port are forwarded as given, and port is not range-checked here.
     */
    @Override
    public int getAuthInfo(ConfInstInfo confInstInfo, int authType, String host, int port, String[] outUserName,
            String[] outPassword) {
        return getAuthInfoImpl(serializeConfInstInfo(confInstInfo), authType, host, port, outUserName, outPassword);
    }

    /**
     * Same (keepAudio, keepShare) pair as leaveCompanionMode, but routed to a separate native
     * method. leaveImprovedCompanionMode takes no flags at all.
     */
    @Override
    public boolean leaveCompanionModeWithVideoOff(ConfInstInfo confInstInfo, boolean keepAudio, boolean keepShare) {
        return leaveCompanionModeWithVideoOffImpl(serializeConfInstInfo(confInstInfo), keepAudio, keepShare);
    }

    @Override
    public boolean downloadZESessionImage(ConfInstInfo confInstInfo, int type, int index) {
        return downloadZESessionImageImpl(serializeConfInstInfo(confInstInfo), type, index);
    }

    /**
     * disclaimerType is an int here but a String in agreeCommonDisclaimer. The two identify
     * disclaimers in different forms, and this class does not translate between them.
     */
    @Override
    public boolean saveDontShowDisClaimerConfig(ConfInstInfo confInstInfo, int disclaimerType, boolean dontShow) {
        return saveDontShowDisClaimerConfigImpl(serializeConfInstInfo(confInstInfo), disclaimerType, dontShow);
    }

    @Override
    public void onUserConfirmRealNameAuth(ConfInstInfo confInstInfo, String countryCode, String phoneNumber,
            String verifyCode) {
        onUserConfirmRealNameAuthImpl(serializeConfInstInfo(confInstInfo), countryCode, phoneNumber, verifyCode);
    }

    @Override
    public void agreeQueryDisclaimer(ConfInstInfo confInstInfo, boolean agreed) {
        agreeQueryDisclaimerImpl(serializeConfInstInfo(confInstInfo), agreed);
    }

    @Override
    public boolean sendEmojiReaction(ConfInstInfo confInstInfo, String emoji, int skinTone) {
        return sendEmojiReactionImpl(serializeConfInstInfo(confInstInfo), emoji, skinTone);
    }

    /**
     * The description and extra Strings come first, followed by a long array of user ids and a
     * String array of items. Both arrays are passed as references, and their lengths are not
     * checked against each other.
     */
    @Override
    public boolean reportIssues(ConfInstInfo confInstInfo, int issueType, String description, String extra,
            long[] userIds, String[] items) {
        return reportIssuesImpl(serializeConfInstInfo(confInstInfo), issueType, description, extra, userIds, items);
    }

    @Override
    public byte[] getEmojiStatistics(ConfInstInfo confInstInfo, int type, boolean flag) {
        return getEmojiStatisticsImpl(serializeConfInstInfo(confInstInfo), type, flag);
    }

    /**
     * Returns raw bytes from the native check. Content and receiver are forwarded in that order,
     * and the result is not decoded here.
     */
    @Override
    public byte[] dlpCheckAndReport(ConfInstInfo confInstInfo, String content, String receiver) {
        return dlpCheckAndReportImpl(serializeConfInstInfo(confInstInfo), content, receiver);
    }

    @Override
    public byte[] getChatMessageAtProtoData(ConfInstInfo confInstInfo, int index) {
        return getChatMessageAtProtoDataImpl(serializeConfInstInfo(confInstInfo), index);
    }

    @Override
    public String[] getChatMessagesByUser(ConfInstInfo confInstInfo, long userId, boolean flag) {
        return getChatMessagesByUserImpl(serializeConfInstInfo(confInstInfo), userId, flag);
    }

    @Override
    public void setMessagesAsReaded(ConfInstInfo confInstInfo, String[] messageIds) {
        setMessagesAsReadedImpl(serializeConfInstInfo(confInstInfo), messageIds);
    }

    /**
     * Argument order is userId, content, messageType. The long id and int type cannot be swapped
     * by mistake, but the String content is sent exactly as given.
     */
    @Override
    public boolean sendChatMessageTo(ConfInstInfo confInstInfo, long userId, String content, int messageType) {
        return sendChatMessageToImpl(serializeConfInstInfo(confInstInfo), userId, content, messageType);
    }

    @Override
    public boolean handleUserCmd(ConfInstInfo confInstInfo, int command, long userId) {
        return handleUserCmdImpl(serializeConfInstInfo(confInstInfo), command, userId);
    }

    @Override
    public long getUserById(ConfInstInfo confInstInfo, long userId) {
        return getUserByIdImpl(serializeConfInstInfo(confInstInfo), userId);
    }

    @Override
    public boolean canUnmuteMyself(ConfInstInfo confInstInfo) {
        return canUnmuteMyselfImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public boolean changeUserNameByID(ConfInstInfo confInstInfo, String name, long userId) {
        return changeUserNameByIDImpl(serializeConfInstInfo(confInstInfo), name, userId);
    }

    @Override
    public boolean expelAttendee(ConfInstInfo confInstInfo, String jid) {
        return expelAttendeeImpl(serializeConfInstInfo(confInstInfo), jid);
    }

    /**
     * The InviteRoomDeviceInfo object goes to native code as a Java object. Unlike ConfInstInfo,
     * it is not encoded through ConfContextCodec, so native code reads it directly.
     */
    @Override
    public boolean inviteRoomSystemByCallout(ConfInstInfo confInstInfo, InviteRoomDeviceInfo deviceInfo) {
        return inviteRoomSystemByCalloutImpl(serializeConfInstInfo(confInstInfo), deviceInfo);
    }

    /**
     * Two long ids in the order telephoneUserId, then userId. Both are the same type, so swapping
     * them compiles; unbindTelephoneUser takes only one id.
     */
    @Override
    public boolean bindTelephoneUser(ConfInstInfo confInstInfo, long telephoneUserId, long userId) {
        return bindTelephoneUserImpl(serializeConfInstInfo(confInstInfo), telephoneUserId, userId);
    }

    @Override
    public boolean trackingMeetingShareInteract(ConfInstInfo confInstInfo, byte[] event, boolean flag) {
        return trackingMeetingShareInteractImpl(serializeConfInstInfo(confInstInfo), event, flag);
    }

    @Override
    public boolean getUnencryptedUsers(ConfInstInfo confInstInfo, ArrayList<Long> audioUsers,
            ArrayList<Long> videoUsers, ArrayList<Long> shareUsers) {
        return getUnencryptedUsersImpl(serializeConfInstInfo(confInstInfo), audioUsers, videoUsers, shareUsers);
    }

    /**
     * The config object is passed to native code as a Java object rather than encoded bytes.
     * canSetSessionBrandingAppearance is a separate native check that this method does not call
     * first.
     */
    @Override
    public boolean setSessionBrandingAppearance(ConfInstInfo confInstInfo,
            CmmSessionBrandingAppearanceConfig config) {
        return setSessionBrandingAppearanceImpl(serializeConfInstInfo(confInstInfo), config);
    }

    /**
     * Four Strings in a row (url, fileName, fileId, extra), all positional and all the same type.
     * The returned String comes back unchanged.
     */
    @Override
    public String downloadDocumentByUrl(ConfInstInfo confInstInfo, String url, String fileName, String fileId,
            String extra) {
        return downloadDocumentByUrlImpl(serializeConfInstInfo(confInstInfo), url, fileName, fileId, extra);
    }

    /**
     * The public name differs from its native target, checkIfMeBelongsToSessionImpl, so searching
     * for an Impl with the same name finds nothing. meetingId, sessionId and userId are three
     * adjacent Strings forwarded in that order.
     */
    @Override
    public boolean ODObjCheckIfMeBelongsToSession(ConfInstInfo confInstInfo, String meetingId, String sessionId,
            String userId, boolean flag) {
        return checkIfMeBelongsToSessionImpl(serializeConfInstInfo(confInstInfo), meetingId, sessionId, userId, flag);
    }

    /**
     * Forwards requestId, userId, approved, forAll in that order. The two trailing booleans are
     * easy to swap unnoticed.
     */
    @Override
    public boolean handleLocalRecordPermissionRequest(ConfInstInfo confInstInfo, String requestId, long userId,
            boolean approved, boolean forAll) {
        return handleLocalRecordPermissionRequestImpl(serializeConfInstInfo(confInstInfo), requestId, userId,
                approved, forAll);
    }

    @Override
    public boolean leaveCompanionMode(ConfInstInfo confInstInfo, boolean keepAudio, boolean keepShare) {
        return leaveCompanionModeImpl(serializeConfInstInfo(confInstInfo), keepAudio, keepShare);
    }

    /**
     * The only wrapper that logs, and it writes type and url at error level before serializing.
     * The entry is therefore recorded even if encoding or the native call then throws.
     * Integer.valueOf boxes the int to fill the first %s of the varargs format.
     */
    @Override
    public boolean sendZoomInternalNavigateURLMsg(ConfInstInfo confInstInfo, int type, String url) {
        Logger2.e(LOG_TAG, "sendZoomInternalNavigateURLMsg type=%s, url=%s", Integer.valueOf(type), url);
        return sendZoomInternalNavigateURLMsgImpl(serializeConfInstInfo(confInstInfo), type, url);
    }

    /**
     * The results array and count travel separately. Java does not compare count with
     * results.length, so keeping them consistent is up to the caller.
     */
    @Override
    public void submitDeviceTestResult(ConfInstInfo confInstInfo, int[] results, int count) {
        submitDeviceTestResultImpl(serializeConfInstInfo(confInstInfo), results, count);
    }

    /**
     * The native halves of the wrappers start here. Apart from agreeMeetingFraudWarnDisclaimerImpl
     * and getCurrentConfInstInfoImpl, each takes the output of serializeConfInstInfo as its first
     * byte array. Every one is private, so the public wrappers are the only way in from outside.
     */
    private native boolean admitAllSilentUsersIntoMeetingImpl(byte[] confInstInfo);

    private native void agreeArchivingDisclaimerImpl(byte[] confInstInfo);

    private native void agreeCaptionsDisclaimerImpl(byte[] confInstInfo, boolean agreed);

    private native void agreeChinaMeetingPrivacyImpl(byte[] confInstInfo);

    private native void agreeCommonDisclaimerImpl(byte[] confInstInfo, boolean agreed, String disclaimerType);

    private native void agreeInternalMMRModeGuestJoinDisclaimerImpl(byte[] confInstInfo, boolean agreed);

    private native void agreeJoinMeetingDisclaimerImpl(byte[] confInstInfo, boolean agreed);

    private native void agreeJoinWebinarDisclaimerImpl(byte[] confInstInfo, boolean agreed);

    private native void agreeLiveNotesDisclaimerImpl(byte[] confInstInfo, boolean agreed);

    private native void agreeLiveStreamDisclaimerImpl(byte[] confInstInfo, boolean agreed);

    private native void agreeMeetingConnectorGuestJoinDisclaimerImpl(byte[] confInstInfo, boolean agreed);

    /**
     * The only native method here whose parameters omit the context byte array. Its wrapper
     * therefore runs no encode step.
     */
    private native void agreeMeetingFraudWarnDisclaimerImpl(boolean agreed);

    private native void agreeNDIBroadcastDisclaimerImpl(byte[] confInstInfo, boolean agreed);

    private native void agreeOnZoomJoinDisclaimerImpl(byte[] confInstInfo);

    private native void agreeQueryDisclaimerImpl(byte[] confInstInfo, boolean agreed);

    private native void agreeSmartSummaryDisclaimerImpl(byte[] confInstInfo, boolean agreed);

    private native void agreeStartRecordingDisclaimerImpl(byte[] confInstInfo, boolean agreed);

    private native void agreeZoomPhoneACRDisclaimerImpl(byte[] confInstInfo);

    private native void allowUnmuteAudioPrivacyImpl(byte[] confInstInfo);

    private native boolean approveStartLiveTranscriptImpl(byte[] confInstInfo, boolean approved);

    private native boolean authenticateMyIdpImpl(byte[] confInstInfo);

    private native boolean bindTelephoneUserImpl(byte[] confInstInfo, long telephoneUserId, long userId);

    private native boolean canSaveCCForLegalNoticeImpl(byte[] confInstInfo);

    private native boolean canSetSessionBrandingAppearanceImpl(byte[] confInstInfo, String userId);

    private native boolean canStartDebriefSessionImpl(byte[] confInstInfo);

    private native boolean canUnmuteMyselfImpl(byte[] confInstInfo);

    private native boolean changeAttendeeNamebyJIDImpl(byte[] confInstInfo, String jid, String name);

    private native boolean changeUserNameByIDImpl(byte[] confInstInfo, String name, long userId);

    private native boolean chatMessageCanBeDeleteImpl(byte[] confInstInfo, String messageId);

    private native boolean checkCMRPrivilegeImpl(byte[] confInstInfo);

    /**
     * Bound under this name while its public wrapper is ODObjCheckIfMeBelongsToSession. Renaming
     * either one requires updating the other call site.
     */
    private native boolean checkIfMeBelongsToSessionImpl(byte[] confInstInfo, String meetingId, String sessionId,
            String userId, boolean flag);

    private native void cleanupConfImpl(byte[] confInstInfo);

    private native void confirmChangeWebinarRoleImpl(byte[] confInstInfo, boolean agreed);

    private native boolean confirmGDPRImpl(byte[] confInstInfo, boolean agreed);

    private native boolean continueJoinAsGuestImpl(byte[] confInstInfo);

    private native boolean deleteChatMessageImpl(byte[] confInstInfo, String messageId);

    private native boolean disabledAttendeeUnmuteSelfImpl(byte[] confInstInfo);

    private native void disallowUnmuteAudioPrivacyImpl(byte[] confInstInfo);

    private native void dispatchIdleMessageImpl(byte[] confInstInfo);

    private native byte[] dlpCheckAndReportImpl(byte[] confInstInfo, String content, String receiver);

    private native boolean downgradeToAttendeeImpl(byte[] confInstInfo, String jid);

    private native String downloadDocumentByUrlImpl(byte[] confInstInfo, String url, String fileName, String fileId,
            String extra);

    private native boolean downloadPresenterLayoutWallpaperImpl(byte[] confInstInfo, String wallpaperId);

    private native boolean downloadSessionBrandingAppearanceInfoImpl(byte[] confInstInfo);

    private native boolean downloadVideoLayoutImpl(byte[] confInstInfo, String layoutId);

    private native boolean downloadZESessionImageImpl(byte[] confInstInfo, int type, int index);

    private native boolean enterCompanionModeImpl(byte[] confInstInfo);

    private native boolean expelAttendeeImpl(byte[] confInstInfo, String jid);

    private native void expelUserImpl(byte[] confInstInfo, long userId);

    /**
     * The single place where context bytes are produced for every native call. It must stay in
     * step with the decode in parseConfInstInfo, which uses the same codec instance; changing the
     * encoding here changes what each native method receives.
     */
    private byte[] serializeConfInstInfo(ConfInstInfo confInstInfo) {
        return ConfContextCodec.INSTANCE.encode(confInstInfo);
    }

    /**
     * The two String arrays are out-parameters that native code can fill in place; the int is the
     * direct result.
     */
    private native int getAuthInfoImpl(byte[] confInstInfo, int authType, String host, int port, String[] outUserName,
            String[] outPassword);

    private native String getBindPhoneUrlForRealNameAuthImpl(byte[] confInstInfo);

    private native byte[] getCCMessageItemAtProtoDataImpl(byte[] confInstInfo, int index);

    private native byte[] getChatMessageAtProtoDataImpl(byte[] confInstInfo, int index);

    private native int getChatMessageCountImpl(byte[] confInstInfo);

    private native String[] getChatMessageIdsAndMarkAsReadImpl(byte[] confInstInfo);

    private native long getChatMessageItemByIDImpl(byte[] confInstInfo, String messageId);

    private native String[] getChatMessagesByUserImpl(byte[] confInstInfo, long userId, boolean flag);

    private native int getClientUserCountImpl(byte[] confInstInfo, boolean flag);

    private native int getClientUserCountWithFilterFlagsImpl(byte[] confInstInfo, byte[] flags);

    private native int getClientUserCountWithFlagsImpl(byte[] confInstInfo, byte[] flags);

    private native int getClientWithoutOnHoldUserCountImpl(byte[] confInstInfo, boolean flag);

    private native int getClosedCaptionMessageCountImpl(byte[] confInstInfo);

    private native int getConfStatusImpl(byte[] confInstInfo);

    /**
     * The only native method with no parameters. Its bytes are the input to parseConfInstInfo and
     * so feed every ConfInstInfo returned by this class.
     */
    private native byte[] getCurrentConfInstInfoImpl();

    private native String getDeviceTestHelpUrlImpl(byte[] confInstInfo);

    private native String getE2EMeetingSecurityCodeImpl(byte[] confInstInfo);

    private native int getE2EMeetingSecurityCodePassedSecondsImpl(byte[] confInstInfo);

    private native int getEmojiReactionCountImpl(byte[] confInstInfo, int type);

    private native byte[] getEmojiStatisticsImpl(byte[] confInstInfo, int type, boolean flag);

    private native long getFeedbackAPIImpl(byte[] confInstInfo);

    private native String getFloatLayoutAsXmlImpl(byte[] confInstInfo);

    private native String getHostVideoLayoutIDImpl(byte[] confInstInfo);

    private native String getHybridSFUMeetingDomainImpl(byte[] confInstInfo);

    private native String getImmersiveTemplateIDImpl(byte[] confInstInfo);

    private native int getLastNetworkErrorCodeImpl(byte[] confInstInfo);

    private native int getLeaveReasonImpl(byte[] confInstInfo);

    private native long getMasterUserByIdImpl(byte[] confInstInfo, long userId);

    private native String getMeetingTopicImpl(byte[] confInstInfo);

    private native long getMeshUnSignedCountImpl(byte[] confInstInfo);

    private native void getPTLoginInfoImpl(byte[] confInstInfo, String[] outNames, String[] outIds,
            String[] outTokens, int[] outTypes);

    private native long getPolicyProviderHandleImpl(byte[] confInstInfo);

    private native long getPollObjHandleImpl(byte[] confInstInfo);

    private native int getPracticeSessionUserCountImpl(byte[] confInstInfo);

    private native byte[] getPresenterLayoutWallpaperByIdImpl(byte[] confInstInfo, String wallpaperId);

    private native byte[] getProctoringModeContextImpl(byte[] confInstInfo);

    private native int getPureCallinUserCountImpl(byte[] confInstInfo);

    private native long getQAComponentHandleImpl(byte[] confInstInfo);

    private native long getRSGWVolumeImpl(byte[] confInstInfo);

    private native long getRTMPActiverUniqueJoinIndexImpl(byte[] confInstInfo);

    private native long getRaiseHandAPIObjHandleImpl(byte[] confInstInfo);

    private native byte[] getSharedMeetingChatSessionDataImpl(byte[] confInstInfo);

    private native String getSignUpUrlForRealNameAuthImpl(byte[] confInstInfo);

    private native String getTalkingUserNameImpl(byte[] confInstInfo);

    /**
     * The JNI signature records the erased parameter type java.util.ArrayList. Widening it to List
     * or Collection, here or in getUnencryptedUsersImpl, changes the signature and breaks the
     * binding.
     */
    private native boolean getUnencryptedAttendeesImpl(byte[] confInstInfo, ArrayList<Long> audioUsers,
            ArrayList<Long> videoUsers, ArrayList<Long> shareUsers);

    private native long getUnencryptedExceptionCountImpl(byte[] confInstInfo);

    private native boolean getUnencryptedUsersImpl(byte[] confInstInfo, ArrayList<Long> audioUsers,
            ArrayList<Long> videoUsers, ArrayList<Long> shareUsers);

    private native int[] getUnreadChatMessageIndexesImpl(byte[] confInstInfo, boolean flag);

    private native String[] getUnreadChatMessagesByUserImpl(byte[] confInstInfo, long userId, boolean flag);

    private native long getUserByIdBeFilteredByEnterNewBOImpl(byte[] confInstInfo, long userId);

    private native long getUserByIdImpl(byte[] confInstInfo, long userId);

    private native long getUserByQAAttendeeJIDImpl(byte[] confInstInfo, String jid);

    private native String getVerifiedPhoneNumberImpl(byte[] confInstInfo);

    private native int getVideoLayoutCropModeImpl(byte[] confInstInfo);

    private native int getVideoUserCountImpl(byte[] confInstInfo);

    private native int getViewOnlyTelephonyUserCountImpl(byte[] confInstInfo);

    private native int getViewOnlyUserCountImpl(byte[] confInstInfo);

    private native byte[] getWaitingRoomSplashDataImpl(byte[] confInstInfo);

    private native long getWebinarChatAPIObjHandleImpl(byte[] confInstInfo);

    private native String getZESessionImageDataImpl(byte[] confInstInfo, int type, int index);

    private native int getZappEnableStateImpl(byte[] confInstInfo);

    private native void grantLocalLiveStreamPrivilegeImpl(byte[] confInstInfo, byte[] request);

    private native boolean handleConfCmdImpl(byte[] confInstInfo, int command);

    private native boolean handleLocalRecordPermissionRequestImpl(byte[] confInstInfo, String requestId, long userId,
            boolean approved, boolean forAll);

    private native boolean handleUserCmdImpl(byte[] confInstInfo, int command, long userId);

    private native boolean hangUpCompliantMeetingAutoCallImpl(byte[] confInstInfo);

    private native boolean hasMeshUnSignedParticipantsImpl(byte[] confInstInfo);

    private native boolean hasUnencryptedDataImpl(byte[] confInstInfo);

    /**
     * Receives the device info as a Java object and not as bytes; it has no codec step on either
     * side of this call.
     */
    private native boolean inviteRoomSystemByCalloutImpl(byte[] confInstInfo, InviteRoomDeviceInfo deviceInfo);

    private native boolean isAllowAskQuestionAnonymouslyImpl(byte[] confInstInfo);

    private native boolean isAllowAttendeeAnswerQuestionImpl(byte[] confInstInfo);

    private native boolean isAllowAttendeeSubmitQuestionImpl(byte[] confInstInfo);

    private native boolean isAllowAttendeeUpvoteQuestionImpl(byte[] confInstInfo);

    private native boolean isAllowAttendeeViewAllQuestionImpl(byte[] confInstInfo);

    private native boolean isAllowPanelistVoteImpl(byte[] confInstInfo);

    private native boolean isAskAllToUnmuteAvailableImpl(byte[] confInstInfo);

    private native byte[] isAudioAvailableOnCallOutImpl(byte[] confInstInfo);

    private native byte[] isAudioAvailableOnVideoPrivacyWhenJoinMeetingImpl(byte[] confInstInfo);

    private native boolean isCloudWhiteboardActiveSpotlightedImpl(byte[] confInstInfo, long userId);

    private native boolean isCloudWhiteboardEnabledImpl(byte[] confInstInfo);

    private native boolean isE2EMeetingPQCProtectedImpl(byte[] confInstInfo);

    private native boolean isEanbleZappEntryImpl(byte[] confInstInfo);

    private native boolean isFocusModeEndingImpl(byte[] confInstInfo);

    private native boolean isImmerseModeOnImpl(byte[] confInstInfo);

    private native boolean isInDebriefSessionImpl(byte[] confInstInfo);

    private native boolean isInZoomPhoneACRStateImpl(byte[] confInstInfo);

    private native boolean isInviteInZoomEventAvailableImpl(byte[] confInstInfo);

    private native boolean isJoinWithOutAudioImpl(byte[] confInstInfo);

    private native boolean isMMRSupportMeetingFocusModeImpl(byte[] confInstInfo);

    private native boolean isMeetingFocusModeOnImpl(byte[] confInstInfo);

    private native boolean isMeetingSupportDeleteChatMsgImpl(byte[] confInstInfo);

    private native boolean isMyDlpEnabledImpl(byte[] confInstInfo);

    private native boolean isNeedReportDeviceTestResultImpl(byte[] confInstInfo);

    private native boolean isNeedReportProblemImpl(byte[] confInstInfo);

    private native boolean isNoVideoMeetingImpl(byte[] confInstInfo);

    private native boolean isPlayChimeOnImpl(byte[] confInstInfo);

    private native byte[] isPresetAudioAvailableOnWaitingForHostImpl(byte[] confInstInfo);

    private native byte[] isPresetAudioAvailableOnWaitingRoomImpl(byte[] confInstInfo);

    private native byte[] isPresetVideoAvailableOnWaitingForHostImpl(byte[] confInstInfo);

    private native byte[] isPresetVideoAvailableOnWaitingRoomImpl(byte[] confInstInfo);

    private native boolean isPutInWaitingRoomByManualImpl(byte[] confInstInfo);

    private native boolean isPutOnHoldOnEntryLockedImpl(byte[] confInstInfo);

    private native boolean isPutOnHoldOnEntryOnImpl(byte[] confInstInfo);

    private native boolean isShareDisabledByExternalLimitImpl(byte[] confInstInfo);

    private native boolean isShareLockedImpl(byte[] confInstInfo);

    private native boolean isShowClockEnableImpl(byte[] confInstInfo);

    private native boolean isUserOriginalorAltHostImpl(byte[] confInstInfo, String userId);

    private native byte[] isVideoAvailableOnCallOutImpl(byte[] confInstInfo);

    private native boolean isViewOnlyMeetingImpl(byte[] confInstInfo);

    private native boolean isZmDocActiveSpotlightedImpl(byte[] confInstInfo, long userId);

    private native boolean joinCompliantMeetingAutoCallImpl(byte[] confInstInfo);

    private native boolean leaveCompanionModeImpl(byte[] confInstInfo, boolean keepAudio, boolean keepShare);

    private native boolean leaveCompanionModeWithVideoOffImpl(byte[] confInstInfo, boolean keepAudio,
            boolean keepShare);

    private native boolean leaveImprovedCompanionModeImpl(byte[] confInstInfo);

    private native boolean loginToJoinMeetingForGuestImpl(byte[] confInstInfo);

    private native boolean loginToJoinMeetingForRealNameAuthImpl(byte[] confInstInfo);

    private native boolean loginToJoinMeetingImpl(byte[] confInstInfo);

    private native boolean mmrMonitorLogImpl(byte[] confInstInfo, String tag, String message);

    private native boolean needPreviewVideoWhenStartMeetingImpl(byte[] confInstInfo);

    private native int needPromotePotentialSecuritylssueDialogImpl(byte[] confInstInfo, String url);

    private native boolean needPromptZoomPhoneACRDisclaimerImpl(byte[] confInstInfo);

    private native boolean noOneIsSendingVideoImpl(byte[] confInstInfo);

    private native boolean notifyConfLeaveReasonImpl(byte[] confInstInfo, String reason, boolean isSelf,
            boolean isEnd);

    private native boolean notifyPTStartLoginImpl(byte[] confInstInfo, String loginInfo);

    private native void onUserConfirmOptionalVanityURLsImpl(byte[] confInstInfo, String vanityUrl);

    private native void onUserConfirmRealNameAuthImpl(byte[] confInstInfo, String countryCode, String phoneNumber,
            String verifyCode);

    private native void onUserConfirmToJoinImpl(byte[] confInstInfo, boolean agreed, String message);

    private native void onUserConfirmUnreliableVanityURLImpl(byte[] confInstInfo, boolean confirmed);

    private native void onUserConfirmWebinarScreenNameImpl(byte[] confInstInfo, String screenName, boolean remember);

    private native void onUserInputPasswordImpl(byte[] confInstInfo, String password, String screenName,
            boolean cancelled);

    private native void onUserRegisterMeetingImpl(byte[] confInstInfo, String screenName, String email,
            boolean remember);

    private native void onUserRegisterWebinarImpl(byte[] confInstInfo, String screenName, String email,
            boolean remember);

    private native boolean promoteAndPutIntoGRImpl(byte[] confInstInfo, String jid);

    private native boolean promotePanelistImpl(byte[] confInstInfo, String jid);

    private native void rejectLocalLiveStreamPrivilegeImpl(byte[] confInstInfo, byte[] request);

    private native boolean reportIssuesImpl(byte[] confInstInfo, int issueType, String description, String extra,
            long[] userIds, String[] items);

    private native boolean requestLiveURLImpl(byte[] confInstInfo, String url);

    private native boolean requestRealNameAuthSMSImpl(byte[] confInstInfo, String countryCode, String phoneNumber);

    private native boolean requestToDownloadWaitingRoomVideoImpl(byte[] confInstInfo);

    private native boolean requestUserIdpInfoImpl(byte[] confInstInfo, long userId);

    private native boolean saveDontShowDisClaimerConfigImpl(byte[] confInstInfo, int disclaimerType,
            boolean dontShow);

    private native boolean sendChatMessageToImpl(byte[] confInstInfo, long userId, String content, int messageType);

    private native boolean sendEmojiReactionImpl(byte[] confInstInfo, String emoji, int skinTone);

    private native boolean sendEmojiReactionInWebinarImpl(byte[] confInstInfo, int type, int subType);

    private native boolean sendEmojiReactionTypeImpl(byte[] confInstInfo, int type, int subType);

    private native boolean sendEmojiReactionUnicodeInWebinarImpl(byte[] confInstInfo, String unicode);

    private native boolean sendStartLiveTranscriptRequestImpl(byte[] confInstInfo, boolean flag);

    private native boolean sendZoomInternalNavigateURLMsgImpl(byte[] confInstInfo, int type, String url);

    private native void setAndroidNetworkTypeImpl(byte[] confInstInfo, int networkType, int subType);

    private native boolean setChatMessageAsReadedImpl(byte[] confInstInfo, String messageId);

    private native void setConnectAudioDialogShowStatusImpl(byte[] confInstInfo, boolean shown);

    private native void setEndTestIsTestMeetingImpl(byte[] confInstInfo, boolean isTestMeeting);

    private native void setLanguageIDImpl(byte[] confInstInfo, String languageId);

    private native boolean setMeetingTopicImpl(byte[] confInstInfo, String topic);

    private native void setMessagesAsReadedImpl(byte[] confInstInfo, String[] messageIds);

    private native void setPlayChimeOnOffImpl(byte[] confInstInfo, boolean on);

    private native boolean setProctoringModeContextImpl(byte[] confInstInfo, byte[] context);

    private native void setPutOnHoldOnEntryImpl(byte[] confInstInfo, boolean on);

    private native boolean setRSGWVolumeImpl(byte[] confInstInfo, int volume);

    /**
     * Like inviteRoomSystemByCalloutImpl, it takes a Java object directly instead of an encoded
     * form.
     */
    private native boolean setSessionBrandingAppearanceImpl(byte[] confInstInfo,
            CmmSessionBrandingAppearanceConfig config);

    private native void setShowClockInMeetingImpl(byte[] confInstInfo, boolean show);

    private native boolean setUserConfirmVideoPrivacyImpl(byte[] confInstInfo, boolean agreed, boolean videoOn,
            boolean dontAskAgain);

    private native void setWifiParameterInfoImpl(byte[] confInstInfo, byte[] wifiInfo);

    private native void setWifiSignalQualityImpl(byte[] confInstInfo, int quality);

    private native boolean startDebriefImpl(byte[] confInstInfo);

    private native boolean startLiveStreamToZoomEventLobbyImpl(byte[] confInstInfo);

    private native boolean stopLiveStreamToZoomEventLobbyImpl(byte[] confInstInfo);

    private native void submitDeviceTestResultImpl(byte[] confInstInfo, int[] results, int count);

    private native boolean suspendMeetingImpl(byte[] confInstInfo, long flags);

    private native boolean trackingMeetingInteractImpl(byte[] confInstInfo, byte[] event);

    private native boolean trackingMeetingShareInteractImpl(byte[] confInstInfo, byte[] event, boolean flag);

    private native boolean turnMeetingFocusModeOnOffImpl(byte[] confInstInfo, boolean on);

    private native boolean unbindTelephoneUserImpl(byte[] confInstInfo, long userId);

    /**
     * Returns a new byte array reference from native code. The Java side never compares it with,
     * or writes it back into, the input.
     */
    private native byte[] updateBookMarkListImpl(byte[] confInstInfo, byte[] bookmarks);

    private native boolean updateCallingOutAudioVideoStateImpl(byte[] confInstInfo, boolean audioOn, boolean videoOn,
            boolean audioAvailable, boolean videoAvailable);

    private native boolean userConfirmPresetAudioOnWaitingForHostImpl(byte[] confInstInfo, boolean confirmed);

    private native boolean userConfirmPresetAudioOnWaitingRoomImpl(byte[] confInstInfo, boolean confirmed);

    private native boolean userConfirmPresetVideoOnWaitingForHostImpl(byte[] confInstInfo, boolean confirmed);

    private native boolean userConfirmPresetVideoOnWaitingRoomImpl(byte[] confInstInfo, boolean confirmed);

    private native boolean userConfirmRestartInstanceImpl(byte[] confInstInfo, boolean agreed, String reason);

    private native void userConfirmStartArchiveImpl(byte[] confInstInfo, boolean agreed);

    private native boolean userConfirmTosPrivacyImpl(byte[] confInstInfo, boolean agreed);

    private native boolean verifyHostKeyImpl(byte[] confInstInfo, String hostKey);

    /**
     * A second group of wrappers, with the same encode-and-forward shape as the first. The boolean
     * comes straight from native code.
     */
    @Override
    public boolean isMyDlpEnabled(ConfInstInfo confInstInfo) {
        return isMyDlpEnabledImpl(serializeConfInstInfo(confInstInfo));
    }

    /**
     * The int status is returned unmapped. This class defines no constants for its values.
     */
    @Override
    public int getConfStatus(ConfInstInfo confInstInfo) {
        return getConfStatusImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public boolean isCloudWhiteboardEnabled(ConfInstInfo confInstInfo) {
        return isCloudWhiteboardEnabledImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public int getViewOnlyTelephonyUserCount(ConfInstInfo confInstInfo) {
        return getViewOnlyTelephonyUserCountImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public boolean checkCMRPrivilege(ConfInstInfo confInstInfo) {
        return checkCMRPrivilegeImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public String getDeviceTestHelpUrl(ConfInstInfo confInstInfo) {
        return getDeviceTestHelpUrlImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public boolean authenticateMyIdp(ConfInstInfo confInstInfo) {
        return authenticateMyIdpImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public boolean isInDebriefSession(ConfInstInfo confInstInfo) {
        return isInDebriefSessionImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public boolean loginToJoinMeetingForGuest(ConfInstInfo confInstInfo) {
        return loginToJoinMeetingForGuestImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public boolean canStartDebriefSession(ConfInstInfo confInstInfo) {
        return canStartDebriefSessionImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public boolean isMeetingFocusModeOn(ConfInstInfo confInstInfo) {
        return isMeetingFocusModeOnImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public int getPracticeSessionUserCount(ConfInstInfo confInstInfo) {
        return getPracticeSessionUserCountImpl(serializeConfInstInfo(confInstInfo));
    }

    /**
     * getSignUpUrlForRealNameAuth reads a similar String through its own native method. Neither
     * result is checked for null here.
     */
    @Override
    public String getBindPhoneUrlForRealNameAuth(ConfInstInfo confInstInfo) {
        return getBindPhoneUrlForRealNameAuthImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public byte[] isAudioAvailableOnVideoPrivacyWhenJoinMeeting(ConfInstInfo confInstInfo) {
        return isAudioAvailableOnVideoPrivacyWhenJoinMeetingImpl(serializeConfInstInfo(confInstInfo));
    }

    /**
     * A plain boolean query. The join-audio state it reports is not stored in Java, so it is
     * recomputed natively on each call.
     */
    @Override
    public boolean isJoinWithOutAudio(ConfInstInfo confInstInfo) {
        return isJoinWithOutAudioImpl(serializeConfInstInfo(confInstInfo));
    }

    /**
     * Paired with allowUnmuteAudioPrivacy. Both are void and take only the context, so neither
     * reports whether the change was applied.
     */
    @Override
    public void disallowUnmuteAudioPrivacy(ConfInstInfo confInstInfo) {
        disallowUnmuteAudioPrivacyImpl(serializeConfInstInfo(confInstInfo));
    }

    /**
     * Start and stop are separate native calls returning booleans. No running flag is kept in this
     * class to prevent a double start or stop.
     */
    @Override
    public boolean stopLiveStreamToZoomEventLobby(ConfInstInfo confInstInfo) {
        return stopLiveStreamToZoomEventLobbyImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public boolean isAllowAskQuestionAnonymously(ConfInstInfo confInstInfo) {
        return isAllowAskQuestionAnonymouslyImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public boolean isNeedReportProblem(ConfInstInfo confInstInfo) {
        return isNeedReportProblemImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public boolean isMMRSupportMeetingFocusMode(ConfInstInfo confInstInfo) {
        return isMMRSupportMeetingFocusModeImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public int getZappEnableState(ConfInstInfo confInstInfo) {
        return getZappEnableStateImpl(serializeConfInstInfo(confInstInfo));
    }

    /**
     * The long is passed through untouched, like the results of getPolicyProviderHandle,
     * getRaiseHandAPIObjHandle, getWebinarChatAPIObjHandle and getQAComponentHandle. This class
     * never stores, dereferences or releases any of them.
     */
    @Override
    public long getPollObjHandle(ConfInstInfo confInstInfo) {
        return getPollObjHandleImpl(serializeConfInstInfo(confInstInfo));
    }

    /**
     * The String is returned as native code produced it. Nothing here parses or validates it as
     * XML.
     */
    @Override
    public String getFloatLayoutAsXml(ConfInstInfo confInstInfo) {
        return getFloatLayoutAsXmlImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public String getMeetingTopic(ConfInstInfo confInstInfo) {
        return getMeetingTopicImpl(serializeConfInstInfo(confInstInfo));
    }

    /**
     * Entering and the leave variants (leaveCompanionMode, leaveCompanionModeWithVideoOff,
     * leaveImprovedCompanionMode) are independent native calls. This class tracks no companion
     * state between them.
     */
    @Override
    public boolean enterCompanionMode(ConfInstInfo confInstInfo) {
        return enterCompanionModeImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public boolean startLiveStreamToZoomEventLobby(ConfInstInfo confInstInfo) {
        return startLiveStreamToZoomEventLobbyImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public byte[] isPresetAudioAvailableOnWaitingRoom(ConfInstInfo confInstInfo) {
        return isPresetAudioAvailableOnWaitingRoomImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public boolean isPutOnHoldOnEntryLocked(ConfInstInfo confInstInfo) {
        return isPutOnHoldOnEntryLockedImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public byte[] isAudioAvailableOnCallOut(ConfInstInfo confInstInfo) {
        return isAudioAvailableOnCallOutImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public boolean isPutOnHoldOnEntryOn(ConfInstInfo confInstInfo) {
        return isPutOnHoldOnEntryOnImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public boolean needPreviewVideoWhenStartMeeting(ConfInstInfo confInstInfo) {
        return needPreviewVideoWhenStartMeetingImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public long getPolicyProviderHandle(ConfInstInfo confInstInfo) {
        return getPolicyProviderHandleImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public boolean noOneIsSendingVideo(ConfInstInfo confInstInfo) {
        return noOneIsSendingVideoImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public boolean canSaveCCForLegalNotice(ConfInstInfo confInstInfo) {
        return canSaveCCForLegalNoticeImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public byte[] getWaitingRoomSplashData(ConfInstInfo confInstInfo) {
        return getWaitingRoomSplashDataImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public int getVideoLayoutCropMode(ConfInstInfo confInstInfo) {
        return getVideoLayoutCropModeImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public long getMeshUnSignedCount(ConfInstInfo confInstInfo) {
        return getMeshUnSignedCountImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public byte[] isVideoAvailableOnCallOut(ConfInstInfo confInstInfo) {
        return isVideoAvailableOnCallOutImpl(serializeConfInstInfo(confInstInfo));
    }

    /**
     * Void and context-only. It runs once per call, with no queuing or throttling on the Java
     * side.
     */
    @Override
    public void dispatchIdleMessage(ConfInstInfo confInstInfo) {
        dispatchIdleMessageImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public long getRaiseHandAPIObjHandle(ConfInstInfo confInstInfo) {
        return getRaiseHandAPIObjHandleImpl(serializeConfInstInfo(confInstInfo));
    }

    /**
     * loginToJoinMeetingForGuest and loginToJoinMeetingForRealNameAuth have the same shape but
     * target separate native methods. The method name is the only thing choosing the path.
     */
    @Override
    public boolean loginToJoinMeeting(ConfInstInfo confInstInfo) {
        return loginToJoinMeetingImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public String getHostVideoLayoutID(ConfInstInfo confInstInfo) {
        return getHostVideoLayoutIDImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public boolean loginToJoinMeetingForRealNameAuth(ConfInstInfo confInstInfo) {
        return loginToJoinMeetingForRealNameAuthImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public boolean admitAllSilentUsersIntoMeeting(ConfInstInfo confInstInfo) {
        return admitAllSilentUsersIntoMeetingImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public String getHybridSFUMeetingDomain(ConfInstInfo confInstInfo) {
        return getHybridSFUMeetingDomainImpl(serializeConfInstInfo(confInstInfo));
    }

    /**
     * An int count of seconds is returned unchanged. A value of zero gets no special handling in
     * Java.
     */
    @Override
    public int getE2EMeetingSecurityCodePassedSeconds(ConfInstInfo confInstInfo) {
        return getE2EMeetingSecurityCodePassedSecondsImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public byte[] isPresetAudioAvailableOnWaitingForHost(ConfInstInfo confInstInfo) {
        return isPresetAudioAvailableOnWaitingForHostImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public long getWebinarChatAPIObjHandle(ConfInstInfo confInstInfo) {
        return getWebinarChatAPIObjHandleImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public int getLeaveReason(ConfInstInfo confInstInfo) {
        return getLeaveReasonImpl(serializeConfInstInfo(confInstInfo));
    }

    /**
     * The only wrapper with no ConfInstInfo parameter. No encode step runs, so this call does not
     * depend on ConfContextCodec at all.
     */
    @Override
    public void agreeMeetingFraudWarnDisclaimer(boolean agreed) {
        agreeMeetingFraudWarnDisclaimerImpl(agreed);
    }

    @Override
    public boolean joinCompliantMeetingAutoCall(ConfInstInfo confInstInfo) {
        return joinCompliantMeetingAutoCallImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public void agreeChinaMeetingPrivacy(ConfInstInfo confInstInfo) {
        agreeChinaMeetingPrivacyImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public boolean isAllowAttendeeViewAllQuestion(ConfInstInfo confInstInfo) {
        return isAllowAttendeeViewAllQuestionImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public boolean isAllowAttendeeAnswerQuestion(ConfInstInfo confInstInfo) {
        return isAllowAttendeeAnswerQuestionImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public int getVideoUserCount(ConfInstInfo confInstInfo) {
        return getVideoUserCountImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public boolean isAllowPanelistVote(ConfInstInfo confInstInfo) {
        return isAllowPanelistVoteImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public void agreeOnZoomJoinDisclaimer(ConfInstInfo confInstInfo) {
        agreeOnZoomJoinDisclaimerImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public boolean isAskAllToUnmuteAvailable(ConfInstInfo confInstInfo) {
        return isAskAllToUnmuteAvailableImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public boolean hasMeshUnSignedParticipants(ConfInstInfo confInstInfo) {
        return hasMeshUnSignedParticipantsImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public boolean isImmerseModeOn(ConfInstInfo confInstInfo) {
        return isImmerseModeOnImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public boolean isInZoomPhoneACRState(ConfInstInfo confInstInfo) {
        return isInZoomPhoneACRStateImpl(serializeConfInstInfo(confInstInfo));
    }

    /**
     * Raw bytes come back undecoded. setProctoringModeContext accepts a byte array of its own, and
     * the two are not linked in this class.
     */
    @Override
    public byte[] getProctoringModeContext(ConfInstInfo confInstInfo) {
        return getProctoringModeContextImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public boolean isViewOnlyMeeting(ConfInstInfo confInstInfo) {
        return isViewOnlyMeetingImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public String getVerifiedPhoneNumber(ConfInstInfo confInstInfo) {
        return getVerifiedPhoneNumberImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public boolean startDebrief(ConfInstInfo confInstInfo) {
        return startDebriefImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public boolean isAllowAttendeeSubmitQuestion(ConfInstInfo confInstInfo) {
        return isAllowAttendeeSubmitQuestionImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public boolean requestToDownloadWaitingRoomVideo(ConfInstInfo confInstInfo) {
        return requestToDownloadWaitingRoomVideoImpl(serializeConfInstInfo(confInstInfo));
    }

    /**
     * Returns an int count. getChatMessageAtProtoData takes an index, but this class checks
     * neither that the index lies within this count nor the reverse.
     */
    @Override
    public int getChatMessageCount(ConfInstInfo confInstInfo) {
        return getChatMessageCountImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public boolean isAllowAttendeeUpvoteQuestion(ConfInstInfo confInstInfo) {
        return isAllowAttendeeUpvoteQuestionImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public String getE2EMeetingSecurityCode(ConfInstInfo confInstInfo) {
        return getE2EMeetingSecurityCodeImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public void allowUnmuteAudioPrivacy(ConfInstInfo confInstInfo) {
        allowUnmuteAudioPrivacyImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public boolean isShareDisabledByExternalLimit(ConfInstInfo confInstInfo) {
        return isShareDisabledByExternalLimitImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public void agreeArchivingDisclaimer(ConfInstInfo confInstInfo) {
        agreeArchivingDisclaimerImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public int getClosedCaptionMessageCount(ConfInstInfo confInstInfo) {
        return getClosedCaptionMessageCountImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public boolean continueJoinAsGuest(ConfInstInfo confInstInfo) {
        return continueJoinAsGuestImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public long getRTMPActiverUniqueJoinIndex(ConfInstInfo confInstInfo) {
        return getRTMPActiverUniqueJoinIndexImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public long getQAComponentHandle(ConfInstInfo confInstInfo) {
        return getQAComponentHandleImpl(serializeConfInstInfo(confInstInfo));
    }

    @Override
    public boolean leaveImprovedCompanionMode(ConfInstInfo confInstInfo) {
        return leaveImprovedCompanionModeImpl(serializeConfInstInfo(confInstInfo));
    }

    /**
     * The public name differs from its native target, isEanbleZappEntryImpl, whose spelling must
     * match the native side exactly. Renaming the native declaration alone breaks the binding,
     * while renaming this method alone is safe.
     */
    @Override
    public boolean hasZappEntry(ConfInstInfo confInstInfo) {
        return isEanbleZappEntryImpl(serializeConfInstInfo(confInstInfo));
    }
}
