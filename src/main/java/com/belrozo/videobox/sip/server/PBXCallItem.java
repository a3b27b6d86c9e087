/*
 * Wraps a native call-item handle and exposes call state through ICallItem, mostly as decoded
 * PhoneProtos messages. The same handle goes to ICallItemBase and is also kept here. Each getter
 * returns a fixed default when the handle is zero, before it calls a private native method. Byte
 * results are parsed as protocol buffers, and a parse error is logged under TAG and gives null.
 * Some methods combine sources: getRedirectInfo merges native redirect data with call-path nodes,
 * isInviteByPhone reads getUserData, and getDisplayName falls back from the peer name to a
 * formatted number and then to a fallback name.
 */
package com.belrozo.videobox.sip.server;

import com.belrozo.videobox.ptapp.PhoneProtos;
import com.belrozo.videobox.sip.server.conference.ConferenceNode;

import java.util.List;

import us.google.protobuf.InvalidProtocolBufferException;
import us.zoom.proguard.ICallItem;
import us.zoom.proguard.CallMonitorEndpoints;
import us.zoom.proguard.StringFormatUtil;
import us.zoom.proguard.StringUtils;
import us.zoom.proguard.Logger2;
import us.zoom.proguard.EmergencyNumberUtil;
import us.zoom.proguard.ContactNameUtil;

public class PBXCallItem extends ICallItemBase implements ICallItem {

    /**
     * Prefix used by wrapWithMarkers, paired with MARKED_END_PATTERN. For example, "Ann" becomes
     * "@[Ann]@".
     */
    private final static String MARKED_START_PATTERN = "@[";

    private final static String MARKED_END_PATTERN = "]@";

    private final static String TAG = "CmmSIPCallItem";

    /**
     * Copy of the handle used for this class's own native calls. Zero means there is no native
     * call object.
     */
    private long nativePtr;

    public PBXCallItem(long nativePtr) {
        super(nativePtr);
        this.nativePtr = nativePtr;
    }

    /**
     * wrap the name with @[ and ]@.
     */
    public static String wrapWithMarkers(String name) {
        return StringFormatUtil.concat(MARKED_START_PATTERN, name, MARKED_END_PATTERN);
    }

    /**
     * determine whether the name is started with @[ and ended with ]@
     */
    public static boolean isMarked(String name) {
        // A null name gives false. The shortest marked string is "@[]@", which counts as marked
        // even though nothing lies between the markers.
        return name != null && name.startsWith(MARKED_START_PATTERN) && name.endsWith(MARKED_END_PATTERN);
    }

    @Override
    public PhoneProtos.CmmSIPCallEmergencyInfo getEmergencyInfo() {
        // Emergency info needs non-empty bytes. If parsing fails, the error is logged and info
        // stays null, so callers get null either way.
        if (this.nativePtr == 0) {
            return null;
        }
        byte[] emergencyInfo = getEmergencyInfoImpl(this.nativePtr);
        if (emergencyInfo == null || emergencyInfo.length <= 0) {
            return null;
        }
        PhoneProtos.CmmSIPCallEmergencyInfo info = null;
        try {
            info = PhoneProtos.CmmSIPCallEmergencyInfo.parseFrom(emergencyInfo);
        } catch (InvalidProtocolBufferException e) {
            Logger2.error(TAG, e, "[getEmergencyInfo]exception");
        }
        return info;
    }

    @Override
    public ConferenceNode getConferenceNode() {
        if (this.nativePtr == 0) {
            return null;
        }
        // A new ConferenceNode wrapper is made on each call, and a zero node handle gives null
        // instead of a wrapper.
        long conferenceNodePtr = getConferenceNodeImpl(this.nativePtr);
        if (conferenceNodePtr == 0) {
            return null;
        }
        return new ConferenceNode(conferenceNodePtr);
    }

    @Override
    public String getPeerDisplayName() {
        // A zero handle makes isAnonymous return false, so the base class name is used in that
        // case.
        if (this.isAnonymous()) {
            // if the peer is anonymous, no title name will be show
            return "";
        }
        return super.getPeerDisplayName();
    }

