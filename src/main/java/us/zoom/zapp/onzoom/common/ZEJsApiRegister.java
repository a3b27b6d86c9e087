/*
 * Registry of the JS functions a page may call. Each constant pairs a power-of-two id, the
 * function name the page uses, and a JsApi handler instance. getRegister maps a name back to its
 * constant. getAllIds ORs the ids into a bitmask that ZEDefaultUILogic sends as the
 * "clientActionOptions" header. The view-model events observed by ZEDefaultUILogic are keyed by
 * these constants.
 */
package us.zoom.zapp.onzoom.common;

import us.zoom.proguard.CallNativeJoinZeMeetingJsApi;
import us.zoom.proguard.CallNativeJoinZeMeetingMultParamsJsApi;
import us.zoom.proguard.CloseWindowJsApi;
import us.zoom.proguard.GetDeviceInfoJsApi;
import us.zoom.proguard.JsApi;
import us.zoom.proguard.JumpToClientJoinWithAuthenticationInfoJsApi;
import us.zoom.proguard.JumpToSignInJsApi;
import us.zoom.proguard.JumpToSignInMultParamsJsApi;
import us.zoom.proguard.OpenUrlJsApi;
import us.zoom.proguard.ReloadUrlJsApi;
import us.zoom.proguard.SetHybridHeaderJsApi;
import us.zoom.proguard.StashGuestAuthenticationInfoJsApi;

public enum ZEJsApiRegister {

    /**
     * Each id is a distinct power of two, so each function owns one bit of the mask; a new entry
     * would take 2048.
     */
    CLOSE_WINDOW(1, "closeWindow", new CloseWindowJsApi()),
    JUMP_TO_SIGN_IN(2, "jumpToClientSignIn", new JumpToSignInJsApi()),
    GET_DEVICE_INFO(4, "getDeviceInfo", new GetDeviceInfoJsApi()),
    CALL_NATIVE_JOIN_ZE_MEETING(8, "callNativeJoinZeMeeting", new CallNativeJoinZeMeetingJsApi()),
    SET_HYBRID_HEADER(16, "setHybridHeader", new SetHybridHeaderJsApi()),
    JUMP_TO_CLIENT_JOIN_WITH_AUTHENTICATION_INFO(32, "jumpToClientJoinWithAuthenticationInfo", new JumpToClientJoinWithAuthenticationInfoJsApi()),
    OPEN_URL_IN_BROWSER(64, "openUrl", new OpenUrlJsApi()),
    JUMP_TO_SIGN_IN_MULT_PARAMS(128, "jumpToClientSignInMultParams", new JumpToSignInMultParamsJsApi()),
    CALL_NATIVE_JOIN_ZE_MEETING_MULT_PARAMS(256, "callNativeJoinZeMeetingMultParams", new CallNativeJoinZeMeetingMultParamsJsApi()),
    CALL_NATIVE_STASH_GUEST_AUTHENTICATION_INFO(512, "stashGuestAuthenticationInfo",new StashGuestAuthenticationInfoJsApi()),
    CALL_NATIVE_RELOAD_URL(1024, "reLoadUrl", new ReloadUrlJsApi());

    private final long id;
    private final String funcName;
    /**
     * One handler instance per constant, shared by every caller for the life of the process.
     */
    private final transient JsApi jsApi;

    ZEJsApiRegister(long id, String funcName, JsApi jsApi) {
        this.id = id;
        this.funcName = funcName;
        this.jsApi = jsApi;
    }


    /**
     * A linear, case-sensitive scan over all constants. It returns null for an unknown or null
     * name, because equals(null) is false.
     */
    public static ZEJsApiRegister getRegister(String funcName) {
        ZEJsApiRegister[] values = values();
        for (ZEJsApiRegister register : values) {
            if (register.funcName.equals(funcName)) {
                return register;
            }
        }
        return null;
    }

    // Bit mask of every supported JS API, sent to the page as "clientActionOptions".
    public static long getAllIds() {
        // Lists every constant by hand, so a new entry is reported only if added here. With bits 1
        // through 1024 set, the result is 2047.
        return CLOSE_WINDOW.id |
                JUMP_TO_SIGN_IN.id |
                GET_DEVICE_INFO.id |
                CALL_NATIVE_JOIN_ZE_MEETING.id |
                SET_HYBRID_HEADER.id |
                JUMP_TO_CLIENT_JOIN_WITH_AUTHENTICATION_INFO.id |
                OPEN_URL_IN_BROWSER.id |
                JUMP_TO_SIGN_IN_MULT_PARAMS.id |
                CALL_NATIVE_JOIN_ZE_MEETING_MULT_PARAMS.id |
                CALL_NATIVE_STASH_GUEST_AUTHENTICATION_INFO.id |
                CALL_NATIVE_RELOAD_URL.id;
    }

    public long getId() {
        return id;
    }

    public String getFuncName() {
        return funcName;
    }

    public JsApi getJsApi() {
        return jsApi;
    }
}
