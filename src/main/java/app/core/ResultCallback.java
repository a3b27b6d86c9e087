/*
 * Reports a request's outcome: parsed JSON on success, or an error message.
 */
package app.core;

import org.json.JSONObject;

public interface ResultCallback {
    void onSuccess(JSONObject jsonObject);

    void onError(String message);
}
