package us.zoom.proguard;

import androidx.fragment.app.FragmentManager;

/**
 * A meeting running on another of the user's devices (e.g. the paired room) that can be moved here:
 * joined as that device's companion, switched to this device, or handed back to this device.
 */
public abstract class TransferMeetingItem {
    /** Joins the meeting on this device as the companion of the other one. */
    public abstract void doConnectAsCompanionMode(FragmentManager fm);

    /** Moves the meeting to this device; an item with no switch path of its own joins as companion. */
    public void doSwitch(FragmentManager fm) {
        doConnectAsCompanionMode(fm);
    }

    /** The other device leaves the meeting so that this one goes on alone. */
    public abstract void doSwitchToMyDevice(FragmentManager fm);
}
