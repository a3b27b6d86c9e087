/*
 * On the first navigate, loadRoutes fills two shared maps: the route table and the path replacers.
 * navigate then maps the path through a replacer if one is registered, looks up the fragment class
 * and shows it. A fragment in params takes precedence over an Activity context.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.os.Bundle;

import com.belrozo.videobox.SimpleActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.concurrent.ConcurrentHashMap;

import us.zoom.annotation.ZmRoute;
import us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService;

/**
 * Opens a module's page by its path (an ExportablePageEnum uiVal) in SimpleActivity. The routed pages are the
 * fragment classes listed in META-INF/zm-routes (one a line, each under its @ZmRoute path); a path-replace service
 * (META-INF/services) may send a watched path to another page's path first.
 */
public final class PageRouter {
    private static final String TAG = "PageRouter";
    /**
     * Maps a route path to a fragment class name.
     */
    private static final Map<String, String> routes = new ConcurrentHashMap<>();
    private static final Map<String, PathReplaceInterceptor> replacers = new ConcurrentHashMap<>();
    /**
     * Read and written only inside the synchronized loadRoutes.
     */
    private static boolean loaded;

    private PageRouter() {
    }

    /** False when no page has that path or there is nothing to open it from. */
    public static boolean navigate(String path, NavigationParams params) {
        loadRoutes();
        // Replacers are looked up by the requested path, and only once, so a replaced path is not
        // passed through the replacers again.
        PathReplaceInterceptor replacer = path == null ? null : replacers.get(path);
        if (replacer != null) {
            path = replacer.apply(path);
        }
        String fragmentClass = path == null ? null : routes.get(path);
        if (fragmentClass == null || params == null) {
            return false;
        }
        // A missing argument bundle becomes an empty one.
        Bundle args = params.getArguments() == null ? new Bundle() : params.getArguments();
        if (params.getFragment() != null) {
            SimpleActivity.show(params.getFragment(), fragmentClass, args, params.getRequestCode(), 0);
            return true;
        }
        // A non-Activity context, such as the application context, cannot show the page, so
        // navigate returns false.
        if (params.getContext() instanceof Activity) {
            SimpleActivity.show((Activity) params.getContext(), fragmentClass, args, params.getRequestCode(), 0,
                    params.isFullScreen(), 0);
            return true;
        }
        return false;
    }

    /** Reads the routed pages and the path-replace services once. */
    private static synchronized void loadRoutes() {
        if (loaded) {
            return;
        }
        // Set before reading, so a read that fails is not tried again and the route table stays as
        // far as it got.
        loaded = true;
        ClassLoader loader = PageRouter.class.getClassLoader();
        try {
            Enumeration<URL> lists = loader.getResources("META-INF/zm-routes");
            while (lists.hasMoreElements()) {
                try (BufferedReader in = new BufferedReader(
                        new InputStreamReader(lists.nextElement().openStream(), StandardCharsets.UTF_8))) {
                    for (String line = in.readLine(); line != null; line = in.readLine()) {
                        String name = line.trim();
                        // Blank lines and lines starting with # are skipped.
                        if (name.isEmpty() || name.startsWith("#")) {
                            continue;
                        }
                        try {
                            // Passing false loads the class without running its static
                            // initializers; only the annotation is read.
                            ZmRoute route = Class.forName(name, false, loader).getAnnotation(ZmRoute.class);
                            if (route != null) {
                                // When two classes share a path, the first one read wins,
                                // following the order getResources lists the files in.
                                routes.putIfAbsent(route.path(), name);
                            }
                        } catch (ClassNotFoundException e) {
                            // A missing class is logged and the remaining lines are still read.
                            Logger2.error(TAG, "routed page missing: " + name);
                        }
                    }
                }
            }
        } catch (IOException e) {
            // An IOException here ends the reading of any lists not yet read.
            Logger2.error(TAG, "route list unreadable: " + e);
        }
        // Runs even when route reading failed; each service adds its interceptors to the shared
        // replacers map.
        for (PathReplaceInterceptorRegisterService service
                : ServiceLoader.load(PathReplaceInterceptorRegisterService.class, loader)) {
            service.registerPathReplaceInterceptor(replacers);
        }
    }
}
