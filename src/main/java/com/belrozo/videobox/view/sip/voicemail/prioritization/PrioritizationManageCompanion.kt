package com.belrozo.videobox.view.sip.voicemail.prioritization

import androidx.fragment.app.FragmentManager

/** Tablets: opens the voicemail prioritization manage screen in the current screen's fragment manager. */
object PrioritizationManageCompanion {
    @JvmStatic
    fun show(fragmentManager: FragmentManager) {
        if (fragmentManager.findFragmentByTag(PBXVoicemailPrioritizationManageFragment.TAG) != null) {
            return
        }
        fragmentManager.beginTransaction()
            .add(PBXVoicemailPrioritizationManageFragment(), PBXVoicemailPrioritizationManageFragment.TAG)
            .commitAllowingStateLoss()
    }
}
