package us.zoom.sdk;

/**
 * Asks the user for the e-mail and name the meeting collects before joining.
 */
public interface IMeetingInputUserInfoHandler {
    boolean isEmailNeeded();

    MobileRTCSDKError setEmailInfo(String email);

    MobileRTCSDKError setUserName(String name);
}
