package us.zoom.proguard;

import android.content.Context;

/**
 * jumpToClientJoinWithAuthenticationInfo: joins with the guest authentication info of the argument object (the event).
 */
public class JumpToClientJoinWithAuthenticationInfoJsApi extends JsApi {
    @Override
    public String execute(Context context, String params) {
        return dispatchEvent(toEvent(params));
    }
}
