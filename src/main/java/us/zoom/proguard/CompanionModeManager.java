package us.zoom.proguard;

/** Whether this device is in the meeting as the companion of a room (set when it joins or leaves so). */
public final class CompanionModeManager {
    private static final CompanionModeManager INSTANCE = new CompanionModeManager();

    private volatile boolean inCompanionMode;

    private CompanionModeManager() {
    }

    public static CompanionModeManager getInstance() {
        return INSTANCE;
    }

    public boolean isInCompanionMode() {
        return inCompanionMode;
    }

    public void setInCompanionMode(boolean inCompanionMode) {
        this.inCompanionMode = inCompanionMode;
    }
}
