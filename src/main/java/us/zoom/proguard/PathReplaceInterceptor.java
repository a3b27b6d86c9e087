package us.zoom.proguard;

/** Rewrites a route path: watch says whether the path is this interceptor's, replace gives the new path. */
public abstract class PathReplaceInterceptor {
    public abstract boolean watch(String path);

    public abstract String replace(String path);

    /** The path to navigate to: replaced when watched, else unchanged. */
    public String apply(String path) {
        return watch(path) ? replace(path) : path;
    }
}
