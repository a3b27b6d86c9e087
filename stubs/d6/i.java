// Stand-in for a Firebase Realtime Database query task (obfuscated d6.i): kind 1 adds the event registration to the repo, 0 removes it.
package d6;

import i6.F_2;

public final class i implements Runnable {
    private final c_2 reference;
    private final F_2 registration;
    private final int kind;

    public i(c_2 reference, F_2 registration, int kind) {
        this.reference = reference;
        this.registration = registration;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            reference.a.addEventCallback(registration);
        } else {
            reference.a.removeEventCallback(registration);
        }
    }
}
