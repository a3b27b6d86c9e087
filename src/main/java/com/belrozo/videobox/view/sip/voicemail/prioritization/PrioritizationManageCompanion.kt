package com.belrozo.videobox.view.sip.voicemail.prioritization

import androidx.fragment.app.FragmentManager

/** Tablets: opens the voicemail prioritization manage screen over the current screen's content. */
object PrioritizationManageCompanion {
    @JvmStatic
    fun show(fragmentManager: FragmentManager) {
        if (fragmentManager.findFragmentByTag(PBXVoicemailPrioritizationManageFragment.TAG) != null) {
            return
        }
        fragmentManager.beginTransaction()
            .add(android.R.id.content, PBXVoicemailPrioritizationManageFragment(), PBXVoicemailPrioritizationManageFragment.TAG)
            .commitAllowingStateLoss()
    }
}
