/*
 * Static helpers that take the application Context from AppContextProvider to reach system
 * services and proxy settings, logging each call.
 */
package us.zoom.reflection.utils;

import android.content.Context;

import androidx.annotation.CheckResult;
import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import us.zoom.proguard.AppContextProvider;
import us.zoom.proguard.Logger2;
import us.zoom.proguard.ProxyConfigUtil;

@Keep
public class NetworkReflection {

    private static final String TAG = "NetworkReflection";

    /**
     * Returns the connectivity system service as a plain Object, or null when AppContextProvider
     * has no Context.
     */
    @CheckResult
    @Nullable
    private static Object getConnectivityManager() {
        Logger2.info(TAG, "[getConnectivityManager] is called");

        Context context = AppContextProvider.getContext();
        if(context == null) {
            return null;
        }

        return context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Nullable
    public static String getProxyConfigsStringForUri(@Nullable String uri) {
        Logger2.info(TAG, "[getProxyConfigsStringForUri] is called, uri=%s", uri);
        // The Context and the uri are both passed on even when null, so handling either case is up
        // to ProxyConfigUtil.
        return ProxyConfigUtil.getProxyConfigsString(AppContextProvider.getContext(), uri);
    }
}
