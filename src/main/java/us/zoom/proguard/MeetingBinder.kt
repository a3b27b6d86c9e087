package us.zoom.proguard

import android.os.Binder
import android.os.IBinder
import android.os.IInterface

/** The meeting process's binder interface, as the starting process holds it once connected. */
interface MeetingBinder : IInterface {

    /** The binder object a process registers for its business line. */
    abstract class Stub : Binder(), MeetingBinder {
        init {
            attachInterface(this, DESCRIPTOR)
        }

        override fun asBinder(): IBinder = this

        companion object {
            const val DESCRIPTOR = "us.zoom.proguard.MeetingBinder"

            /** The interface behind [binder] when it lives in this process; null for no binder. */
            @JvmStatic
            fun asInterface(binder: IBinder?): MeetingBinder? =
                binder?.queryLocalInterface(DESCRIPTOR) as? MeetingBinder
        }
    }
}
