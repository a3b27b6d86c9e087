package us.zoom.proguard;

import android.content.Context;

/**
 * setHybridHeader: header settings of the host page (e.g. "closeButton": "hide"/"show"). The event is the argument object.
 */
public class SetHybridHeaderJsApi extends JsApi {
    @Override
    public String execute(Context context, String params) {
        return dispatchEvent(toEvent(params));
    }
}
