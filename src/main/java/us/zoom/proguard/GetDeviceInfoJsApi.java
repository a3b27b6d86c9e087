/*
 * Builds a JSON object with six keys: OS, OS release, model, device type, default locale tag and
 * default time zone id. It returns the object as a string, or "{}" if a put fails with
 * JSONException.
 */
package us.zoom.proguard;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;
import java.util.TimeZone;

import us.zoom.libtools.utils.ZmDeviceUtils;

/**
 * getDeviceInfo: answers the device's OS, OS version, model, type (phone/tablet), language and time zone.
 */
public class GetDeviceInfoJsApi extends JsApi {
    @Override
    public String execute(Context context, String params) {
        JSONObject info = new JSONObject();
        try {
            info.put("deviceOs", "android");
            info.put("osVersion", Build.VERSION.RELEASE);
            info.put("model", Build.MODEL);
            // A null context is reported as "phone".
            info.put("deviceType", context != null && ZmDeviceUtils.isTabletNew(context) ? "tablet" : "phone");
            // A BCP 47 tag, for example "en-US".
            info.put("language", Locale.getDefault().toLanguageTag());
            info.put("timezone", TimeZone.getDefault().getID());
        } catch (JSONException e) {
            return "{}";
        }
        return info.toString();
    }
}
