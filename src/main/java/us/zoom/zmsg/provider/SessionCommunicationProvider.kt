/*
 * Routes session actions to SessionCommunicationLCenter: emit passes an action and its payload to
 * trigger, and subscribe registers a callback for an action, tied to the given fragment.
 */
package us.zoom.zmsg.provider

import androidx.fragment.app.Fragment
import us.zoom.proguard.ActionEvent
import us.zoom.annotation.ZmRoute
import us.zoom.zmsg.sessionaction.ISessionCommunicationService
import us.zoom.zmsg.sessionaction.SessionCommunicateAction
import us.zoom.zmsg.view.action.SessionCommunicationLCenter

@ZmRoute(path = "/zmsg/service/sessionCommunication")
class SessionCommunicationProvider : ISessionCommunicationService {

    override fun emit(action: SessionCommunicateAction, any: Any) {
        return SessionCommunicationLCenter.trigger(action, any)
    }

    override fun subscribe(
        action: SessionCommunicateAction,
        fragment: Fragment,
        block: (ActionEvent<Any>) -> Unit
    ) {
        // The safe cast drops any delivered value that is not an ActionEvent, so block only ever
        // sees ActionEvent instances.
        return SessionCommunicationLCenter.subscribe(action, fragment) { (it as? ActionEvent<Any>)?.let(block) }
    }
}
