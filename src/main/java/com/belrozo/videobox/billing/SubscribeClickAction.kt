/*
 * Calls the given subscribe callback first and then reports the click to SubscriptionEvents,
 * including whether it is a free trial.
 */
package com.belrozo.videobox.billing

import us.zoom.proguard.SubscriptionEvents

internal class SubscribeClickAction(
    private val onSubscribeClicked: () -> Unit,
    private val isFreeTrial: Boolean
): () -> Unit {
    override fun invoke() {
        onSubscribeClicked()
        SubscriptionEvents.onSubscribeClicked(isFreeTrial)
    }
}
