package us.zoom.proguard

import android.os.Bundle

object BundleHelper {
    /** A bundle holding one int. */
    @JvmStatic
    fun bundleOf(key: String, value: Int): Bundle = Bundle().apply { putInt(key, value) }
}