    @Override
    public PhoneProtos.CmmSIPCallE2EEResultProto getE2EEResult() {
        if (this.nativePtr == 0) {
            return null;
        }
        // Follows the same null-or-empty check and log-on-error decode as getEmergencyInfo.
        byte[] e2EEResultBytes = getE2EEResultImpl(this.nativePtr);
        if (e2EEResultBytes == null || e2EEResultBytes.length <= 0) {
            return null;
        }
        PhoneProtos.CmmSIPCallE2EEResultProto result = null;
        try {
            result = PhoneProtos.CmmSIPCallE2EEResultProto.parseFrom(e2EEResultBytes);
        } catch (InvalidProtocolBufferException e) {
            Logger2.error(TAG, e, "[getE2EEResult]exception");
        }
        return result;
    }

    @Override
    public PhoneProtos.CmmSIPCallMonitorInfoProto getMonitorInfo() {
        if (this.nativePtr == 0) {
            return null;
        }
        // Follows the same null-or-empty check and log-on-error decode as getEmergencyInfo.
        byte[] callMonitorInfo = getMonitorInfoImpl(this.nativePtr);
        if (callMonitorInfo == null || callMonitorInfo.length <= 0) {
            return null;
        }
        PhoneProtos.CmmSIPCallMonitorInfoProto info = null;
        try {
            info = PhoneProtos.CmmSIPCallMonitorInfoProto.parseFrom(callMonitorInfo);
        } catch (InvalidProtocolBufferException e) {
            Logger2.error(TAG, e, "[getMonitorInfo]exception");
        }
        return info;
    }

    @Override
    public PhoneProtos.CmmSIPCallExtraInfoProto getExtraCallInfo() {
        if (this.nativePtr == 0) {
            return null;
        }
        byte[] extraCallInfo = getExtraCallInfoImpl(this.nativePtr);
        // Only null bytes return early here. An empty array goes to parseFrom, which gives a
        // protobuf default instance with no fields set rather than null.
        if (extraCallInfo == null) {
            return null;
        }
        PhoneProtos.CmmSIPCallExtraInfoProto info = null;
        try {
            info = PhoneProtos.CmmSIPCallExtraInfoProto.parseFrom(extraCallInfo);
        } catch (InvalidProtocolBufferException e) {
            Logger2.error(TAG, e, "[getExtraCallInfo]exception");
        }
        return info;
    }

    @Override
    public long getCallPeerFlags() {
        if (this.nativePtr == 0) {
            return 0;
        }
        return getCallPeerFlagsImpl(this.nativePtr);
    }

    @Override
    public boolean hasCapability(long capability) {
        // True only when every bit of capability is set in the remote capabilities. For example,
        // remote 0b0110 with capability 0b0100 gives true, but with 0b0101 it gives false. A
        // capability of 0 always passes, and a zero handle gives remote 0, so only capability 0
        // passes then.
        return (this.getRemoteCapabilities() & capability) == capability;
    }

    /**
     * @return whether the call peer was invited by phone.
     */
    @Override
    public boolean isInviteByPhone() {
        // True only when the user data decodes, has a call peer, and that peer has the
        // invite-by-phone field present and set to true. If any step is missing, the result is
        // false.
        PhoneProtos.PbxPlatformUserDataProto userData = this.getUserData();
        if (userData == null) {
            return false;
        }
        if (!userData.hasCallPeer()) {
            return false;
        }
        PhoneProtos.PbxPlatformCallPeerProto callPeer = userData.getCallPeer();
        if (callPeer == null) {
            return false;
        }
        return callPeer.hasIsInviteByPhone() && callPeer.getIsInviteByPhone();
    }

    @Override
    public boolean isIntercomCall() {
        if (this.nativePtr == 0) {
            return false;
        }
        return isIntercomCallImpl(this.nativePtr);
    }

