/*
 * Feeds a RecyclerView with scheduled SMS rows: callers hand lists to submitList, AsyncListDiffer
 * diffs them against the shown list using ItemDiffCallback, and onBindViewHolder reads
 * differ.currentList to fill each ViewHolder. ViewHolder.bind builds two time lines, the body
 * text, an image label and an error line from the item, and hides each view whose text ends up
 * empty. Clicks and long clicks go to the ItemActionListener captured when the holder was created,
 * so setListener has to be called before the RecyclerView creates its holders.
 */
package com.belrozo.videobox.view.sip.sms

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.belrozo.videobox.view.AvatarView
import java.util.Calendar
import java.util.TimeZone
import us.zoom.proguard.SmsMessageUtil
import us.zoom.proguard.StringUtils
import us.zoom.videomeetings.R
import us.zoom.zimmsg.emoji.ZmIMEmojiTextView

/**
 * 定时短信列表项适配器
 */
class SmsScheduleMsgListAdapter(
    private val context: Context
) : RecyclerView.Adapter<SmsScheduleMsgListAdapter.ViewHolder>() {

    enum class Mode {
        Normal,
        Edit
    }

    enum class SmsDraftScheduleAdapterType {
        Draft,
        Schedule
    }

    /**
     * Decides how AsyncListDiffer matches rows: identity comes from n() alone, while content
     * equality compares several fields.
     */
    class ItemDiffCallback : DiffUtil.ItemCallback<SmsScheduleMessageItem>() {

        override fun areItemsTheSame(
            oldItem: SmsScheduleMessageItem,
            newItem: SmsScheduleMessageItem
        ): Boolean {
            // Rows with equal n() count as the same item, so a changed n() produces a remove plus
            // an insert rather than a rebind.
            return StringUtils.isSame(oldItem.n(), newItem.n())
        }

        override fun areContentsTheSame(
            oldItem: SmsScheduleMessageItem,
            newItem: SmsScheduleMessageItem
        ): Boolean {
            // Only the size of i() is compared, so swapping one image list for another of the same
            // length counts as unchanged and the row is not rebound; a change in any of the other
            // fields triggers a bind.
            return StringUtils.isEqual(oldItem.u(), newItem.u())
                    && oldItem.i().size == newItem.i().size
                    && oldItem.m() == newItem.m()
                    && oldItem.s() == newItem.s()
                    && oldItem.r() == newItem.r()
                    && StringUtils.isEqual(oldItem.d(), newItem.d())
        }
    }

    /**
     * Callbacks raised from ViewHolder.bindClickListeners; the long-click result tells Android
     * whether the press was consumed.
     */
    interface ItemActionListener {

        fun onItemClick(item: SmsScheduleMessageItem)

        fun onItemLongClick(item: SmsScheduleMessageItem): Boolean

        fun onItemsSwapped(
            fromPosition: Int,
            toPosition: Int
        )
    }

    private var mode: Mode = Mode.Normal

    private var listener: ItemActionListener? = null

    private var items: List<SmsScheduleMessageItem> = arrayListOf()

    private val diffCallback = ItemDiffCallback()

    /**
     * The differ is given this adapter so it sends the insert, remove, move and change
     * notifications it computes straight to it.
     */
    private val differ = AsyncListDiffer(this, diffCallback)

    fun submitList(list: List<SmsScheduleMessageItem>?) {
        // toList copies the incoming list so that later changes by the caller cannot alter the
        // list the differ compares against; passing null clears all rows.
        differ.submitList(list?.toList())
    }

    /**
     * Only holders created after this call see the new listener, because onCreateViewHolder passes
     * the current value into each ViewHolder.
     */
    fun setListener(listener: ItemActionListener?) {
        this.listener = listener
    }

    class ViewHolder(
        view: View,
        val listener: ItemActionListener?
    ) : RecyclerView.ViewHolder(view) {

        val layout = view.findViewById<ConstraintLayout>(R.id.layout)

        val avatarView = view.findViewById<AvatarView?>(R.id.avatarView)

        val titleView = view.findViewById<TextView?>(R.id.tv_title)

        val briefView = view.findViewById<TextView?>(R.id.tv_brief)

        val yourTimeView = view.findViewById<TextView?>(R.id.tv_your_time)

        val extraInfoView = view.findViewById<ZmIMEmojiTextView?>(R.id.tv_extra_info)

        val imageLayout = view.findViewById<LinearLayout?>(R.id.layout_image)

        val imageTextView = view.findViewById<TextView?>(R.id.tv_image)

        val errorView = view.findViewById<TextView?>(R.id.tv_error_info)

        val showDialogButton = view.findViewById<ImageButton?>(R.id.showDialog)

        /**
         * A null item returns at once and leaves the views as they were from the holder's previous
         * binding.
         */
        fun bind(item: SmsScheduleMessageItem?) {
            item ?: return

            // 设置头像
            SmsMessageUtil.displayContactAvatarView(avatarView, null, item)

            // 设置名字或号码
            titleView?.text = item.d()

            val context = itemView.context

            // 设置“接收方时间”
            briefView?.text = context?.getString(
                R.string.zm_sip_sms_schedule_msg_list_item_receiver_time_647297,
                SmsMessageUtil.formatMessageTime(
                    context,
                    SmsMessageUtil.toCurrentEST(item.r()!!, item.s()),
                    false,
                    false,
                    true
                )
            )?:""
            // Visibility follows the text just set, so a missing context yields an empty string
            // and hides the line.
            briefView?.visibility = if (briefView?.text.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }

            // 设置“我的时间”
            yourTimeView?.text = context?.let {
                val calendar = Calendar.getInstance()
                calendar.timeZone = TimeZone.getDefault()
                calendar.timeInMillis = item.s()
                it.getString(
                    R.string.zm_sip_sms_schedule_msg_list_item_your_time_647297,
                    SmsMessageUtil.formatMessageTime(
                        it,
                        item.s(),
                        false,
                        true,
                        true
                    )
                )
            }?:""
            yourTimeView?.visibility = if (yourTimeView?.text.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }

            // 设置相关附加信息，包括正文和图片等
            extraInfoView?.text = item.u()?.let { StringUtils.normalize(it) } ?: ""
            // With no images the body may use two lines; with one or more images it shrinks to one
            // line and the image row is shown.
            if (item.i().size == 0) {
                extraInfoView?.maxLines = 2
                imageLayout?.visibility = View.GONE
            } else {
                extraInfoView?.maxLines = 1
                imageLayout?.visibility = View.VISIBLE

                // “图片”部分，如果图片数量大于1，那么展示带数量的复数文案，
                // 如果只有一张图片，那么展示单张图片的文案
                val imageCount = item.i().size
                // For example, three images use the plural resource with 3 as both quantity and
                // format argument, while exactly one image uses the fixed singular string.
                if (item.i().size > 1) {
                    imageTextView?.text = context?.resources?.getQuantityString(
                        R.plurals.zm_draft_tab_image_426252,
                        imageCount,
                        imageCount
                    ) ?: ""
                } else {
                    imageTextView?.text = context?.resources?.getString(
                        R.string.zm_sip_sms_schedule_msg_list_item_image_647297
                    )
                }
            }
            // Checked after the image branch, so a row with images but no body text hides the body
            // view while still showing the image row.
            extraInfoView?.visibility = if (StringUtils.isEmpty(extraInfoView?.text)) {
                View.GONE
            } else {
                View.VISIBLE
            }

            // 错误信息，7613 表示因限制而失败
            val errorText = if (item.m() == 7613) {
                context?.getString(R.string.zm_sip_sms_schedule_msg_error_due_to_restrict_647297)
            } else if (item.m() != 0) {
                context?.getString(
                    R.string.zm_sip_sms_schedule_msg_error_647297,
                    item.m()
                )
            } else {
                ""
            }
            errorView?.let {
                it.text = errorText

                it.visibility = if (errorText.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }

            // The dialog button is made visible on every bound row.
            showDialogButton?.visibility = View.VISIBLE

            bindClickListeners(item)
        }

        /**
         * Listeners are set again on each bind, so a recycled holder reports the item it currently
         * shows rather than an earlier one.
         */
        private fun bindClickListeners(item: SmsScheduleMessageItem) {
            layout?.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(view: View): Boolean {
                    return listener?.onItemLongClick(item) ?: false
                }
            })
            layout?.setOnClickListener { listener?.onItemClick(item) }
            // The dialog button reuses onItemLongClick, so tapping it has the same effect as a
            // long press on the row; the Boolean it returns is ignored here.
            showDialogButton?.setOnClickListener { listener?.onItemLongClick(item) }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // attachToRoot is false so that RecyclerView, not the inflater, adds the row to parent,
        // while parent still supplies the layout params.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.zm_pbx_sms_schedule_msg_list_item,
            parent,
            false
        )
        return ViewHolder(view, listener)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        // getOrNull guards against a position outside the differ's current list; in that case the
        // holder is left unbound.
        differ.currentList.getOrNull(position)?.let {
            holder.bind(it)
        }
    }

    /**
     * Counts differ.currentList, the same list onBindViewHolder reads, so the count and the bound
     * positions agree after each diff.
     */
    override fun getItemCount(): Int = differ.currentList.size

    private fun onBindItem(
        holder: ViewHolder,
        item: SmsScheduleMessageItem
    ) {
    }
}
