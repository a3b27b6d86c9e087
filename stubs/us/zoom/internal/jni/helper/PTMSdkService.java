// Stand-in for the native SDK service of the meeting engine: started by initialize, stopped by unInitialize.
package us.zoom.internal.jni.helper;

public final class PTMSdkService {
    private static boolean running;

    private PTMSdkService() {
    }

    /** Starts the service. */
    public static void a() {
        running = true;
    }

    /** Stops the service. */
    public static void b() {
        running = false;
    }

    public static boolean isRunning() {
        return running;
    }
}
