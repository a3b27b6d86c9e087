package us.zoom.proguard;

/** Looks up a module service and logs when it is missing (ZmLoggedServiceFinder under the name its caller uses). */
public final class ServiceFinder {
    private ServiceFinder() {
    }

    /** The service, or null (logged with tag and purpose; args are added to the log line). */
    public static <T> T findWithLog(String tag, String purpose, Object[] args, Class<T> serviceClass) {
        return ZmLoggedServiceFinder.getService(tag, purpose, args, serviceClass);
    }
}
