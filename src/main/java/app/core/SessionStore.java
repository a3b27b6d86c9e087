package app.core;

import E5.MainHolder;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

/** The HTTP client of the app's back-end requests (one okhttp client for the process). */
public final class SessionStore {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static OkHttpClient client;

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(AppUtils.TIMEOUT_MS, TimeUnit.MILLISECONDS)
                    .readTimeout(AppUtils.TIMEOUT_MS, TimeUnit.MILLISECONDS)
                    .writeTimeout(AppUtils.TIMEOUT_MS, TimeUnit.MILLISECONDS)
                    .build();
        }
        return client;
    }

    /** POSTs {@code body} as JSON; the answer goes to {@code holder}. */
    public void post(String url, JSONObject body, MainHolder holder) {
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(body.toString(), JSON))
                .build();
        client().newCall(request).enqueue(holder);
    }

    /** GETs {@code url}; the answer goes to {@code holder}. */
    public void get(String url, MainHolder holder) {
        client().newCall(new Request.Builder().url(url).get().build()).enqueue(holder);
    }
}
