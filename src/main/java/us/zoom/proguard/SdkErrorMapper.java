/*
 * Converts the engine's int results for SDK callers. isSuccess, and its alias b, test for 0.
 * toSdkError picks the enum value in a switch, and toSdkErrorForApi first logs any non-zero code
 * with the API name.
 */
package us.zoom.proguard;

import us.zoom.sdk.MobileRTCSDKError;

/**
 * Maps the engine's int result codes onto MobileRTCSDKError. The codes are the constants below;
 * any other non-zero code is SDKERR_OTHER_ERROR.
 */
public final class SdkErrorMapper {
    public static final int SUCCESS = 0;
    public static final int WRONG_USAGE = 2;
    public static final int INVALID_PARAMETER = 3;
    public static final int NO_PERMISSION = 12;
    public static final int OTHER_ERROR = 14;
    public static final int NOT_SUPPORTED = 24;
    public static final int TOO_FREQUENT = 25;

    private static final String TAG = "SdkErrorMapper";

    private SdkErrorMapper() {
    }

    public static boolean isSuccess(int code) {
        return code == SUCCESS;
    }

    /**
     * Same as isSuccess.
     */
    public static boolean b(int code) {
        return isSuccess(code);
    }

    public static MobileRTCSDKError toSdkError(int code) {
        // Example: 12 gives SDKERR_NO_PERMISSION. 14, which is OTHER_ERROR, and unlisted codes
        // such as 7 or -1 all reach the default.
        switch (code) {
            case SUCCESS:
                return MobileRTCSDKError.SDKERR_SUCCESS;
            case WRONG_USAGE:
                return MobileRTCSDKError.SDKERR_WRONG_USAGE;
            case INVALID_PARAMETER:
                return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
            case NO_PERMISSION:
                return MobileRTCSDKError.SDKERR_NO_PERMISSION;
            case NOT_SUPPORTED:
                // Code 24 maps to the meeting-does-not-support-feature error.
                return MobileRTCSDKError.SDKERR_MEETING_DONT_SUPPORT_FEATURE;
            case TOO_FREQUENT:
                return MobileRTCSDKError.SDKERR_TOO_FREQUENT_CALL;
            default:
                return MobileRTCSDKError.SDKERR_OTHER_ERROR;
        }
    }

    /**
     * toSdkError, logging a failure of the named API.
     */
    public static MobileRTCSDKError toSdkErrorForApi(int code, String api) {
        // Code 0 is not logged, and the mapping is returned either way. For example, 3 logs "<api>
        // error: 3" and returns SDKERR_INVALID_PARAMETER.
        if (!isSuccess(code)) {
            Logger2.log(TAG, api + " error: " + code);
        }
        return toSdkError(code);
    }
}
