package us.zoom.zmsg.sessionaction

import androidx.fragment.app.Fragment
import us.zoom.proguard.ActionEvent

/** Passes [SessionCommunicateAction]s between the parts of a chat session. */
interface ISessionCommunicationService {
    /** Sends the action with its parameter to the current subscribers. */
    fun emit(action: SessionCommunicateAction, any: Any)

    /** Calls block with each event of the action while the fragment lives. */
    fun subscribe(action: SessionCommunicateAction, fragment: Fragment, block: (ActionEvent<Any>) -> Unit)
}
