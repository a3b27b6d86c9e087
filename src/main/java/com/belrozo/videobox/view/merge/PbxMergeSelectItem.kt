/*
 * Defines a merge-select list row and its view holder. Item equality and hashing use the call id
 * and the three mutable display fields, leaving out order. bind fills in the row's texts, icons
 * and accessibility labels from the item and from the adapter's shared selectedPosition. A row tap
 * moves that selection and redraws the old and new rows, and a tap on the callers label goes to
 * the adapter's lambda.
 */
package com.belrozo.videobox.view.merge

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.belrozo.videobox.VideoBoxApplication
import us.zoom.videomeetings.R

data class PbxMergeSelectItem(
    val lineCallId: String,
    val order: Int
) {
    /**
     * These are declared in the body, so the data class's generated equals and hashCode would not
     * include them; the overrides below add them by hand.
     */
    var titleName = ""
    var subTitleName = ""
    var callersNum = 0

    // identity ignores the order
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means an instance of a subclass never equals a plain item.
        if (javaClass != other?.javaClass) return false
        other as PbxMergeSelectItem
        if (lineCallId != other.lineCallId) return false
        if (titleName != other.titleName) return false
        if (subTitleName != other.subTitleName) return false
        return callersNum == other.callersNum
    }

    /**
     * Uses the same four fields as equals, so equal items always get equal hashes, and order never
     * affects either.
     */
    override fun hashCode(): Int {
        var result = lineCallId.hashCode()
        result = 31 * result + titleName.hashCode()
        result = 31 * result + subTitleName.hashCode()
        return 31 * result + callersNum
    }

    /**
     * order is left out here too, which matches equals.
     */
    override fun toString(): String {
        return "PbxMergeSelectItem(lineCallId='$lineCallId', titleName='$titleName', subTitleName='$subTitleName', callersNum=$callersNum)"
    }

    class PbxMergeSelectItemViewHolder(
        itemView: View,
        val adapter: PbxMergeSelectAdapter
    ) : RecyclerView.ViewHolder(itemView) {

        companion object {
            /** A tap on a row's callers label: hands the row's item and position to click. */
            @JvmStatic
            fun handleClick(click: (PbxMergeSelectItem, Int) -> Unit, item: PbxMergeSelectItem, position: Int, view: View) {
                click.invoke(item, position)
            }
        }

        /**
         * Looks up every view on each bind, and the !! throws if the inflated layout lacks any of
         * these ids.
         */
        fun bind(
            item: PbxMergeSelectItem,
            itemPosition: Int,
            click: ((PbxMergeSelectItem, Int) -> Unit),
            onCallerSelectListener: PbxMergeSelectAdapter.OnCallerSelectListener?
        ) {
            // find item views
            val title = itemView.findViewById<TextView>(R.id.title)!!
            val subTitle = itemView.findViewById<TextView>(R.id.subTitle)!!
            val callersDialog = itemView.findViewById<TextView>(R.id.callersDialog)!!
            val divider = itemView.findViewById<View>(R.id.bottom_divider)!!
            val selectButton = itemView.findViewById<AppCompatImageView>(R.id.selectBtn)!!
            val arrow = itemView.findViewById<AppCompatImageView>(R.id.arrow)!!

            // listener for item selection
            itemView.setOnClickListener { view ->
                val oldPosition = adapter.selectedPosition
                // Updates the shared selection first, then asks for the old and new rows to be
                // redrawn so their icons swap. For example, if row 0 is selected and row 2 is
                // tapped, rows 0 and 2 both rebind.
                adapter.selectedPosition = itemPosition
                adapter.notifyItemChanged(oldPosition)
                adapter.notifyItemChanged(itemPosition)
                // Only runs if the adapter has a listener set; otherwise a tap just moves the
                // highlight.
                onCallerSelectListener?.onSelect(item, itemPosition)
            }

            title.text = item.titleName
            subTitle.text = item.subTitleName

            // if can show callers, the show callersDialog and arrow, else hide both
            if (item.callersNum > 0) {
                callersDialog.visibility = View.VISIBLE
                arrow.visibility = View.VISIBLE
                // callersNum is passed twice: once to pick the plural form and once as the format
                // argument. For 1 the singular wording is used.
                val callersNumText = VideoBoxApplication.getNonNullInstance().resources.getQuantityString(
                    R.plurals.zm_pbx_merge_select_call_dialog_callers_num_745327,
                    item.callersNum,
                    item.callersNum
                )
                callersDialog.text = callersNumText
                // The label's spoken description wraps the same counts text shown on screen.
                callersDialog.contentDescription = VideoBoxApplication.getNonNullInstance().getString(
                    R.string.zm_accessibility_button_99142,
                    callersNumText
                )
            } else {
                // A count of zero or below hides both the callers label and the arrow, so that row
                // has nothing to tap for callers.
                callersDialog.visibility = View.GONE
                arrow.visibility = View.GONE
            }

            // remove divider for the last item
            divider.visibility = if (itemPosition == adapter.getDataList().size - 1) {
                // For example, in a three-item list only position 2 hides its divider.
                View.GONE
            } else {
                View.VISIBLE
            }

            // show different icons for list items based on selection
            if (adapter.selectedPosition == itemPosition) {
                selectButton.setImageResource(R.drawable.pbx_merge_select_icon)
            } else {
                selectButton.setImageResource(R.drawable.pbx_merge_unselect_icon)
            }

            // listener for callersDialog
            callersDialog.setOnClickListener { view -> click.invoke(item, itemPosition) }

            // accessibility descriptions
            if (adapter.selectedPosition == itemPosition) {
                // Passes a 1-based position and the list size. For example, the third of five rows
                // gets 3 and 5.
                itemView.contentDescription = VideoBoxApplication.getNonNullInstance().getString(
                    R.string.zm_pbx_merge_select_call_dialog_caller_list_acc_checked_745327,
                    item.titleName,
                    item.subTitleName,
                    itemPosition + 1,
                    adapter.getDataList().size
                )
            } else {
                itemView.contentDescription = VideoBoxApplication.getNonNullInstance().getString(
                    R.string.zm_pbx_merge_select_call_dialog_caller_list_acc_unchecked_745327,
                    item.titleName,
                    item.subTitleName,
                    itemPosition + 1,
                    adapter.getDataList().size
                )
            }
        }
    }
}
