/*
 * Binds a service in the caller's own package by class name with the configured flags. The
 * ServiceConnection is kept only when bindService reports success, so disconnect unbinds exactly
 * that connection. The callbacks forward only non-null names and binders. Calling disconnect
 * without a kept connection does nothing.
 */
package us.zoom.proguard

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder

/**
 * Binds a business line's process to the platform (PT) service named by its class, and tells the
 * caller when the connection comes and goes.
 */
class PtServiceHelper(private val blId: Int, private val config: Config) {

    /** How the PT service is bound. */
    class Config(val bindFlags: Int)

    /**
     * Set only after a successful bind and cleared before unbinding, so a second disconnect does
     * nothing.
     */
    private var connection: ServiceConnection? = null

    fun connect(
        context: Context,
        serviceName: String,
        onConnected: (ComponentName, IBinder) -> Unit,
        onDisconnected: (ComponentName) -> Unit
    ): Boolean {
        // An empty class name cannot name a component, so this returns false without binding.
        if (serviceName.isEmpty()) {
            Logger2.error(TAG, "connect failed, no PT service name, blId=$blId")
            return false
        }
        val conn = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                if (name != null && service != null) onConnected(name, service)
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                if (name != null) onDisconnected(name)
            }
        }
        // The intent is explicit and uses the caller's own package name with the given class.
        val intent = Intent().setClassName(context.packageName, serviceName)
        return try {
            // A false result leaves connection unchanged. Exceptions thrown by bindService are
            // logged and reported as false.
            context.bindService(intent, conn, config.bindFlags).also { if (it) connection = conn }
        } catch (e: Exception) {
            Logger2.error(TAG, "connect failed, e=$e")
            false
        }
    }

    fun disconnect(context: Context) {
        val conn = connection ?: return
        // Cleared before unbindService, so a throwing unbind still leaves the helper disconnected.
        connection = null
        try {
            context.unbindService(conn)
        } catch (e: Exception) {
            Logger2.error(TAG, "disconnect failed, e=$e")
        }
    }

    private companion object {
        const val TAG = "PtServiceHelper"
    }
}
