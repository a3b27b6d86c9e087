/*
 * Bridges UserNativeApi to native code for per-user meeting queries: each public method turns the
 * given UserInfo into ZmUserInfoProto bytes through toUserInfoBytes, then passes them to a
 * matching private native method and returns its answer. Most answers are primitives, strings,
 * arrays or maps, handed back exactly as native code returns them. The status, live-stream and
 * identity queries instead receive protobuf bytes, which they parse into ConfAppProtos messages,
 * logging and returning null when parsing throws. No per-user state is kept on the Java side, so
 * calls need no order, and each call serializes the user again.
 */
package us.zoom.component.sdk.meetingsdk.jni.user;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.CmmUserSmartNameTag;
import com.belrozo.videobox.confapp.ConfAppProtos;

import java.util.HashMap;

import us.zoom.proguard.Logger2;
import us.zoom.proguard.MessageFormatHelper;
import us.zoom.proguard.UserInfo;
import us.zoom.proguard.UserNativeApi;

/**
 * Implements UserNativeApi purely by delegation: apart from the static log tag, the class has no
 * fields, so no result here depends on an earlier call to this object.
 */
public class ZmUserNative implements UserNativeApi {

    /**
     * Log tag, used only by the parse-failure branches of the methods that return ConfAppProtos
     * messages.
     */
    private static final String TAG = "ZmUserNative";

    /**
     * Takes no arguments and stores nothing; everything a native query needs travels in the byte
     * array built for that single call.
     */
    public ZmUserNative() {

    }

    /**
     * Passes the nullable filter string unchanged as the second native argument, which the native
     * declaration names childScreenName; null is not replaced with an empty string here, so native
     * code receives null as is.
     */
    @Override
    public boolean isParentUserAndContainsFilter(@NonNull UserInfo proto,
            @Nullable String param2) {
        byte[] tValue = toUserInfoBytes(proto);
        return isParentUserAndContainsFilterImpl(tValue, param2);
    }

    /**
     * Rebuilds the user bytes on every call, so the answer reflects whatever native state exists
     * at call time; nothing is cached on this side.
     */
    @Override
    public boolean isE2EELeader(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isE2EELeaderImpl(tValue);
    }

    /**
     * Produces the wire form that every native method in this class receives. Only four values are
     * copied: conf instance type and room ID go into a nested ZmConfInstInfoProto, while user ID
     * and native handle go on the outer message. Other UserInfo data never reaches native code.
     * Example: a user with user ID 7 and native handle 42 in room 3 becomes
     * ZmUserInfoProto{confInstInfo{confInstType, roomID=3}, userID=7, nativeHandle=42}, then raw
     * bytes. A new builder is made on each call, so concurrent calls share no builder.
     */
    private byte[] toUserInfoBytes(@NonNull UserInfo proto) {
        // The conference-instance part is built first because the outer message embeds it.
        // getConfInstInfo() is dereferenced directly, so a UserInfo whose conf-inst info is null
        // throws NullPointerException here before any native call.
        ConfAppProtos.ZmConfInstInfoProto.Builder confInstBuidler = ConfAppProtos.ZmConfInstInfoProto.newBuilder();
        confInstBuidler.setConfInstType(proto.getConfInstInfo().getConfInstType());
        confInstBuidler.setRoomID(proto.getConfInstInfo().getRoomID());

        ConfAppProtos.ZmUserInfoProto.Builder builder = ConfAppProtos.ZmUserInfoProto.newBuilder();
        // The generated setter that takes a builder builds the nested message at this point, so
        // confInstType and roomID must already be set above; a value set on confInstBuidler after
        // this line would not reach the outer message.
        builder.setConfInstInfo(confInstBuidler);
        builder.setUserID(proto.getUserID());
        builder.setNativeHandle(proto.getNativeHandle());

        // The built message is immutable; its toByteArray output is the exact byte array each
        // native method below receives as its proto argument.
        ConfAppProtos.ZmUserInfoProto result = builder.build();
        return result.toByteArray();
    }

