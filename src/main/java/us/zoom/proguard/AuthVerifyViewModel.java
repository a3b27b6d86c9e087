/*
 * Parses each JS call message from the verification page and turns it into a value posted to one
 * of three LiveData streams, which observers read through the getters. handleJs returns code 1
 * with a delivered result only after something was posted; every early exit returns code 0 and
 * leaves all three streams unchanged. post sets the value at once on the main thread and queues it
 * from any other thread, so calls arriving off the main thread still reach observers.
 */
package us.zoom.proguard;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.json.JSONException;
import org.json.JSONObject;

import us.zoom.module.data.model.ZmLoginCustomiedModel;
import us.zoom.zapp.onzoom.common.ZEJsApiRegister;

/**
 * Takes the JS calls of the verification page. The message is a JSON object with "funcName" (a
 * ZEJsApiRegister name) and "params" (object or JSON string):
 * jumpToClientSignIn / jumpToClientSignInMultParams: the arguments go out as SignInPageInfo;
 * setHybridHeader: its "title" goes out as the title bar type (when sent);
 * reLoadUrl / closeWindow: a refresh event. Other calls are not handled (code 0).
 */
public class AuthVerifyViewModel extends ViewModel implements JsHandler {
    private final MutableLiveData<ZmLoginCustomiedModel.SignInPageInfo> signInPage = new MutableLiveData<>();
    private final MutableLiveData<String> titleBarType = new MutableLiveData<>();
    private final MutableLiveData<Object> refresh = new MutableLiveData<>();

    public LiveData<ZmLoginCustomiedModel.SignInPageInfo> getSignInPageLiveData() {
        return signInPage;
    }

    public LiveData<String> getTitleBarTypeLiveData() {
        return titleBarType;
    }

    public LiveData<Object> getRefreshLiveData() {
        return refresh;
    }

    @Override
    public JsResponse handleJs(String jsCallMsg) {
        JSONObject msg;
        try {
            // Malformed JSON and the NullPointerException the catch also covers both end here with
            // code 0.
            msg = new JSONObject(jsCallMsg);
        } catch (JSONException | NullPointerException e) {
            return new JsResponse.Builder().setCode(0).build();
        }
        // The null fallback means a message without funcName passes null to getRegister.
        ZEJsApiRegister register = ZEJsApiRegister.getRegister(msg.optString("funcName", null));
        if (register == null) {
            return new JsResponse.Builder().setCode(0).build();
        }
        // params is never null: a missing, empty or unparsable value becomes an empty object, so
        // SignInPageInfo always receives an object and the title check below simply fails.
        JSONObject params = params(msg.opt("params"));
        switch (register) {
            case JUMP_TO_SIGN_IN:
            case JUMP_TO_SIGN_IN_MULT_PARAMS:
                post(signInPage, new ZmLoginCustomiedModel.SignInPageInfo(params));
                break;
            case SET_HYBRID_HEADER:
                if (!params.has("title")) {
                    return new JsResponse.Builder().setCode(0).build();
                }
                // A title that is not a string is posted as its string form, since optString
                // converts it.
                post(titleBarType, params.optString("title"));
                break;
            case CALL_NATIVE_RELOAD_URL:
            case CLOSE_WINDOW:
                // The value is the constant's name, so observers can tell a reload request from a
                // close-window request.
                post(refresh, register.name());
                break;
            default:
                return new JsResponse.Builder().setCode(0).build();
        }
        return new JsResponse.Builder().setCode(1).setResult("{\"delivered\":true}").build();
    }

    /**
     * Accepts params either as a nested object or as a JSON string such as {"title":"x"}, which is
     * parsed into an object; any other value gives an empty object.
     */
    private static JSONObject params(Object raw) {
        if (raw instanceof JSONObject) {
            return (JSONObject) raw;
        }
        if (raw instanceof String && !((String) raw).isEmpty()) {
            try {
                return new JSONObject((String) raw);
            } catch (JSONException e) {
                return new JSONObject();
            }
        }
        return new JSONObject();
    }

    private static <T> void post(MutableLiveData<T> data, T value) {
        // setValue delivers at once on the main thread; postValue delivers later on the main
        // thread, and several posts before delivery keep only the last value.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            data.setValue(value);
        } else {
            data.postValue(value);
        }
    }
}
