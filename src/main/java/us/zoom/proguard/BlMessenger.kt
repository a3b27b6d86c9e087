package us.zoom.proguard

import android.content.Context
import java.util.concurrent.ConcurrentHashMap

/** The binders of the business lines this process talks to, by business-line id. */
object BlMessenger {
    private val binders = ConcurrentHashMap<Int, MeetingBinder>()

    fun registerBinder(context: Context, blId: Int, binder: MeetingBinder) {
        binders[blId] = binder
    }

    fun unregisterBinder(context: Context, blId: Int) {
        binders.remove(blId)
    }

    fun getBinder(blId: Int): MeetingBinder? = binders[blId]
}
