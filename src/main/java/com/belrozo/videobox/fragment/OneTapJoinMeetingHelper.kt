package com.belrozo.videobox.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import us.zoom.proguard.ContainerFragment

/** Opens the voice sample recording in the tablet settings container. */
object OneTapJoinMeetingHelper {
    private const val PAI_RECORD_FRAGMENT = "com.belrozo.videobox.fragment.SettingPAIRecordFragment"

    /** The recording hands its result to the screen registered under [resultTargetId]. */
    @JvmStatic
    fun launch(fragment: Fragment?, resultTargetId: String, requestCode: Int) {
        val args = Bundle()
        args.putString("fragment_result_target_id", resultTargetId)
        args.putInt("request_code", requestCode)
        ContainerFragment.show(fragment?.parentFragmentManager, PAI_RECORD_FRAGMENT, args)
    }
}
