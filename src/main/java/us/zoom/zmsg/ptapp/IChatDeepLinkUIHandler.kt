/*
 * Deep-link UI callbacks whose empty default bodies let implementers override only the ones they
 * need.
 */
package us.zoom.zmsg.ptapp

interface IChatDeepLinkUIHandler {
    fun GetLocaleDisplayString(uiMgrType: Int, inputString: String, outputString: String) {}
    fun OnActionReceived(funcName: String, payLoad: String) {}
    fun OnEventReceived(eventName: String, payLoad: String) {}
}
