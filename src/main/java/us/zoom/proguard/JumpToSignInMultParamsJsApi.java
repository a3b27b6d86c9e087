package us.zoom.proguard;

import android.content.Context;

import org.json.JSONObject;

import us.zoom.module.data.model.ZmLoginCustomiedModel;

/**
 * jumpToClientSignInMultParams: the sign-in jump with a "closeFlag" (nonzero: the page closes after it). The event is a Params.
 */
public class JumpToSignInMultParamsJsApi extends JsApi {
    @Override
    public Object toEvent(String params) {
        JSONObject json = parseParams(params);
        return new Params(new ZmLoginCustomiedModel.SignInParams(json), json.optInt("closeFlag", 0));
    }

    @Override
    public String execute(Context context, String params) {
        return dispatchEvent(toEvent(params));
    }

    /** The sign-in parameters and the close flag of one call. */
    public static class Params {
        private final ZmLoginCustomiedModel.SignInParams signInParams;
        private final int closeFlag;

        public Params(ZmLoginCustomiedModel.SignInParams signInParams, int closeFlag) {
            this.signInParams = signInParams;
            this.closeFlag = closeFlag;
        }

        public ZmLoginCustomiedModel.SignInParams getSignInParams() {
            return signInParams;
        }

        public int getCloseFlag() {
            return closeFlag;
        }
    }
}
