/*
 * A callback with no arguments whose invoke does nothing and returns Unit.
 */
package com.belrozo.videobox.billing

import kotlin.jvm.functions.Function0

internal object SelectPlanSmallScreenB4 : Function0<Unit> {
    override fun invoke() {
    }
}
