package us.zoom.proguard;

/** Holds the process-wide chat input settings. */
public final class InstanceManagerHolder {
    private static final InstanceManagerHolder INSTANCE = new InstanceManagerHolder();

    /** Whether the emoji panel may take a reaction (quick emojis) instead of text input. */
    public static final class Settings {
        private volatile boolean enabled = true;

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    private final Settings settings = new Settings();

    public static InstanceManagerHolder getInstance() {
        return INSTANCE;
    }

    public Settings getSettings() {
        return settings;
    }
}
