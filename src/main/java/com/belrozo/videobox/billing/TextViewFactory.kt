/*
 * Creates a new plain TextView for each context passed in, with no further setup.
 */
package com.belrozo.videobox.billing

import android.content.Context
import android.widget.TextView

internal object TextViewFactory : (Context) -> TextView {
    override fun invoke(context: Context): TextView {
        return TextView(context)
    }
}
