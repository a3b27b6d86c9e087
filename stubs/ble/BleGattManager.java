// Stands in for a library's Bluetooth LE GATT manager: the current connection, its state and the events it dispatches.
package ble;

import java.util.ArrayList;
import java.util.List;

public class BleGattManager {
    public BleGattConnection currentConnection;
    public int connectionState;
    /** Events dispatched so far, oldest first. */
    public final List<Integer> events = new ArrayList<>();

    public void setConnectionState(int state) {
        connectionState = state;
    }

    public void dispatchEvent(int event) {
        events.add(event);
    }
}
