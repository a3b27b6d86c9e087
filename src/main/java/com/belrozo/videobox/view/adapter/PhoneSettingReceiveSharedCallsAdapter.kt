/*
 * Lists the receive-shared-calls categories in the phone settings, one row per item. Each row
 * shows a title chosen by the item's type and the item's own description. The adapter registers
 * itself as its own row listener. A click opens a detail fragment for that type, either beside the
 * list on tablets or in place of it on phones. The detail fragment is put on the back stack, so
 * Back returns to the list.
 */
package com.belrozo.videobox.view.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.belrozo.videobox.VideoBoxApplication
import com.belrozo.videobox.fragment.PhoneSettingReceiveSharedCallsDetailFragment
import com.belrozo.videobox.viewmodel.phone.PhoneSettingReceiveSharedCallsViewModel.ReceiveSharedCallsType
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.proguard.IntegratedPhoneNormalViewHolder
import us.zoom.proguard.ReceiveSharedCallsItem
import us.zoom.proguard.SafeTransactionUtils
import us.zoom.proguard.TransactionMode
import us.zoom.uicommon.widget.recyclerview.BaseRecyclerViewAdapter
import us.zoom.videomeetings.R

class PhoneSettingReceiveSharedCallsAdapter(val fragment: Fragment) :
    BaseRecyclerViewAdapter<ReceiveSharedCallsItem?, BaseRecyclerViewAdapter.BaseViewHolder>(fragment.context),
    BaseRecyclerViewAdapter.OnRecyclerViewListener {

    init {
        // With this registration the row events reach onItemClick and onItemLongClick below.
        setOnRecyclerViewListener(this)
    }

    public override fun onBindViewHolder(holder: BaseRecyclerViewAdapter.BaseViewHolder, position: Int) {
        val item = getItem(position)
        // onCreateViewHolder only ever makes this holder type, so every row passes this check.
        if (holder is IntegratedPhoneNormalViewHolder) {
            val viewHolder = holder
            val nameTV = viewHolder.getNameView()
            nameTV?.setText(
                when (item?.getType()) {
                    ReceiveSharedCallsType.TYPE_SHARED_LINE_GROUPS ->
                        R.string.zm_intergeated_phone_receive_shared_calls_slg_507595

                    ReceiveSharedCallsType.TYPE_SHARED_LINE_APPEARANCES ->
                        R.string.zm_intergeated_phone_receive_shared_calls_sla_507595

                    else -> R.string.zm_intergeated_phone_receive_shared_calls_cq_507595
                }
            )
            val descriptionTV = viewHolder.getDescriptionView()
            descriptionTV?.setText(item?.getDescription())
            bindClicks(holder)
        }
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewAdapter.BaseViewHolder {
        val inflater = LayoutInflater.from(parent.getContext())
        // attachToRoot is false because the RecyclerView adds the row view itself.
        val userItem: View = inflater.inflate(R.layout.zm_item_intergreated_phone_normal, parent, false)
        return IntegratedPhoneNormalViewHolder(userItem)
    }

    public override fun onItemClick(viewItem: View, position: Int) {
        val item = getItem(position)
        // Clicks on null items are ignored.
        if(item!= null) {
            val detailFragment = PhoneSettingReceiveSharedCallsDetailFragment()
            val bundle = Bundle()
            bundle.putString(
                "receive_shared_calls_type",
                item.getType().name
            )
            detailFragment.arguments = bundle
            SafeTransactionUtils.startSafeTransaction(fragment, TransactionMode.Default.VALUE) {
                // Each setCustomAnimations call applies to the operations after it: enter, exit,
                // then the pop enter and pop exit used on Back.
                setCustomAnimations(
                    R.anim.zm_slide_in_right,
                    R.anim.zm_slide_out_left,
                    R.anim.zm_slide_in_left,
                    R.anim.zm_slide_out_right
                )
                // The host fragment is hidden rather than removed, so it keeps its state while the
                // detail fragment is shown.
                hide(fragment)
                setCustomAnimations(
                    R.anim.zm_slide_in_right,
                    R.anim.zm_slide_out_left,
                    R.anim.zm_slide_in_left,
                    R.anim.zm_slide_out_right
                )
                add(
                    if (ZmDeviceUtils.isTabletNew(VideoBoxApplication.getNonNullInstance())) R.id.rightFragmentContainer else R.id.fragmentContent,
                    detailFragment,
                    PhoneSettingReceiveSharedCallsDetailFragment::class.java.name
                )
                // Popping this entry removes the detail fragment and shows the hidden host again.
                addToBackStack(null as String?)
                // Lets the fragment manager order the hide and add as one change.
                setReorderingAllowed(true)
            }
        }
    }

    public override fun onItemLongClick(viewItem: View, position: Int): Boolean {
        // Returning false leaves the long press unconsumed, so it can still be handled elsewhere.
        return false
    }
}
