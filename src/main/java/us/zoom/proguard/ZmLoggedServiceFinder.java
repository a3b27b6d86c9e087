package us.zoom.proguard;

/** Looks up a module's service like ZmServiceFinder and logs the caller's use of it (and a miss). */
public final class ZmLoggedServiceFinder {
    private ZmLoggedServiceFinder() {
    }

    public static <T> T getService(String tag, String where, Object[] args, Class<T> serviceClass) {
        T service = ModuleServiceLoader.getService(serviceClass);
        if (service == null) {
            Logger2.w(tag, where + " no service " + (serviceClass == null ? null : serviceClass.getName()));
        } else {
            Logger2.i(tag, where + " args " + java.util.Arrays.toString(args));
        }
        return service;
    }
}