    /**
     * Every native declaration from here on takes the bytes from toUserInfoBytes. JNI links native
     * methods by class and method name, so renaming one of them, or moving the class to another
     * package, breaks its link to the native implementation unless the native side changes as
     * well.
     */
    private native String getCMARegionImpl(@NonNull byte[] proto);
    private native String getSignLanguageInterpreterLanguageImpl(@NonNull byte[] proto);
    private native int getInterpreterActiveLanImpl(@NonNull byte[] proto);
    private native int getClientCapabilityImpl(@NonNull byte[] proto);
    private native int[] getInterpreterLansImpl(@NonNull byte[] proto);
    private native int getFeedbackImpl(@NonNull byte[] proto);
    private native int getAudioConnectStatusImpl(@NonNull byte[] proto);
    private native String getPronounsImpl(@NonNull byte[] proto);
    private native String getEmojiReactionImpl(@NonNull byte[] proto);
    private native String getLocalPicPathImpl(@NonNull byte[] proto);
    private native String getSmallPicPathImpl(@NonNull byte[] proto);
    /**
     * The three status queries return serialized protobuf bytes rather than Java objects; the
     * public wrappers parse them into CmmVideoStatus, CmmShareStatus and CmmAudioStatus.
     */
    private native byte[] getVideoStatusObjProtoDataImpl(@NonNull byte[] proto);
    private native byte[] getShareStatusObjProtoDataImpl(@NonNull byte[] proto);
    private native byte[] getAudioStatusObjProtoDataImpl(@NonNull byte[] proto);
    /**
     * Also returns protobuf bytes, parsed by getIdpIdentity into a CmmIdpIdentity.
     */
    private native byte[] getIdpIdentityImpl(@NonNull byte[] proto);
    private native long getUniqueUserIDImpl(@NonNull byte[] proto);
    private native long getParentUserIdImpl(@NonNull byte[] proto);
    private native long getNodeIdImpl(@NonNull byte[] proto);
    private native long getUserArchiveOptionImpl(@NonNull byte[] proto);
    private native long getAttendeeIDImpl(@NonNull byte[] proto);
    private native String getUserZoomIDImpl(@NonNull byte[] proto);
    private native String getUserGUIDImpl(@NonNull byte[] proto);
    private native String getUserFBIDImpl(@NonNull byte[] proto);
    private native String getBotBrandNameImpl(@NonNull byte[] proto);
    private native String getUserDeviceIDImpl(@NonNull byte[] proto);
    private native String getUserJoinedBIDImpl(@NonNull byte[] proto);
    /**
     * Returns protobuf bytes that getLocalLiveStreamInfo parses into a CmmLocalLiveStreamInfo.
     */
    private native byte[] getLocalLiveStreamInfoImpl(@NonNull byte[] proto);
    private native String getScreenNameImpl(@NonNull byte[] proto);
    private native String getConfUserIDImpl(@NonNull byte[] proto);
    private native String getParticipantIDImpl(@NonNull byte[] proto);
    private native String getEmailImpl(@NonNull byte[] proto);
    private native long getUniqueJoinIndexImpl(@NonNull byte[] proto);
    /**
     * The name starts with a capital I, unlike its neighbours; isSupportMeetingSubChat calls it
     * under this exact spelling, and JNI needs the same spelling on the native side.
     */
    private native boolean IsSupportMeetingSubChatImpl(@NonNull byte[] proto);
    private native boolean isSupportMeetingQueryImpl(@NonNull byte[] proto);
    private native boolean inSilentModeImpl(@NonNull byte[] proto);
    private native boolean isShareUnencryptedImpl(@NonNull byte[] proto);
    private native boolean isVideoUnencryptedImpl(@NonNull byte[] proto);
    private native boolean isAudioUnencryptedImpl(@NonNull byte[] proto);
    /**
     * The only native method here that takes a second argument; childScreenName may be null and is
     * forwarded without checks.
     */
    private native boolean isParentUserAndContainsFilterImpl(@NonNull byte[] proto, @Nullable String childScreenName);
    private native boolean isE2EELeaderImpl(@NonNull byte[] proto);
    private native boolean getRaiseHandStateImpl(@NonNull byte[] proto);
    private native long getRaiseHandTimestampImpl(@NonNull byte[] proto);
    private native boolean hasLocalLiveStreamPrivilegeImpl(@NonNull byte[] proto);
    private native boolean hasLocalLiveStreamPrivilegeWithTokenImpl(@NonNull byte[] proto);
    private native boolean isLocalLiveStreamingImpl(@NonNull byte[] proto);
    private native boolean isRecordingImpl(@NonNull byte[] proto);
    private native boolean isSupportPersonalBOImpl(@NonNull byte[] proto);
    private native boolean isSupportGreenRoomImpl(@NonNull byte[] proto);
    private native boolean isJoiningGRImpl(@NonNull byte[] proto);
    private native boolean isInGreenRoomImpl(@NonNull byte[] proto);
    private native boolean isSupportControlAICompanionImpl(@NonNull byte[] proto);
    private native boolean isAICompanionSettingMgrImpl(@NonNull byte[] proto);
    private native boolean canEditCCImpl(@NonNull byte[] proto);
    private native boolean isInAttentionModeImpl(@NonNull byte[] proto);
    private native int getUserAuthStatusImpl(@NonNull byte[] proto);
    private native boolean isNDIBroadcastingImpl(@NonNull byte[] proto);
    private native boolean isSendingVideoImpl(@NonNull byte[] proto);
    private native boolean supportSwitchCamImpl(@NonNull byte[] proto);
    private native boolean isUserInKbCryptoImpl(@NonNull byte[] proto);
    private native boolean isKbLeftUserCanBeHiddenImpl(@NonNull byte[] proto);
    private native boolean isIdpIdentitySharingImpl(@NonNull byte[] proto);
    private native boolean isPureCallInUserImpl(@NonNull byte[] proto);
    private native boolean isSmartNameTagModeImpl(@NonNull byte[] proto);
    private native boolean isSZRUserImpl(@NonNull byte[] proto);
    private native boolean isBoundTelClientUserImpl(@NonNull byte[] proto);
    private native boolean isVirtualUserImpl(@NonNull byte[] proto);
    private native boolean isFailoverUserImpl(@NonNull byte[] proto);
    private native boolean isSimuliveUserImpl(@NonNull byte[] proto);
    private native boolean isCompanionZEUserImpl(@NonNull byte[] proto);
    private native boolean isImprovedCompanionUserImpl(@NonNull byte[] proto);
    private native boolean isSupportZESwitchCompanionModeImpl(@NonNull byte[] proto);
    private native boolean isBOModeratorImpl(@NonNull byte[] proto);
    private native boolean isMultiStreamUserImpl(@NonNull byte[] proto);
    private native boolean isMultiStreamParentUserImpl(@NonNull byte[] proto);
    private native boolean isSmartGalleryParentOrChildUserImpl(@NonNull byte[] proto);
    private native boolean isSharingPureComputerAudioImpl(@NonNull byte[] proto);
    private native boolean videoCanMutebyHostImpl(@NonNull byte[] proto);
    private native boolean videoCanUnmuteByHostImpl(@NonNull byte[] proto);
    private native boolean canRecordImpl(@NonNull byte[] proto);
    private native boolean clientOSSupportRecordImpl(@NonNull byte[] proto);
    private native boolean canBeAssignToLocalRecordImpl(@NonNull byte[] proto);
    private native boolean hadControlledCMRImpl(@NonNull byte[] proto);
    private native boolean isRobotUserImpl(@NonNull byte[] proto);
    private native boolean isRTMPUserImpl(@NonNull byte[] proto);
    private native boolean isCoHostImpl(@NonNull byte[] proto);
    private native boolean canActAsCoHostImpl(@NonNull byte[] proto);
    private native boolean canActAsCCEditorImpl(@NonNull byte[] proto);
    private native boolean isSupportStartQueryWorkflowImpl(@NonNull byte[] proto);
    private native boolean isSupportEnableQueryWorkflowImpl(@NonNull byte[] proto);
    private native boolean isSupportStartSummaryWorkflowImpl(@NonNull byte[] proto);
    private native boolean isSupportEnableSummaryWorkflowImpl(@NonNull byte[] proto);
    private native boolean isInCompanionModeImpl(@NonNull byte[] proto);
    private native boolean canPinMultipleVideoImpl(@NonNull byte[] proto);
    private native boolean clientSupportPinMultipleVideoImpl(@NonNull byte[] proto);
    private native boolean isOriginalHostImpl(@NonNull byte[] proto);
    private native boolean isViewOnlyUserImpl(@NonNull byte[] proto);
    private native boolean isViewOnlyUserCanTalkImpl(@NonNull byte[] proto);
    private native boolean isVirtualAssistantUserImpl(@NonNull byte[] proto);
    private native boolean isNoHostUserImpl(@NonNull byte[] proto);
    private native boolean isHostImpl(@NonNull byte[] proto);
    private native boolean isLeavingSilentModeImpl(@NonNull byte[] proto);
    private native boolean beFilteredByEnterSubImpl(@NonNull byte[] proto);
    private native boolean isFilteredByEnterPBOImpl(@NonNull byte[] proto);
    private native boolean isInBOMeetingImpl(@NonNull byte[] proto);
    private native boolean isAnonymousJoinUserImpl(@NonNull byte[] proto);
    private native boolean clientSupportDragGroupLayoutImpl(@NonNull byte[] proto);
    private native boolean isEmojiReactionExpiredImpl(@NonNull byte[] proto);
    private native boolean isNonVerbalFeedbackExpiredImpl(@NonNull byte[] proto);
    private native boolean isNameBoxDisabledImpl(@NonNull byte[] proto);
    private native boolean isSupportContentOnlyImpl(@NonNull byte[] proto);
    private native boolean isNoAudioClientUserImpl(@NonNull byte[] proto);
    private native boolean isPictureDownloadingOKImpl(@NonNull byte[] proto);
    private native boolean hasCameraImpl(@NonNull byte[] proto);
    /**
     * Native code builds and returns a Java HashMap keyed by Integer; getSmartNameTagUsers returns
     * that same map reference to its caller.
     */
    private native HashMap<Integer, CmmUserSmartNameTag> getSmartNameTagUsersImpl(@NonNull byte[] proto);
    private native long getSmartGalleryParentNodeIdImpl(@NonNull byte[] proto);
    private native int getEmojiReactionSkinToneImpl(@NonNull byte[] proto);
    private native int getEmojiReactionTypeImpl(@NonNull byte[] proto);
    private native int getReactionCategoryImpl(@NonNull byte[] proto);
    private native int getSkinToneImpl(@NonNull byte[] proto);
    private native String getSDKKeyImpl(@NonNull byte[] proto);
    /**
     * Declared as Object, so the public getUserNameTag also exposes Object and callers have to
     * cast the result themselves.
     */
    private native Object getUserNameTagImpl(@NonNull byte[] proto);
    private native boolean isH323UserImpl(@NonNull byte[] proto);
    private native boolean isMeetingAccountAdminImpl(@NonNull byte[] proto);
    private native boolean isGuestImpl(@NonNull byte[] proto);
    private native boolean isSupportProctoringModeImpl(@NonNull byte[] proto);
    private native boolean isSupportGrantLocalRecordPermissionImpl(@NonNull byte[] proto);
    private native boolean isSupportRequestStartCMRImpl(@NonNull byte[] proto);
    private native boolean isSupportRequestLiveTranscriptImpl(@NonNull byte[] proto);
    private native boolean isSignLanguageInterpreterImpl(@NonNull byte[] proto);
    private native boolean isSignLanguageInterpreterAllowedToTalkImpl(@NonNull byte[] proto);
    private native boolean isRSGatewayImpl(@NonNull byte[] proto);
    private native boolean isInterpreterImpl(@NonNull byte[] proto);
    private native boolean isSupportPrivateChatMsgImpl(@NonNull byte[] proto);

