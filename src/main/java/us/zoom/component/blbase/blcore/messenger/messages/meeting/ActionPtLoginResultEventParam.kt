/*
 * Serializable value holding a login success flag, URL action and screen name.
 */
package us.zoom.component.blbase.blcore.messenger.messages.meeting

import java.io.Serializable

data class ActionPtLoginResultEventParam(
    val isLoginSuccess: Boolean,
    val urlAction: String,
    val screenName: String
) : Serializable
