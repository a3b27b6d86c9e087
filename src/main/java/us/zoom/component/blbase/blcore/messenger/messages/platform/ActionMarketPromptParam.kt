/*
 * Wraps a single host id string in an immutable, Java-serializable value.
 */
package us.zoom.component.blbase.blcore.messenger.messages.platform

import java.io.Serializable

data class ActionMarketPromptParam(
    val hostId: String,
) : Serializable
