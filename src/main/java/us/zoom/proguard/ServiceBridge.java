package us.zoom.proguard;

/** The process's bridge to the modules' services (the services themselves come from ServiceFactory). */
public final class ServiceBridge {
    private static final ServiceBridge INSTANCE = new ServiceBridge();

    private ServiceBridge() {
    }

    public static ServiceBridge getInstance() {
        return INSTANCE;
    }
}
