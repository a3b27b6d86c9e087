/*
 * Answers the meeting's request for user details before joining: it reads from a flag whether an
 * e-mail is wanted, and passes an e-mail or a display name on to the meeting helper, turning each
 * result into an SDK error code.
 */
package us.zoom.internal.impl;

import us.zoom.internal.jni.helper.ZoomMeetingSDKMeetingHelper;
import us.zoom.proguard.SdkErrorMapper;
import us.zoom.sdk.IMeetingInputUserInfoHandler;
import us.zoom.sdk.MobileRTCSDKError;

/**
 * Takes the e-mail and name the meeting collects before letting the user in. Bit 0 of the
 * engine's flag asks for the e-mail.
 */
class UserInfoHandlerImpl implements IMeetingInputUserInfoHandler {
    private final long needCollectCustomInfo;

    UserInfoHandlerImpl(long needCollectCustomInfo) {
        this.needCollectCustomInfo = needCollectCustomInfo;
    }

    @Override
    public boolean isEmailNeeded() {
        // Only the lowest bit counts, so a flag of 1 or 3 asks for the e-mail and a flag of 2 does
        // not.
        return (needCollectCustomInfo & 1L) != 0;
    }

    @Override
    public MobileRTCSDKError setEmailInfo(String email) {
        // Sends only the e-mail, with a null name, and maps the engine's result code; the e-mail
        // itself is not checked before it is passed on.
        return SdkErrorMapper.toSdkError(ZoomMeetingSDKMeetingHelper.getInstance().submitUserInfo(email, null));
    }

    @Override
    public MobileRTCSDKError setUserName(String name) {
        // Null or empty names are turned away before any engine call.
        if (name == null || name.isEmpty()) {
            return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        }
        // A false from the helper becomes SDKERR_WRONG_USAGE.
        return ZoomMeetingSDKMeetingHelper.getInstance().confirmJoinInfo(null, name)
                ? MobileRTCSDKError.SDKERR_SUCCESS : MobileRTCSDKError.SDKERR_WRONG_USAGE;
    }
}