    @Override
    public PhoneProtos.CmmSIPCallRedirectInfoProto getRedirectInfo() {
        if (this.nativePtr == 0) {
            return null;
        }
        // If the native bytes fail to parse, the exception skips the call-path merge and null is
        // returned.
        byte[] bytes = getRedirectInfoImpl(this.nativePtr);
        if (bytes == null || bytes.length <= 0) {
            return null;
        }
        PhoneProtos.CmmSIPCallRedirectInfoProto redirectInfo = null;
        try {
            redirectInfo = PhoneProtos.CmmSIPCallRedirectInfoProto.parseFrom(bytes);
            long callPathInfoPtr = this.getCallPathInfo();
            // When a call path exists, the result is rebuilt from a fresh builder. Last and end
            // names and numbers come only from the path nodes, while the types, end extension id
            // and display name and number come from the native proto. Other fields of the native
            // proto are dropped, and a node with an empty name leaves that field unset even if the
            // native proto had a value.
            if (callPathInfoPtr != 0) {
                PhoneProtos.CmmSIPCallRedirectInfoProto.Builder builder = PhoneProtos.CmmSIPCallRedirectInfoProto.newBuilder();
                CallPathInfo pathInfo = new CallPathInfo(callPathInfoPtr);
                // Wraps the last-node and end-node handles taken from the path info. getEntity on
                // either may give null, which the checks below handle.
                CallPathNode lastNode = new CallPathNode(pathInfo.getLastNodePtr());
                CallPathNode endNode = new CallPathNode(pathInfo.getEndNodePtr());
                PhoneProtos.CmmSIPEntity2Proto lastEntity = lastNode.getEntity();
                PhoneProtos.CmmSIPEntity2Proto endEntity = endNode.getEntity();
                if (lastEntity != null) {
                    if (!StringUtils.isEmptyOrNull(lastEntity.getName())) {
                        builder.setLastName(lastEntity.getName());
                    }
                    if (!StringUtils.isEmptyOrNull(lastEntity.getNumber())) {
                        builder.setLastNumber(lastEntity.getNumber());
                    }
                }
                if (endEntity != null) {
                    if (!StringUtils.isEmptyOrNull(endEntity.getName())) {
                        builder.setEndName(endEntity.getName());
                    }
                    if (!StringUtils.isEmptyOrNull(endEntity.getNumber())) {
                        builder.setEndNumber(endEntity.getNumber());
                    }
                }
                if (redirectInfo != null) {
                    builder.setLastType(redirectInfo.getLastType());
                    builder.setEndType(redirectInfo.getEndType());
                    builder.setEndExtId(redirectInfo.getEndExtId());
                    builder.setDisplayName(redirectInfo.getDisplayName());
                    builder.setDisplayNumber(redirectInfo.getDisplayNumber());
                }
                redirectInfo = builder.build();
            }
        } catch (InvalidProtocolBufferException e) {
            Logger2.error(TAG, e, "[getRedirectInfo]exception");
        }
        return redirectInfo;
    }

    @Override
    public boolean isBargeEnableInE911() {
        if (this.nativePtr == 0) {
            return false;
        }
        return isBargeEnableInE911Impl(this.nativePtr);
    }

    @Override
    public PhoneProtos.PbxPlatformUserDataProto getUserData() {
        if (this.nativePtr == 0) {
            return null;
        }
        // Only zero-length bytes are treated as missing here. Non-empty bytes are parsed, and a
        // parse error is logged and gives null.
        byte[] userData = getUserDataImpl(this.nativePtr);
        if (userData.length <= 0) {
            return null;
        }
        PhoneProtos.PbxPlatformUserDataProto pbxPlatformUserData = null;
        try {
            pbxPlatformUserData = PhoneProtos.PbxPlatformUserDataProto.parseFrom(userData);
        } catch (InvalidProtocolBufferException e) {
            Logger2.error(TAG, e, "[getUserData]exception");
        }
        return pbxPlatformUserData;
    }

    @Override
    public PhoneProtos.IPBXCallGreetingProto getCallGreeting() {
        if (this.nativePtr == 0) {
            return null;
        }
        // Only null bytes return early. Empty bytes parse to a default IPBXCallGreetingProto.
        byte[] callGreeting = getCallGreetingImpl(this.nativePtr);
        if (callGreeting == null) {
            return null;
        }
        PhoneProtos.IPBXCallGreetingProto pbxCallGreeting = null;
        try {
            pbxCallGreeting = PhoneProtos.IPBXCallGreetingProto.parseFrom(callGreeting);
        } catch (InvalidProtocolBufferException e) {
            Logger2.error(TAG, e, "[getCallGreeting]exception");
        }
        return pbxCallGreeting;
    }

