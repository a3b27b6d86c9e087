package us.zoom.ktx

import android.content.res.Resources

/** This many dp in pixels, at the density of the device's screen. */
fun Float.dpToPx(): Float = this * Resources.getSystem().displayMetrics.density
