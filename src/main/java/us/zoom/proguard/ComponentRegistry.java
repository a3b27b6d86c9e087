package us.zoom.proguard;

/** Holds the registration of the SDK's UI components (a sets it and lets it register). */
public final class ComponentRegistry {
    private static DefaultComponentRegistration registration;

    private ComponentRegistry() {
    }

    public static void a(DefaultComponentRegistration componentRegistration) {
        registration = componentRegistration;
        componentRegistration.register();
    }

    public static DefaultComponentRegistration get() {
        return registration;
    }
}
