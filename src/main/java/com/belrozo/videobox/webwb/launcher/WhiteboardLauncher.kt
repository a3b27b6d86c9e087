/*
 * Starts a whiteboard share after stopping normal shares; prepare marks the web whiteboard data as
 * prepared before onContinue runs.
 */
package com.belrozo.videobox.webwb.launcher

import androidx.fragment.app.FragmentActivity

import us.zoom.proguard.ConfInstanceMgr

object WhiteboardLauncher : WebWbLauncherIntent() {

    override fun onContinue(fromStart: Boolean, activity: FragmentActivity) {
        stopAllNormalShare()
        startWhiteboardShare(activity)
    }

    override fun prepare() {
        ConfInstanceMgr.getInstance().getWebWbData().setPrepared(true)
    }
}
