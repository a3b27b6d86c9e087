/*
 * Shows a full-screen bottom sheet that lists SipSmsItem entries so the user can pick one.
 * ItemAdapter builds each row through ItemViewHolder and reports a tapped item back. The dialog
 * then passes that item to the caller's callback and dismisses itself. Which row shows as selected
 * comes only from each item's isSelected flag at bind time.
 */
package com.belrozo.videobox.view.sip.efax

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belrozo.videobox.view.sip.sms.SipSmsItem

import us.zoom.prism.bottomsheet.ZMPrismBottomSheetDialog
import us.zoom.prism.recyclerview.ZMPrismLinearLayoutManager
import us.zoom.proguard.FaxNumberItemBinding
import us.zoom.proguard.FaxNumberSelectDialogBinding
import us.zoom.proguard.StringUtils

class PBXFaxNumberSelectDialog(
    context: Context,
    items: List<SipSmsItem>,
    onItemSelectListener: (SipSmsItem) -> Unit
) : ZMPrismBottomSheetDialog(context) {
    private val listView: RecyclerView
    private val closeView: TextView

    init {
        val inflate = FaxNumberSelectDialogBinding.inflate(layoutInflater)
        val root = inflate.root
        setContentView(root)
        val recyclerView = inflate.listView
        listView = recyclerView
        val textView = inflate.tvClose
        closeView = textView
        listView.setLayoutManager(ZMPrismLinearLayoutManager(context))
        // The wrapper forwards the tapped item and then dismisses, so any selection closes the
        // sheet after the caller's listener has run.
        listView.setAdapter(ItemAdapter(items) { sipSmsItem ->
            onItemSelectListener.invoke(sipSmsItem)
            dismiss()
        })
        closeView.setOnClickListener { dismiss() }
        setFullscreenMode(true)
        setDragHandleEnabled(false)
        // 4 is View.INVISIBLE, so the disabled handle is hidden but still takes its layout space.
        setDragHandleVisibility(4)
    }

    companion object {
        /** Click bridge for the close text: dismisses the sheet like its own listener. */
        @JvmStatic
        fun U(dialog: PBXFaxNumberSelectDialog, v: View) = dialog.dismiss()
    }

    class ItemAdapter(
        private val items: List<SipSmsItem>,
        private val onItemSelectListener: (SipSmsItem) -> Unit
    ) : RecyclerView.Adapter<ItemViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val inflate =
                FaxNumberItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val root = inflate.root
            val txtLabel = inflate.txtLabel
            val txtSubLabel = inflate.txtSubLabel
            val ivSelect = inflate.ivSelect
            val divider = inflate.divider
            return ItemViewHolder(root, txtLabel, txtSubLabel, ivSelect, divider)
        }

        fun bindItem(holder: ItemViewHolder, position: Int) {
            val sipSmsItem = items.get(position)
            // The listener is set again on every bind because holders are recycled and must report
            // the item that is now at this position.
            holder.itemView.setOnClickListener {
                onItemSelectListener.invoke(sipSmsItem)
            }
            holder.labelView.setText(sipSmsItem.label)
            val subLabel = sipSmsItem.subLabel
            // Null and empty both hide the sub-label. Text and description are also cleared so a
            // recycled row keeps nothing from its previous item.
            if (subLabel == null || subLabel.length == 0) {
                holder.subLabelView.setVisibility(8)
                holder.subLabelView.setText("")
                holder.subLabelView.setContentDescription("")
            } else {
                holder.subLabelView.setVisibility(0)
                holder.subLabelView.setText(subLabel)
                // The description splits the sub-label at every character and joins the pieces
                // with commas, so accessibility services read it piece by piece rather than as one
                // word.
                holder.subLabelView.setContentDescription(
                    StringUtils.join(
                        subLabel.split(Regex("")).dropLastWhile { it.isEmpty() }
                            .toTypedArray(), ","
                    )
                )
            }
            val isSelected = sipSmsItem.isSelected
            // 0 is VISIBLE and 8 is GONE. The check icon appears only on selected items, and both
            // text views take the same selected state.
            holder.selectIcon.setVisibility(if (isSelected) 0 else 8)
            holder.labelView.setSelected(isSelected)
            holder.subLabelView.setSelected(isSelected)
            // The divider is dropped under the last row only: with 3 items, positions 0 and 1 show
            // it and position 2 does not.
            holder.divider.setVisibility(if (position != items.size - 1) 0 else 8)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            bindItem(holder, position)
        }
    }

    class ItemViewHolder(
        itemView: View,
        val labelView: TextView,
        val subLabelView: TextView,
        val selectIcon: ImageView,
        val divider: View
    ) : RecyclerView.ViewHolder(itemView)
}
