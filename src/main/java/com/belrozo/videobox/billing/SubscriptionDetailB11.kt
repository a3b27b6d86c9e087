/*
 * A factory that builds a new plain TextView from each Context passed to it.
 */
package com.belrozo.videobox.billing

import android.content.Context
import android.widget.TextView

internal object SubscriptionDetailB11 : Function1<Context, TextView> {
    override fun invoke(context: Context): TextView {
        return TextView(context)
    }
}
