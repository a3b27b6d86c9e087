/*
 * Serializable wrapper around one URL string, whose equality compares only that string.
 */
package us.zoom.component.blbase.blcore.messenger.messages.platform

import java.io.Serializable

data class ActionDocShareSelectContactParam(val url: String) : Serializable
