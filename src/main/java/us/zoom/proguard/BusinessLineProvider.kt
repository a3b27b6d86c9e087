package us.zoom.proguard

import android.content.Context
import android.content.Intent
import android.os.IBinder
import java.util.concurrent.ConcurrentHashMap

/** The business lines' binders of this process and the link to the platform (PT) service. */
object BusinessLineProvider {

    /** Binders registered by the business lines' services, by business-line id. */
    class Registry {
        private val binders = ConcurrentHashMap<Int, IBinder>()

        fun register(context: Context, blId: Int, binder: IBinder) {
            binders[blId] = binder
        }

        fun unregister(context: Context, blId: Int) {
            binders.remove(blId)
        }

        fun getBinder(blId: Int): IBinder? = binders[blId]
    }

    /** The platform service a meeting process reports to, named by the starting process. */
    class PtBinder {
        @Volatile
        var serviceName: String? = null
            private set

        fun bind(context: Context, serviceName: String) {
            this.serviceName = serviceName
        }
    }

    private val registry = Registry()
    private val ptBinder = PtBinder()
    private val ptServiceConfig = PtServiceHelper.Config(Context.BIND_AUTO_CREATE or Context.BIND_IMPORTANT)

    fun getBusinessLineRegistry(): Registry = registry
    fun getPtBinder(): PtBinder = ptBinder
    fun getPtServiceConfig(): PtServiceHelper.Config = ptServiceConfig
}
