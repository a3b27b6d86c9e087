package us.zoom.proguard;

import android.content.Context;
import us.zoom.module.data.model.ZmLoginCustomiedModel;

/**
 * jumpToClientSignIn: opens the client sign-in page with the page's sign-in parameters (the event).
 */
public class JumpToSignInJsApi extends JsApi {
    @Override
    public Object toEvent(String params) {
        return new ZmLoginCustomiedModel.SignInParams(parseParams(params));
    }

    @Override
    public String execute(Context context, String params) {
        return dispatchEvent(toEvent(params));
    }
}
