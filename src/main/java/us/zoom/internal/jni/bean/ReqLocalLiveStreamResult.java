package us.zoom.internal.jni.bean;

/**
 * The host's answer to this user's raw live-stream privilege request; param is the request
 * answered.
 */
public class ReqLocalLiveStreamResult {
    public boolean isTimeOut;
    public boolean isGrant;
    public ReqRawLiveStreamPrivilegeParam param;

    public ReqLocalLiveStreamResult(boolean isTimeOut, boolean isGrant, ReqRawLiveStreamPrivilegeParam param) {
        this.isTimeOut = isTimeOut;
        this.isGrant = isGrant;
        this.param = param;
    }
}
