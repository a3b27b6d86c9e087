package us.zoom.proguard;

import android.app.Activity;
import android.os.Bundle;

import com.belrozo.videobox.SimpleActivity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Opens a module's page by its path (an ExportablePageEnum uiVal) in SimpleActivity. */
public final class PageRouter {
    private static final Map<String, String> routes = new ConcurrentHashMap<>();

    private PageRouter() {
    }

    /** The page at path is the fragment of that class. */
    public static void register(String path, String fragmentClass) {
        routes.put(path, fragmentClass);
    }

    /** False when no page has that path or there is nothing to open it from. */
    public static boolean navigate(String path, NavigationParams params) {
        String fragmentClass = path == null ? null : routes.get(path);
        if (fragmentClass == null || params == null) {
            return false;
        }
        Bundle args = params.getArguments() == null ? new Bundle() : params.getArguments();
        if (params.getFragment() != null) {
            SimpleActivity.show(params.getFragment(), fragmentClass, args, params.getRequestCode(), 0);
            return true;
        }
        if (params.getContext() instanceof Activity) {
            SimpleActivity.show((Activity) params.getContext(), fragmentClass, args, params.getRequestCode(), 0,
                    params.isFullScreen(), 0);
            return true;
        }
        return false;
    }
}