    @Override
    public PhoneProtos.PBXAICallSummaryInfoProto getAICallSummaryInfo() {
        if (this.nativePtr == 0) {
            return null;
        }
        // Follows the same null-only check as getCallGreeting, but decodes the bytes as
        // PBXAICallSummaryInfoProto.
        byte[] callGreeting = getAICallSummaryInfoImpl(this.nativePtr);
        if (callGreeting == null) {
            return null;
        }
        PhoneProtos.PBXAICallSummaryInfoProto aiCallSummaryInfoProto = null;
        try {
            aiCallSummaryInfoProto = PhoneProtos.PBXAICallSummaryInfoProto.parseFrom(callGreeting);
        } catch (InvalidProtocolBufferException e) {
            Logger2.error(TAG, e, "[getAICallSummaryInfo]exception");
        }
        return aiCallSummaryInfoProto;
    }


    @Override
    public List<PhoneProtos.CmmSIPCallRemoteMemberProto> getRemoteMergerMembers() {
        if (this.nativePtr == 0) {
            return null;
        }
        // Decodes the whole member list and returns its repeated field. A decoded list with no
        // members gives an empty list, while null, empty or malformed bytes give null.
        byte[] bytes = getRemoteMergerMembersImpl(this.nativePtr);
        if (bytes == null || bytes.length <= 0) {
            return null;
        }
        List<PhoneProtos.CmmSIPCallRemoteMemberProto> remoteMemberList = null;
        try {
            PhoneProtos.CmmSIPCallRemoteMemberProtoList remoteMemberProtoList =
                    PhoneProtos.CmmSIPCallRemoteMemberProtoList.parseFrom(bytes);
            if (remoteMemberProtoList != null) {
                remoteMemberList = remoteMemberProtoList.getMemberListList();
            }
        } catch (InvalidProtocolBufferException e) {
            Logger2.error(TAG, e, "[getRemoteMergerMembers]exception");
        }
        return remoteMemberList;
    }

    @Override
    public boolean isEmergencyCall() {
        // For call type 1, the answer comes from EmergencyNumberUtil applied to the peer number.
        // This happens before the handle check, so native code is not asked. Every other call type
        // uses isEmergencyCallImpl.
        if (this.getCallType() == 1) {
            // checked on the client side by the peer number
            return EmergencyNumberUtil.isEmergencyNumber(this.getPeerNumber());
        }

        if (this.nativePtr == 0) {
            return false;
        }
        return isEmergencyCallImpl(this.nativePtr);
    }

    @Override
    public boolean isHandOffCall() {
        if (this.nativePtr == 0) {
            return false;
        }
        return getIsHandOffCallImpl(this.nativePtr);
    }

    @Override
    public long getCallPathInfo() {
        if (this.nativePtr == 0) {
            return 0;
        }
        // Returns a raw native handle for the call path, not a wrapper. getRedirectInfo wraps it
        // in CallPathInfo when it is non-zero.
        return getCallPathInfoImpl(this.nativePtr);
    }

    @Override
    public long getRealTimePolicies() {
        if (this.nativePtr == 0) {
            return 0;
        }
        return getRealTimePoliciesImpl(this.nativePtr);
    }

    @Override
    public boolean hasVideomail() {
        if (this.nativePtr == 0) {
            return false;
        }
        return hasVideomailImpl(this.nativePtr);
    }

    @Override
    public long getCallOptions() {
        if (this.nativePtr == 0) {
            return 0;
        }
        return getCallOptionsImpl(this.nativePtr);
    }

    @Override
    public String getLineId() {
        if (this.nativePtr == 0) {
            return null;
        }
        return getLineIdImpl(this.nativePtr);
    }

    @Override
    public String getSid() {
        if (this.nativePtr == 0) {
            return null;
        }
        return getSidImpl(this.nativePtr);
    }

    @Override
    public int getSpamCallType() {
        // A zero handle gives 1 here, not the 0 most int getters in this class return.
        if (this.nativePtr == 0) {
            return 1;
        }
        return getSpamCallTypeImpl(this.nativePtr);
    }

    @Override
    public String getTraceId() {
        if (this.nativePtr == 0) {
            return null;
        }
        return this.getTraceIdImpl(this.nativePtr);
    }

    @Override
    public int getCallRecordingStatus() {
        if (nativePtr == 0) {
            // A zero handle gives 3 here rather than 0.
            return 3;
        }
        return getCallRecordingStatusImpl(nativePtr);
    }

