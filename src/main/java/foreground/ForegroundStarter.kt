package foreground

import android.app.Notification
import android.app.Service

/** Puts a service in the foreground with the types declared for it in the manifest. */
object ForegroundStarter {
    @JvmStatic
    fun startForeground(service: Service, id: Int, notification: Notification) {
        service.startForeground(id, notification)
    }
}
