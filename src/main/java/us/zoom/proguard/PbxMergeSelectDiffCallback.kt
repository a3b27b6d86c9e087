package us.zoom.proguard

import androidx.recyclerview.widget.DiffUtil
import com.belrozo.videobox.view.merge.PbxMergeSelectItem

/** Rows of the merge-call picker are the same call when their line call id matches; contents compare by equals. */
class PbxMergeSelectDiffCallback : DiffUtil.ItemCallback<PbxMergeSelectItem>() {
    override fun areItemsTheSame(oldItem: PbxMergeSelectItem, newItem: PbxMergeSelectItem): Boolean =
        oldItem.lineCallId == newItem.lineCallId

    override fun areContentsTheSame(oldItem: PbxMergeSelectItem, newItem: PbxMergeSelectItem): Boolean =
        oldItem == newItem
}