    @Override
    public boolean isThreatCall() {
        if (nativePtr == 0) {
            return false;
        }
        return isThreatCallImpl(nativePtr);
    }

    @Override
    public long getRemoteCapabilities() {
        if (nativePtr == 0) {
            return 0;
        }
        // hasCapability tests bits against this value, so a zero handle makes every non-zero
        // capability test false.
        return getRemoteCapabilitiesImpl(nativePtr);
    }

    @Override
    public PhoneProtos.CmmLiveTranscriptionProto getLiveTranscript() {
        if (nativePtr == 0) {
            return null;
        }
        byte[] bytes = getLiveTranscriptImpl(nativePtr);
        // Null and empty bytes both give null. A parse error is logged and also gives null.
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        try {
            return PhoneProtos.CmmLiveTranscriptionProto.parseFrom(bytes);
        } catch (InvalidProtocolBufferException e) {
            Logger2.error(TAG, e, "[getLiveTranscript]exception");
            return null;
        }
    }

    @Override
    public boolean isAnonymous() {
        if (this.nativePtr == 0) {
            return false;
        }
        return isAnonymousImpl(this.nativePtr);
    }

    @Override
    public boolean isLocked() {
        if (nativePtr == 0) {
            return false;
        }
        return isLockedImpl(nativePtr);
    }

    @Override
    public int getE2EECallStatus() {
        if (nativePtr == 0) {
            return 0;
        }
        return getE2EECallStatusImpl(nativePtr);
    }

    @Override
    public void clearGreetingAndVideomail() {
        // Does nothing for a zero handle. Otherwise it forwards to cleanGreetingAndVideomailImpl.
        if (nativePtr == 0) {
            return;
        }
        cleanGreetingAndVideomailImpl(nativePtr);
    }

    /**
     * get the call auto record event
     */
    @Override
    public int getCallAutoRecordingEvent() {
        if (this.nativePtr == 0) {
            return 0;
        }
        return getCallAutoRecordingEventImpl(this.nativePtr);
    }

    /**
     * whether the conference node has members
     */
    @Override
    public boolean hasConferenceMembers() {
        // Asks for a fresh ConferenceNode and calls getMembers on it twice. The result is true
        // only when that node exists and its member list is non-null and non-empty.
        ConferenceNode conferenceNode = this.getConferenceNode();
        return conferenceNode != null && conferenceNode.getMembers() != null &&
                conferenceNode.getMembers().size() > 0;

    }

    @Override
    public PhoneProtos.CmmCallVideomailProto getVideomail() {
        if (this.nativePtr == 0) {
            return null;
        }
        byte[] callVideomail = getVideomailImpl(this.nativePtr);
        // Only null bytes return early. Empty bytes parse to a default CmmCallVideomailProto, and
        // a parse error is logged and gives null.
        if (callVideomail == null) {
            return null;
        }
        try {
            return PhoneProtos.CmmCallVideomailProto.parseFrom(callVideomail);
        } catch (InvalidProtocolBufferException e) {
            Logger2.error(TAG, e, "[getVideomail]exception");
            return null;
        }
    }

    /**
     * whether the call is parked.
     */
    @Override
    public boolean isCallParked() {
        if (nativePtr == 0) {
            return false;
        }
        return isCallParkedImpl(nativePtr);
    }

    /**
     * whether the peer has a greeting.
     */
    @Override
    public boolean isPeerHasGreeting() {
        if (this.nativePtr == 0) {
            return false;
        }
        return isPeerHasGreetingImpl(this.nativePtr);
    }

    /**
     * Resolved through the one tap join meeting controller, if there is one.
     */
    @Override
    public String getOneTapJoinMeetingNumber() {
        // Returns null when CmmSIPFeatureOptions has no controller. Otherwise the controller maps
        // getOneTapJoinInfo to a meeting number.
        IOneTapJoinMeetingController service = CmmSIPFeatureOptions.getOneTapJoinMeetingController();
        if (service == null) {
            return null;
        }
        return service.getMeetingNumber(this.getOneTapJoinInfo());
    }

