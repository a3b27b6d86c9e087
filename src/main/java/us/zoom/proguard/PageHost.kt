package us.zoom.proguard

import androidx.activity.ComponentActivity

/** What hosts a Compose page: the activity it is shown in, or null while it is not attached. */
interface PageHost {
    val attachedActivity: ComponentActivity?

    /** A page asks to be closed; [args] is a [ClosePageRequest] (other arguments are ignored). */
    fun requestClosePage(args: Any?)
}
