package us.zoom.proguard

import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.content.Context

/** The meeting's audio devices: the Bluetooth devices found by the last scan. */
class AudioDeviceHelper private constructor() {
    @Volatile
    private var btDevices: List<String> = emptyList()

    /** Reads the bonded Bluetooth devices (needs BLUETOOTH_CONNECT; callers check it). */
    @SuppressLint("MissingPermission")
    fun scanBtDevices() {
        val manager = MeetingManager.getAppContext().getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
        btDevices = try {
            manager?.adapter?.bondedDevices?.map { it.address } ?: emptyList()
        } catch (e: SecurityException) {
            emptyList()
        }
    }

    fun getBtDevices(): List<String> = btDevices

    companion object {
        private val instance = AudioDeviceHelper()

        @JvmStatic
        fun getInstance(): AudioDeviceHelper = instance
    }
}
