package us.zoom.proguard

import android.view.View
import android.widget.TextView
import us.zoom.uicommon.widget.recyclerview.BaseRecyclerViewAdapter
import us.zoom.videomeetings.R

/** A plain phone-settings row: a name with a description under it. */
class IntegratedPhoneNormalViewHolder(itemView: View) : BaseRecyclerViewAdapter.BaseViewHolder(itemView) {
    fun getNameView(): TextView? = itemView.findViewById(R.id.txtName)

    fun getDescriptionView(): TextView? = itemView.findViewById(R.id.txtDescription)
}
