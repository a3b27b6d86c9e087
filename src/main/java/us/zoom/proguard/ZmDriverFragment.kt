package us.zoom.proguard

import androidx.fragment.app.Fragment

/** The driving-mode scene's fragment, hosted by the driver scene page's container. */
class ZmDriverFragment : Fragment()
