/*
 * Adapter for a merge-selection list: it inflates each row and has the item's view holder bind it,
 * passing along the callers-label click lambda and the optional selection listener. The holders
 * read and update the shared selectedPosition and call back into the adapter to redraw rows.
 */
package com.belrozo.videobox.view.merge

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import us.zoom.proguard.PbxMergeSelectDiffCallback
import us.zoom.uicommon.widget.recyclerview.MergeSelectAdapterBase
import us.zoom.videomeetings.R

class PbxMergeSelectAdapter(
    private val onClickCallerList: (PbxMergeSelectItem, Int) -> Unit
) : MergeSelectAdapterBase<PbxMergeSelectItem, PbxMergeSelectItem.PbxMergeSelectItemViewHolder>(PbxMergeSelectDiffCallback()) {

    interface OnCallerSelectListener {
        fun onSelect(item: PbxMergeSelectItem, position: Int)
    }

    /**
     * Starts at 0, so the first row shows as selected until the user taps another row; view
     * holders read and write it.
     */
    var selectedPosition: Int = 0
    var callerSelectListener: OnCallerSelectListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PbxMergeSelectItem.PbxMergeSelectItemViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.zm_pbx_merge_select_list_item_view, parent, false)
        return PbxMergeSelectItem.PbxMergeSelectItemViewHolder(view, this)
    }

    override fun onBindViewHolder(holder: PbxMergeSelectItem.PbxMergeSelectItemViewHolder, position: Int) {
        // getItemAt can return null, and binding is then skipped, so a recycled row keeps whatever
        // it last showed.
        val item = getItemAt(position) ?: return
        holder.bind(item, position, onClickCallerList, callerSelectListener)
    }
}
