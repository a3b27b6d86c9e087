package com.belrozo.videobox.view.sip

import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import us.zoom.proguard.k7_2

/** The in-call screen; a context-menu choice on an item with a switch flips that switch. */
class PBXInCallActivity : AppCompatActivity() {
    @JvmField
    var selectedItem: k7_2? = null

    @JvmField
    var selectedAction: Int = -1

    companion object {
        @JvmStatic
        fun K(activity: PBXInCallActivity, item: k7_2, name: String?, switch: CompoundButton?, view: View?, position: Int) {
            activity.selectedItem = item
            activity.selectedAction = position
            if (switch != null) {
                switch.isChecked = !switch.isChecked
            }
        }
    }
}
