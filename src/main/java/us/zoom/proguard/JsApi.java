package us.zoom.proguard;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A native function that a web page can call by name. execute runs one call: params is the call's
 * JSON argument object (null or empty for none) and the answer is a JSON object string.
 */
public abstract class JsApi {
    private final JsApiHandler handler = new JsApiHandler();

    /** The native parties waiting for this API's calls. */
    public JsApiHandler getHandler() {
        return handler;
    }

    public abstract String execute(Context context, String params);

    /**
     * The value this API's call hands to the native side, built from the call's JSON arguments;
     * by default the argument object itself.
     */
    public Object toEvent(String params) {
        return parseParams(params);
    }

    /**
     * Hands event to every registered request that is an EventReceiver; answers {"delivered": true}
     * when at least one received it.
     */
    protected String dispatchEvent(Object event) {
        boolean delivered = false;
        for (Object request : handler.getRequests()) {
            if (request instanceof EventReceiver) {
                ((EventReceiver) request).onJsApiEvent(this, event);
                delivered = true;
            }
        }
        return answer("delivered", delivered);
    }

    /** A registered request that takes the calls of an API as events. */
    public interface EventReceiver {
        void onJsApiEvent(JsApi api, Object event);
    }

    /** The call's arguments; an empty object when params is missing or not a JSON object. */
    protected static JSONObject parseParams(String params) {
        if (params == null || params.isEmpty()) {
            return new JSONObject();
        }
        try {
            return new JSONObject(params);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /** A one-entry JSON answer. */
    protected static String answer(String key, Object value) {
        try {
            return new JSONObject().put(key, value).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
