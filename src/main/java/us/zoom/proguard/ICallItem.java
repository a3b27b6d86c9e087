/*
 * Gives the phone screens a read interface to one call of the phone engine. Most members return
 * PhoneProtos messages, ids, flags or status codes, or answer yes/no questions about the call.
 * clearGreetingAndVideomail is the one member named as an action rather than a getter or an
 * is/has/hasCapability query.
 */
package us.zoom.proguard;

import com.belrozo.videobox.ptapp.PhoneProtos;
import com.belrozo.videobox.sip.server.conference.ConferenceNode;

import java.util.List;

/** What the phone screens read from a call of the phone engine. */
public interface ICallItem {
    PhoneProtos.CmmSIPCallEmergencyInfo getEmergencyInfo();
    ConferenceNode getConferenceNode();
    String getPeerDisplayName();
    PhoneProtos.CmmSIPCallE2EEResultProto getE2EEResult();
    PhoneProtos.CmmSIPCallMonitorInfoProto getMonitorInfo();
    PhoneProtos.CmmSIPCallExtraInfoProto getExtraCallInfo();
    long getCallPeerFlags();
    boolean hasCapability(long capability);
    boolean isInviteByPhone();
    boolean isIntercomCall();
    PhoneProtos.CmmSIPCallRedirectInfoProto getRedirectInfo();
    boolean isBargeEnableInE911();
    PhoneProtos.PbxPlatformUserDataProto getUserData();
    PhoneProtos.IPBXCallGreetingProto getCallGreeting();
    PhoneProtos.PBXAICallSummaryInfoProto getAICallSummaryInfo();
    List<PhoneProtos.CmmSIPCallRemoteMemberProto> getRemoteMergerMembers();
    boolean isEmergencyCall();
    boolean isHandOffCall();
    long getCallPathInfo();
    long getRealTimePolicies();
    boolean hasVideomail();
    long getCallOptions();
    String getLineId();
    String getSid();
    int getSpamCallType();
    String getTraceId();
    int getCallRecordingStatus();
    boolean isThreatCall();
    long getRemoteCapabilities();
    PhoneProtos.CmmLiveTranscriptionProto getLiveTranscript();
    boolean isAnonymous();
    boolean isLocked();
    int getE2EECallStatus();
    /**
     * The only member here that is not a getter or an is/has/hasCapability query; callers that
     * read greeting or videomail data should expect it may change after this call.
     */
    void clearGreetingAndVideomail();
    int getCallAutoRecordingEvent();
    boolean hasConferenceMembers();
    PhoneProtos.CmmCallVideomailProto getVideomail();
    boolean isCallParked();
    boolean isPeerHasGreeting();
    String getOneTapJoinMeetingNumber();
    String getDisplayName();
    /**
     * Returns CallMonitorEndpoints, a type of this package, rather than a PhoneProtos message like
     * the other monitor member.
     */
    CallMonitorEndpoints getMonitorEndpoints();
}
