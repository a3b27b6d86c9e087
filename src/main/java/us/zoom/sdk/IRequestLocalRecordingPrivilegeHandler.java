package us.zoom.sdk;

/**
 * A participant's request for the local recording privilege, answered by the host.
 */
public interface IRequestLocalRecordingPrivilegeHandler {
    String getRequestId();

    long getRequesterId();

    String getRequesterName();

    MobileRTCSDKError grantLocalRecordingPrivilege();

    MobileRTCSDKError denyLocalRecordingPrivilege(boolean denyAll);
}
