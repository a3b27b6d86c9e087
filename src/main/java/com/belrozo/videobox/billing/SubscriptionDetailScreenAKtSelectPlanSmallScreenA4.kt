/*
 * Zero-argument callback whose invoke does nothing; a singleton object, so every use shares one
 * instance.
 */
package com.belrozo.videobox.billing

import kotlin.jvm.internal.Lambda

internal object SubscriptionDetailScreenAKtSelectPlanSmallScreenA4 : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // no-op
    }
}
