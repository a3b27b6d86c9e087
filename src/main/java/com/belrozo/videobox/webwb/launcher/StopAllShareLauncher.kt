/*
 * Stops the user's normal share and then any web whiteboard share, with no dialog.
 */
package com.belrozo.videobox.webwb.launcher

import androidx.fragment.app.FragmentActivity

import us.zoom.proguard.WebWbShareHelper

object StopAllShareLauncher : WebWbLauncherIntent() {

    override fun onContinue(fromStart: Boolean, activity: FragmentActivity) {
        stopAllNormalShare()
        WebWbShareHelper.stopShare()
    }
}
