package us.zoom.sdk;

/**
 * How requests for the local recording privilege are answered in the meeting.
 */
public enum LocalRecordingRequestPrivilegeStatus {
    LocalRecordingRequestPrivilege_None,
    LocalRecordingRequestPrivilege_AllowRequest,
    LocalRecordingRequestPrivilege_AutoGrant,
    LocalRecordingRequestPrivilege_AutoDeny
}