    /**
     * Returns whatever string the native call produces, with no null or empty check on this side.
     */
    @Override
    public String getParticipantID(@NonNull UserInfo userInfo) {
        byte[] proto = toUserInfoBytes(userInfo);
        return getParticipantIDImpl(proto);
    }

    /**
     * Audio, video and share encryption are three separate native queries (compare
     * isVideoUnencrypted and isShareUnencrypted), so each media type needs its own serialization
     * and native round trip.
     */
    @Override
    public boolean isAudioUnencrypted(@NonNull UserInfo userInfo) {
        byte[] proto = toUserInfoBytes(userInfo);
        return isAudioUnencryptedImpl(proto);
    }

    /**
     * The int is a raw native code; nothing here maps it to named constants or validates its
     * range.
     */
    @Override
    public int getEmojiReactionType(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return getEmojiReactionTypeImpl(tValue);
    }

    @Override
    public boolean isKbLeftUserCanBeHidden(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isKbLeftUserCanBeHiddenImpl(tValue);
    }

    @Override
    public boolean isSmartNameTagMode(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isSmartNameTagModeImpl(tValue);
    }

    @Override
    public boolean canEditCC(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return canEditCCImpl(tValue);
    }

    /**
     * Returns the native long unchanged; no sentinel for a missing parent is defined on the Java
     * side.
     */
    @Override
    public long getSmartGalleryParentNodeId(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return getSmartGalleryParentNodeIdImpl(tValue);
    }

