package us.zoom.zmsg.view.mm.message

import android.os.Build
import android.text.DynamicLayout
import androidx.annotation.RequiresApi

/** Builds a [DynamicLayout] from its builder, with the options set the same way on every release. */
@RequiresApi(Build.VERSION_CODES.P)
class DynamicLayoutCompat private constructor(private val builder: DynamicLayout.Builder) {

    fun build(): DynamicLayout = builder.build()

    companion object {
        fun withCompat(builder: DynamicLayout.Builder): DynamicLayoutCompat = DynamicLayoutCompat(builder)
    }
}
