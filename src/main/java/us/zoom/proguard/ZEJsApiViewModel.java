package us.zoom.proguard;

import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.EnumMap;
import java.util.Map;

import us.zoom.libtools.ZmBaseApplication;
import us.zoom.zapp.onzoom.common.ZEJsApiRegister;

/**
 * Runs the JS API calls of the events pages. A call's message is a JSON object with "funcName"
 * (a ZEJsApiRegister name), "params" (object or JSON string) and "webViewId" (set by the bridge).
 * The API runs, and its event goes out on the API's live data tagged with the web view id.
 */
public class ZEJsApiViewModel extends ViewModel implements JsCallHandler {
    private final Map<ZEJsApiRegister, MutableLiveData<WebViewIdObserver.Event<Object>>> events =
            new EnumMap<>(ZEJsApiRegister.class);

    /** The events of one API, tagged with the calling web view's id. */
    public synchronized LiveData<WebViewIdObserver.Event<Object>> getEvent(ZEJsApiRegister register) {
        MutableLiveData<WebViewIdObserver.Event<Object>> data = events.get(register);
        if (data == null) {
            data = new MutableLiveData<>();
            events.put(register, data);
        }
        return data;
    }

    /** getEvent for an API whose event values are of type (the caller names the API's type). */
    @SuppressWarnings("unchecked")
    public <T> LiveData<WebViewIdObserver.Event<T>> getEventWithType(ZEJsApiRegister register, Class<T> type) {
        return (LiveData<WebViewIdObserver.Event<T>>) (LiveData<?>) getEvent(register);
    }

    @Override
    public JsCallResult handleJsCall(String url, String jsCallMsg) {
        JSONObject msg;
        try {
            msg = new JSONObject(jsCallMsg);
        } catch (JSONException | NullPointerException e) {
            return new JsCallResult.Builder().setCode(0).build();
        }
        ZEJsApiRegister register = ZEJsApiRegister.getRegister(msg.optString("funcName", null));
        if (register == null) {
            return new JsCallResult.Builder().setCode(0).build();
        }
        Object rawParams = msg.opt("params");
        String params = rawParams == null ? null : rawParams.toString();
        JsApi api = register.getJsApi();
        Context context = ZmBaseApplication.getAppContext();
        String answer = api.execute(context, params);
        WebViewIdObserver.Event<Object> event =
                new WebViewIdObserver.Event<>(msg.optString("webViewId", null), api.toEvent(params));
        MutableLiveData<WebViewIdObserver.Event<Object>> data =
                (MutableLiveData<WebViewIdObserver.Event<Object>>) getEvent(register);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            data.setValue(event);
        } else {
            data.postValue(event);
        }
        return new JsCallResult.Builder().setCode(1).setResult(answer).build();
    }
}
