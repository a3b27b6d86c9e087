package us.zoom.proguard;

/** The SDK's default UI components; registers once. */
public class DefaultComponentRegistration {
    private boolean registered;

    public void register() {
        registered = true;
    }

    public boolean isRegistered() {
        return registered;
    }
}