    @Override
    public String getDisplayName() {
        if (this.nativePtr == 0) {
            return null;
        }
        // Inbound threat calls return the raw peer name as it is, even if it is empty. For other
        // calls, a name equal to the peer number is replaced by its formatted form: name "1000"
        // with number "1000" gives the formatted "1000". A name that is still empty or null then
        // falls back to getFallbackDisplayName.
        String displayName = getPeerName();
        if (isInboundCall() && this.isThreatCall()) {
            return displayName;
        }
        String number = this.getPeerNumber();
        if (StringUtils.isSameString(displayName, number)) {
            displayName = ContactNameUtil.formatPhoneNumber(number, true);
        }
        if (StringUtils.isEmptyOrNull(displayName)) {
            displayName = getFallbackDisplayName();
        }
        return displayName;
    }

    /**
     * Each native method receives the handle as an argument, and the public methods only call them
     * once the handle is non-zero.
     */
    private native byte[] getEmergencyInfoImpl(long callItemNativePtr);

    private native long getConferenceNodeImpl(long callItemNativePtr);

    private native byte[] getE2EEResultImpl(long callItemNativePtr);

    private native byte[] getMonitorInfoImpl(long callItemNativePtr);

    private native byte[] getExtraCallInfoImpl(long callStatusPtr);

    private native long getCallPeerFlagsImpl(long callStatusNativePtr);

    private native byte[] getRedirectInfoImpl(long callStatusNativePtr);

    private native byte[] getUserDataImpl(long callStatusNativePtr);

    private native byte[] getCallGreetingImpl(long callStatusNativePtr);

    private native byte[] getAICallSummaryInfoImpl(long callStatusNativePtr);


    private native byte[] getRemoteMergerMembersImpl(long callStatusNativePtr);

    private native boolean getIsHandOffCallImpl(long nativePtr);

    private native long getCallPathInfoImpl(long nativePtr);

    private native boolean hasVideomailImpl(long nativePtr);

    private native long getCallOptionsImpl(long nativePtr);

    private native String getLineIdImpl(long nativePtr);

    private native String getSidImpl(long nativePtr);

    private native int getSpamCallTypeImpl(long nativePtr);

    private native long getRealTimePoliciesImpl(long nativePtr);

    private native int getCallRecordingStatusImpl(long nativePtr);

    private native String getTraceIdImpl(long nativePtr);

    private native boolean isThreatCallImpl(long nativePtr);

    private native long getRemoteCapabilitiesImpl(long nativePtr);

    private native byte[] getLiveTranscriptImpl(long nativePtr);

    private native boolean isAnonymousImpl(long nativePtr);

    private native boolean isLockedImpl(long callStatusNativePtr);

    private native boolean isIntercomCallImpl(long nativePtr);

    private native boolean isEmergencyCallImpl(long nativePtr);

    private native int getE2EECallStatusImpl(long nativePtr);

    private native void cleanGreetingAndVideomailImpl(long nativePtr);

    private native boolean setEmergencyInfoForMobileImpl(long nativePtr, byte[] emergencyInfoBytes);

    private native int getCallAutoRecordingEventImpl(long nativePtr);

    private native boolean isBargeEnableInE911Impl(long nativePtr);

    private native byte[] getMonitorEndpointsImpl(long nativePtr);

    private native boolean isCallParkedImpl(long callItemNativePtr);

    private native boolean isPeerHasGreetingImpl(long callItemNativePtr);

    private native byte[] getVideomailImpl(long callItemNativePtr);

    @Override
    public CallMonitorEndpoints getMonitorEndpoints() {
        if (this.nativePtr == 0) {
            return null;
        }
        // Null bytes give null, and a parse error is logged and gives null. Otherwise the decoded
        // proto, including the default instance that empty bytes produce, is wrapped in a new
        // CallMonitorEndpoints.
        byte[] monitorEndpointsImpl = this.getMonitorEndpointsImpl(this.nativePtr);
        if (monitorEndpointsImpl != null) {
            PhoneProtos.CmmSIPCallMonitorEndpointsProto monitorEndpointsProto;
            try {
                monitorEndpointsProto = PhoneProtos.CmmSIPCallMonitorEndpointsProto.parseFrom(monitorEndpointsImpl);
            } catch (InvalidProtocolBufferException e) {
                Logger2.error(TAG, e, "[getMonitorEndpoints]exception");
                return null;
            }
            if (monitorEndpointsProto != null) {
                return new CallMonitorEndpoints(monitorEndpointsProto);
            }
        }
        return null;
    }
}
