/*
 * A callback with no arguments whose invoke has an empty body, so calling it changes nothing.
 */
package com.belrozo.videobox.billing

import kotlin.jvm.functions.Function0

internal object SelectPlanSmallScreenB5 : Function0<Unit> {
    override fun invoke() {
    }
}
