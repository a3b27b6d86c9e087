package us.zoom.proguard;

/** Looks up a module service like ModuleServiceLoader and logs when it is missing. */
public final class ServiceFinder {
    private ServiceFinder() {
    }

    /** The service, or null (logged with tag and purpose; args are added to the log line). */
    public static <T> T findWithLog(String tag, String purpose, Object[] args, Class<T> serviceClass) {
        T service = ModuleServiceLoader.getService(serviceClass);
        if (service == null) {
            Logger2.e(tag, purpose + ": no " + serviceClass.getSimpleName() + " " + java.util.Arrays.toString(args));
        }
        return service;
    }
}
