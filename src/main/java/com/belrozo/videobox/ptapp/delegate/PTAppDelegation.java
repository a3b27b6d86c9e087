package com.belrozo.videobox.ptapp.delegate;

/** App-side state the meeting asks for: whether the device runs in a car. */
public final class PTAppDelegation {
    private static final PTAppDelegation INSTANCE = new PTAppDelegation();

    private PTAppDelegation() {
    }

    public static PTAppDelegation getInstance() {
        return INSTANCE;
    }

    /** The meeting asks for the car state again; nothing in the app reads it, so nothing is kept. */
    public void updateCarConnectState() {
    }
}
