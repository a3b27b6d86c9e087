/*
 * Opens the share flow: when the web whiteboard is available it shows a share type dialog whose
 * choice picks whiteboard or normal share, otherwise it goes straight to normal share.
 */
package com.belrozo.videobox.webwb.launcher

import androidx.fragment.app.FragmentActivity

import us.zoom.proguard.ShareTypeSelectDialog
import us.zoom.proguard.WebWbShareHelper

object ShareDialogLauncher : WebWbLauncherIntent() {

        override fun onContinue(fromStart: Boolean, activity: FragmentActivity) {
                if (WebWbShareHelper.isWebWbAvailable()) {
                        val dialog = ShareTypeSelectDialog.show(activity.supportFragmentManager)
                        dialog?.setmListener(ShareDialogListener(activity))
                } else {
                        stopAllNormalShare()
                        // 开始共享
                        startShare(activity)
                }
        }

        /**
         * Every selection first stops the user's normal share, so a code other than the two
         * handled ones still ends that share.
         */
        class ShareDialogListener(private val activity: FragmentActivity) : ShareTypeSelectDialog.OnSelectListener {
                override fun onSelect(operation: Int) {
                        stopAllNormalShare()
                        // 154: 白板共享, 155: 普通共享
                        when (operation) {
                                154 -> startWhiteboardShare(activity)
                                155 -> startShare(activity)
                        }
                }
        }
}
