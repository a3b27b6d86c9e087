/*
 * Shows a Compose page built by ZmPersonalMeetingMgr inside a fragment that slides up from the
 * bottom of a caller-given container. The static entry point adds the fragment only when
 * BaseFragment.shouldShow allows it under its tag.
 */
package com.belrozo.videobox.conference.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import us.zoom.meeting.inperson.ZmPersonalMeetingMgr
import us.zoom.proguard.PageHost
import us.zoom.proguard.startSafeTransaction
import us.zoom.uicommon.fragment.BaseFragment
import us.zoom.videomeetings.R

class ZmPersonalMeetingFragment : BaseFragment(), PageHost {

    override fun requestClosePage(page: Any?) {
    }

    /**
     * Gives the page the activity the fragment is attached to, or null when it is detached.
     */
    override val attachedActivity: FragmentActivity?
        get() = activity

    companion object {
        /**
         * This one tag is both the key checked by shouldShow and the tag the fragment is added
         * under, so a repeat call can find the existing instance.
         */
        private const val TAG = "ZmPersonalMeetingFragment"

        @JvmStatic
        fun showPersonalMeetingUI(activity: FragmentActivity, contianerId: Int) {
            val fm = activity.supportFragmentManager
            if (BaseFragment.shouldShow(fm, TAG, null)) {
                startSafeTransaction(activity) {
                    // The same bottom animations serve for enter, exit, pop-enter and pop-exit.
                    setCustomAnimations(
                        R.anim.zm_bottom_in,
                        R.anim.zm_bottom_out,
                        R.anim.zm_bottom_in,
                        R.anim.zm_bottom_out
                    )
                    add(
                        contianerId,
                        newInstance(),
                        TAG
                    )
                }
            }
        }

        fun newInstance(): ZmPersonalMeetingFragment {
            return ZmPersonalMeetingFragment()
        }
    }

    @Override
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With no context the result is null and no view is created.
        return context?.run {
            ComposeView(this).apply {
                setContent {
                    // Passes this fragment as the PageHost, so the page can reach attachedActivity
                    // and requestClosePage.
                    ZmPersonalMeetingMgr.createPage(this@ZmPersonalMeetingFragment)
                }
            }
        }
    }
}
