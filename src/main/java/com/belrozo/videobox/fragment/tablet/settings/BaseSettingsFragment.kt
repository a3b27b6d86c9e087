package com.belrozo.videobox.fragment.tablet.settings

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import us.zoom.videomeetings.R

/**
 * Base of the phone settings screens: the layout's title bar (txtTitle) gets its text from
 * [updateTitle], and its back button (btnBack) closes the screen.
 */
open class BaseSettingsFragment : Fragment(), View.OnClickListener {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.btnBack)?.setOnClickListener(this)
        updateTitle()
    }

    /** Sets the title text; screens override it. */
    open fun updateTitle() {
    }

    fun getTitleView(): TextView? = view?.findViewById(R.id.txtTitle)

    override fun onClick(view: View?) {
        if (view?.id == R.id.btnBack) {
            close()
        }
    }

    /** Leaves the screen: pops it when it is in a back stack, otherwise finishes the hosting activity. */
    fun close() {
        val manager = parentFragmentManager
        if (manager.backStackEntryCount > 0) {
            manager.popBackStack()
        } else {
            activity?.finish()
        }
    }
}
