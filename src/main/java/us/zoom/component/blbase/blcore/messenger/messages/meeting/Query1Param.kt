/*
 * Serializable wrapper around one integer, so equality and hashing use only that value.
 */
package us.zoom.component.blbase.blcore.messenger.messages.meeting

import java.io.Serializable

data class Query1Param(val param1: Int) : Serializable
