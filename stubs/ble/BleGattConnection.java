// Stands in for a library's Bluetooth LE GATT connection: its manager and the platform GATT.
package ble;

import android.bluetooth.BluetoothGatt;

public class BleGattConnection {
    public BleGattManager manager;
    public BluetoothGatt gatt;

    public BleGattConnection(BleGattManager manager, BluetoothGatt gatt) {
        this.manager = manager;
        this.gatt = gatt;
    }
}