    @Override
    public boolean isViewOnlyUser(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isViewOnlyUserImpl(tValue);
    }

    /**
     * Forwards to IsSupportMeetingSubChatImpl, whose name differs from this method only in the
     * capital I.
     */
    @Override
    public boolean isSupportMeetingSubChat(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return IsSupportMeetingSubChatImpl(tValue);
    }

    @Override
    public boolean isSupportMeetingQuery(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isSupportMeetingQueryImpl(tValue);
    }

    @Override
    public String getCMARegion(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return getCMARegionImpl(tValue);
    }

    @Override
    public boolean clientOSSupportRecord(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return clientOSSupportRecordImpl(tValue);
    }

    @Override
    public boolean isSZRUser(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isSZRUserImpl(tValue);
    }

    @Override
    public boolean isSupportZESwitchCompanionMode(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isSupportZESwitchCompanionModeImpl(tValue);
    }

    @Override
    public boolean isOriginalHost(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isOriginalHostImpl(tValue);
    }

    @Override
    public boolean videoCanUnmuteByHost(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return videoCanUnmuteByHostImpl(tValue);
    }

    @Override
    public boolean isRTMPUser(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isRTMPUserImpl(tValue);
    }

    /**
     * The result is typed Object because the native declaration is; no cast or conversion happens
     * here.
     */
    @Override
    public Object getUserNameTag(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return getUserNameTagImpl(tValue);
    }
    @Override
    public boolean isCompanionZEUser(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isCompanionZEUserImpl(tValue);
    }
    /**
     * The path string comes straight from native code; the Java side does not check whether the
     * file exists.
     */
    @Override
    public String getSmallPicPath(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return getSmallPicPathImpl(tValue);
    }
    @Override
    public long getUserArchiveOption(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return getUserArchiveOptionImpl(tValue);
    }
    @Override
    public boolean canPinMultipleVideo(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return canPinMultipleVideoImpl(tValue);
    }
    @Override
    public boolean isVirtualAssistantUser(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isVirtualAssistantUserImpl(tValue);
    }
    @Override
    public boolean clientSupportDragGroupLayout(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return clientSupportDragGroupLayoutImpl(tValue);
    }
    @Override
    public boolean isSupportGreenRoom(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isSupportGreenRoomImpl(tValue);
    }
    @Override
    public boolean isIdpIdentitySharing(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isIdpIdentitySharingImpl(tValue);
    }
    @Override
    public boolean isViewOnlyUserCanTalk(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isViewOnlyUserCanTalkImpl(tValue);
    }
    /**
     * This and hasLocalLiveStreamPrivilegeWithToken are separate native queries, so a true result
     * from one says nothing about the other here.
     */
    @Override
    public boolean hasLocalLiveStreamPrivilege(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return hasLocalLiveStreamPrivilegeImpl(tValue);
    }
    @Override
    public boolean isSupportControlAICompanion(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isSupportControlAICompanionImpl(tValue);
    }
    @Override
    public boolean canActAsCoHost(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return canActAsCoHostImpl(tValue);
    }
    /**
     * The int[] reference from native code is returned directly, with no null check and no copy
     * made on the Java side.
     */
    @Override
    public int[] getInterpreterLans(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return getInterpreterLansImpl(tValue);
    }
    @Override
    public boolean isSmartGalleryParentOrChildUser(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isSmartGalleryParentOrChildUserImpl(tValue);
    }
    /**
     * Returns the raw native int; any meaning of particular values is defined outside this class.
     */
    @Override
    public int getFeedback(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return getFeedbackImpl(tValue);
    }
    @Override
    public String getUserGUID(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return getUserGUIDImpl(tValue);
    }
    /**
     * Returns the native long unchanged; like getUniqueUserID and getNodeId, it is a separate
     * native call with its own serialization.
     */
    @Override
    public long getUniqueJoinIndex(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return getUniqueJoinIndexImpl(tValue);
    }
    @Override
    public int getInterpreterActiveLan(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return getInterpreterActiveLanImpl(tValue);
    }
    @Override
    public boolean isSupportRequestLiveTranscript(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isSupportRequestLiveTranscriptImpl(tValue);
    }
    @Override
    public int getClientCapability(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return getClientCapabilityImpl(tValue);
    }
    /**
     * Each property read costs one proto serialization plus one native call; code that reads many
     * properties of the same user repeats that work for each getter.
     */
    @Override
    public boolean isHost(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isHostImpl(tValue);
    }
    @Override
    public boolean isInterpreter(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isInterpreterImpl(tValue);
    }
    @Override
    public String getSDKKey(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return getSDKKeyImpl(tValue);
    }
    @Override
    public boolean isUserInKbCrypto(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isUserInKbCryptoImpl(tValue);
    }
    @Override
    public boolean isInAttentionMode(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isInAttentionModeImpl(tValue);
    }
    /**
     * Raw native long, returned without conversion.
     */
    @Override
    public long getNodeId(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return getNodeIdImpl(tValue);
    }
    @Override
    public boolean isCoHost(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isCoHostImpl(tValue);
    }
    /**
     * Fetches serialized CmmVideoStatus bytes and parses them. Any exception from parseFrom is
     * caught and logged, and null is returned, so callers must handle null. A zero-length array
     * does not fail: protobuf parses it into a default message with no fields set, so callers get
     * an empty status, not null.
     */
    @Override
    public ConfAppProtos.CmmVideoStatus getVideoStatusObjProtoData(@NonNull UserInfo proto) {
        // toUserInfoBytes is evaluated inline as the native argument, so a failure while building
        // the user bytes happens outside the try block and propagates to the caller.
        byte[] bytes = getVideoStatusObjProtoDataImpl(toUserInfoBytes(proto));
        // Starting at null means the catch branch falls through to return null.
        ConfAppProtos.CmmVideoStatus obj = null;
        try {
            obj = ConfAppProtos.CmmVideoStatus.parseFrom(bytes);
        } catch (Exception e) {
            // The exception is passed both as the throwable argument and inside the message text
            // built by MessageFormatHelper.concat.
            Logger2.error(TAG, e, MessageFormatHelper.concat("getVideoStatusObjProtoData failed, e=", e));
        }
        return obj;
    }
    /**
     * inSilentMode and isLeavingSilentMode are independent native queries; this wrapper does not
     * combine them.
     */
    @Override
    public boolean inSilentMode(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return inSilentModeImpl(tValue);
    }
    @Override
    public boolean isSupportEnableQueryWorkflow(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isSupportEnableQueryWorkflowImpl(tValue);
    }
    @Override
    public boolean isNoAudioClientUser(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isNoAudioClientUserImpl(tValue);
    }
    @Override
    public boolean isFilteredByEnterPBO(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isFilteredByEnterPBOImpl(tValue);
    }
    @Override
    public String getUserJoinedBID(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return getUserJoinedBIDImpl(tValue);
    }
    /**
     * Same parse-or-null shape as the status queries, but the return sits in a finally block, so
     * the method yields the parsed message on success and null after a logged parse failure.
     */
    @Override
    public ConfAppProtos.CmmLocalLiveStreamInfo getLocalLiveStreamInfo(@NonNull UserInfo proto) {
        byte[] bytes = getLocalLiveStreamInfoImpl(toUserInfoBytes(proto));
        ConfAppProtos.CmmLocalLiveStreamInfo obj = null;
        try {
            obj = ConfAppProtos.CmmLocalLiveStreamInfo.parseFrom(bytes);
        } catch (Exception e) {
            // Builds the log text with plain string concatenation instead of MessageFormatHelper;
            // the logged content has the same form as in the other parse methods.
            Logger2.error(TAG, e, "getLocalLiveStreamInfo failed, e=" + e);
        } finally {
            return obj;
        }
    }
    @Override
    public boolean canRecord(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return canRecordImpl(tValue);
    }
    @Override
    public boolean hadControlledCMR(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return hadControlledCMRImpl(tValue);
    }
    @Override
    public boolean isRecording(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isRecordingImpl(tValue);
    }
    @Override
    public boolean isSendingVideo(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isSendingVideoImpl(tValue);
    }
    @Override
    public boolean isSupportContentOnly(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isSupportContentOnlyImpl(tValue);
    }
    /**
     * The status is a raw native int; no mapping to an enum is done here.
     */
    @Override
    public int getAudioConnectStatus(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return getAudioConnectStatusImpl(tValue);
    }
    @Override
    public boolean isInGreenRoom(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isInGreenRoomImpl(tValue);
    }
    @Override
    public int getReactionCategory(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return getReactionCategoryImpl(tValue);
    }
    @Override
    public boolean isSupportStartQueryWorkflow(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isSupportStartQueryWorkflowImpl(tValue);
    }
    @Override
    public boolean isMultiStreamParentUser(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isMultiStreamParentUserImpl(tValue);
    }
    @Override
    public boolean isLeavingSilentMode(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isLeavingSilentModeImpl(tValue);
    }
    @Override
    public boolean isFailoverUser(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isFailoverUserImpl(tValue);
    }
    @Override
    public boolean isSignLanguageInterpreterAllowedToTalk(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isSignLanguageInterpreterAllowedToTalkImpl(tValue);
    }
    @Override
    public boolean isSupportStartSummaryWorkflow(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isSupportStartSummaryWorkflowImpl(tValue);
    }
    @Override
    public boolean canActAsCCEditor(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return canActAsCCEditorImpl(tValue);
    }
    @Override
    public boolean isMultiStreamUser(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isMultiStreamUserImpl(tValue);
    }
    @Override
    public String getUserFBID(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return getUserFBIDImpl(tValue);
    }
    @Override
    public String getBotBrandName(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return getBotBrandNameImpl(tValue);
    }
    @Override
    public String getUserDeviceID(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return getUserDeviceIDImpl(tValue);
    }
    @Override
    public boolean isPictureDownloadingOK(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isPictureDownloadingOKImpl(tValue);
    }
    @Override
    public boolean hasCamera(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return hasCameraImpl(tValue);
    }
    /**
     * Returns the native-built map itself; changes a caller makes to it are not sent back to
     * native code by this class.
     */
    @Override
    public HashMap<Integer, CmmUserSmartNameTag> getSmartNameTagUsers(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return getSmartNameTagUsersImpl(tValue);
    }
    /**
     * Despite the get prefix this returns a boolean; the matching timestamp comes from a separate
     * call to getRaiseHandTimestamp.
     */
    @Override
    public boolean getRaiseHandState(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return getRaiseHandStateImpl(tValue);
    }
    @Override
    public boolean hasLocalLiveStreamPrivilegeWithToken(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return hasLocalLiveStreamPrivilegeWithTokenImpl(tValue);
    }
    @Override
    public boolean isNonVerbalFeedbackExpired(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isNonVerbalFeedbackExpiredImpl(tValue);
    }
    @Override
    public String getPronouns(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return getPronounsImpl(tValue);
    }
    @Override
    public boolean isRobotUser(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isRobotUserImpl(tValue);
    }
    @Override
    public long getAttendeeID(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return getAttendeeIDImpl(tValue);
    }
    @Override
    public boolean isLocalLiveStreaming(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isLocalLiveStreamingImpl(tValue);
    }
    @Override
    public boolean isVideoUnencrypted(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isVideoUnencryptedImpl(tValue);
    }
    @Override
    public long getParentUserId(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return getParentUserIdImpl(tValue);
    }
    @Override
    public boolean beFilteredByEnterSub(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return beFilteredByEnterSubImpl(tValue);
    }
    /**
     * Raw native long; this class defines neither its units nor its epoch.
     */
    @Override
    public long getRaiseHandTimestamp(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return getRaiseHandTimestampImpl(tValue);
    }
    @Override
    public boolean isNoHostUser(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isNoHostUserImpl(tValue);
    }
    @Override
    public String getConfUserID(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return getConfUserIDImpl(tValue);
    }
    /**
     * Emoji-reaction skin tone and getSkinTone are read through two different native methods, so
     * the two values are not tied together here.
     */
    @Override
    public int getEmojiReactionSkinTone(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return getEmojiReactionSkinToneImpl(tValue);
    }
    @Override
    public boolean isVirtualUser(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isVirtualUserImpl(tValue);
    }
    @Override
    public boolean isH323User(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isH323UserImpl(tValue);
    }
    @Override
    public boolean isMeetingAccountAdmin(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isMeetingAccountAdminImpl(tValue);
    }
    @Override
    public boolean isGuest(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isGuestImpl(tValue);
    }
    @Override
    public boolean isSupportProctoringMode(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isSupportProctoringModeImpl(tValue);
    }
    @Override
    public boolean isAnonymousJoinUser(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isAnonymousJoinUserImpl(tValue);
    }
    @Override
    public boolean isBoundTelClientUser(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isBoundTelClientUserImpl(tValue);
    }
    @Override
    public boolean isSupportGrantLocalRecordPermission(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isSupportGrantLocalRecordPermissionImpl(tValue);
    }
    @Override
    public boolean isSupportRequestStartCMR(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isSupportRequestStartCMRImpl(tValue);
    }
    @Override
    public boolean isBOModerator(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isBOModeratorImpl(tValue);
    }
    @Override
    public boolean isEmojiReactionExpired(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isEmojiReactionExpiredImpl(tValue);
    }
    /**
     * The auth status is a raw native int returned without interpretation.
     */
    @Override
    public int getUserAuthStatus(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return getUserAuthStatusImpl(tValue);
    }
    @Override
    public boolean isNDIBroadcasting(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isNDIBroadcastingImpl(tValue);
    }
    @Override
    public boolean isSupportPrivateChatMsg(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isSupportPrivateChatMsgImpl(tValue);
    }
    /**
     * The screen name string is returned as native code gives it, with no trimming or null
     * handling.
     */
    @Override
    public String getScreenName(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return getScreenNameImpl(tValue);
    }
    @Override
    public String getEmojiReaction(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return getEmojiReactionImpl(tValue);
    }
    @Override
    public boolean isSupportEnableSummaryWorkflow(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isSupportEnableSummaryWorkflowImpl(tValue);
    }
    @Override
    public boolean isInCompanionMode(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isInCompanionModeImpl(tValue);
    }
    @Override
    public String getUserZoomID(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return getUserZoomIDImpl(tValue);
    }
    @Override
    public boolean isJoiningGR(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isJoiningGRImpl(tValue);
    }
    @Override
    public boolean clientSupportPinMultipleVideo(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return clientSupportPinMultipleVideoImpl(tValue);
    }
    @Override
    public boolean isNameBoxDisabled(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isNameBoxDisabledImpl(tValue);
    }
    @Override
    public String getLocalPicPath(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return getLocalPicPathImpl(tValue);
    }
    @Override
    public boolean isShareUnencrypted(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isShareUnencryptedImpl(tValue);
    }
    /**
     * Breakout-related flags such as this one, isBOModerator and isSupportPersonalBO each go
     * through their own native method; none is derived from another here.
     */
    @Override
    public boolean isInBOMeeting(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isInBOMeetingImpl(tValue);
    }
    @Override
    public boolean canBeAssignToLocalRecord(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return canBeAssignToLocalRecordImpl(tValue);
    }
    @Override
    public boolean isSignLanguageInterpreter(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isSignLanguageInterpreterImpl(tValue);
    }
    @Override
    public boolean isRSGateway(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isRSGatewayImpl(tValue);
    }
    @Override
    public boolean supportSwitchCam(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return supportSwitchCamImpl(tValue);
    }
    @Override
    public boolean isAICompanionSettingMgr(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isAICompanionSettingMgrImpl(tValue);
    }
    /**
     * Note the lowercase b in videoCanMutebyHost, which the native name matches; its counterpart
     * videoCanUnmuteByHost uses a capital B, so the two names cannot be produced from one pattern.
     */
    @Override
    public boolean videoCanMutebyHost(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return videoCanMutebyHostImpl(tValue);
    }
    @Override
    public long getUniqueUserID(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return getUniqueUserIDImpl(tValue);
    }
    /**
     * Parses the native bytes into CmmShareStatus; on a parse exception it logs and returns null,
     * and an empty array yields a default message.
     */
    @Override
    public ConfAppProtos.CmmShareStatus getShareStatusObjProtoData(@NonNull UserInfo proto) {
        byte[] bytes = getShareStatusObjProtoDataImpl(toUserInfoBytes(proto));
        ConfAppProtos.CmmShareStatus obj = null;
        try {
            obj = ConfAppProtos.CmmShareStatus.parseFrom(bytes);
        } catch (Exception e) {
            Logger2.error(TAG, e, MessageFormatHelper.concat("getShareStatusObjProtoData failed, e=", e));
        }
        return obj;
    }
    /**
     * Parses the native bytes into CmmIdpIdentity with the same failure rule: log and return null.
     * isIdpIdentitySharing is a separate native query and is not consulted here.
     */
    @Override
    public ConfAppProtos.CmmIdpIdentity getIdpIdentity(@NonNull UserInfo proto) {
        byte[] bytes = getIdpIdentityImpl(toUserInfoBytes(proto));
        ConfAppProtos.CmmIdpIdentity obj = null;
        try {
            obj = ConfAppProtos.CmmIdpIdentity.parseFrom(bytes);
        } catch (Exception e) {
            Logger2.error(TAG, e, MessageFormatHelper.concat("getIdpIdentity failed, e=", e));
        }
        return obj;
    }
    @Override
    public boolean isPureCallInUser(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isPureCallInUserImpl(tValue);
    }
    /**
     * The email string is returned as native code gives it; no format check is done on the Java
     * side.
     */
    @Override
    public String getEmail(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return getEmailImpl(tValue);
    }
    @Override
    public boolean isSharingPureComputerAudio(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isSharingPureComputerAudioImpl(tValue);
    }
    @Override
    public boolean isSupportPersonalBO(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isSupportPersonalBOImpl(tValue);
    }
    @Override
    public boolean isSimuliveUser(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isSimuliveUserImpl(tValue);
    }
    /**
     * Returns the raw native int for this user's skin tone, independent of
     * getEmojiReactionSkinTone.
     */
    @Override
    public int getSkinTone(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return getSkinToneImpl(tValue);
    }
    @Override
    public boolean isImprovedCompanionUser(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return isImprovedCompanionUserImpl(tValue);
    }
    /**
     * Parses the native bytes into CmmAudioStatus; parse exceptions are logged and turned into
     * null, while getAudioConnectStatus remains a separate int query.
     */
    @Override
    public ConfAppProtos.CmmAudioStatus getAudioStatusObjProtoData(@NonNull UserInfo proto) {
        byte[] bytes = getAudioStatusObjProtoDataImpl(toUserInfoBytes(proto));
        ConfAppProtos.CmmAudioStatus obj = null;
        try {
            obj = ConfAppProtos.CmmAudioStatus.parseFrom(bytes);
        } catch (Exception e) {
            Logger2.error(TAG, e, MessageFormatHelper.concat("getAudioStatusObjProtoData failed, e=", e));
        }
        return obj;
    }
    /**
     * Returns the native string unchanged; this class does not check it against
     * isSignLanguageInterpreter.
     */
    @Override
    public String getSignLanguageInterpreterLanguage(@NonNull UserInfo proto) {
        byte[] tValue = toUserInfoBytes(proto);
        return getSignLanguageInterpreterLanguageImpl(tValue);
    }
}
