/*
 * Banner view that announces either one scheduled message or how many scheduled messages a session
 * has, with a button leading to them. update chooses the single-message form when a message id is
 * given and the session form otherwise. Each form reads the message manager, fills the text and
 * button label, and hides the banner when nothing is found. A button click opens the editor when a
 * message id is held and the session list otherwise, and every visibility change is reported to an
 * optional listener.
 */
package com.belrozo.videobox.view.sip.sms

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.belrozo.videobox.sip.server.CmmSIPMessageManager

import us.zoom.proguard.Logger2
import us.zoom.proguard.StringUtils
import us.zoom.proguard.TimeFormatUtils
import us.zoom.videomeetings.R

class SmsScheduledMessageBannerView : ConstraintLayout {

    companion object {
        private const val TAG = "SmsScheduledMessageBannerView"
    }


    /**
     * Called from setVisibility, so it hears every show and hide, including the hides done by the
     * show methods.
     */
    private var visibilityListener: VisibilityChangeListener? = null
    private var contentView: TextView? = null
    private var closeView: ImageView? = null
    private var viewScheduleButton: Button? = null

    // session_id
    private var sessionId: String? = null

    // current scheduleId
    private var scheduleId: String? = null

    /**
     * No shown code reads or writes this flag.
     */
    private var isMultiSession = false

    // sms message ui listener
    private var listener: BannerListener? = null

    // has scheduled message
    private var hasScheduledMessage = false

    // scheduled message id
    private var scheduledMessageId: String? = ""

    interface BannerListener {
        fun onViewSessionMessages(sessionId: String?)
        fun onEditScheduledMessage(scheduledMessageId: String?)
    }

    constructor(context: Context) : super(context) {
        // All three constructors inflate the same layout and wire the same click handler.
        View.inflate(context, R.layout.sms_scheduled_message_banner_view, this)
        contentView = findViewById(R.id.content_textview)
        closeView = findViewById(R.id.close_imageview)
        viewScheduleButton = findViewById(R.id.btn_view_schedule_msg)
        // The choice is made at click time, so it follows whichever show method ran last.
        viewScheduleButton?.setOnClickListener {
            if (StringUtils.isEmpty(scheduleId)) {
                listener?.onViewSessionMessages(sessionId)
            } else {
                listener?.onEditScheduledMessage(scheduleId)
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.sms_scheduled_message_banner_view, this)
        contentView = findViewById(R.id.content_textview)
        closeView = findViewById(R.id.close_imageview)
        viewScheduleButton = findViewById(R.id.btn_view_schedule_msg)
        viewScheduleButton?.setOnClickListener {
            if (StringUtils.isEmpty(scheduleId)) {
                listener?.onViewSessionMessages(sessionId)
            } else {
                listener?.onEditScheduledMessage(scheduleId)
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        View.inflate(context, R.layout.sms_scheduled_message_banner_view, this)
        contentView = findViewById(R.id.content_textview)
        closeView = findViewById(R.id.close_imageview)
        viewScheduleButton = findViewById(R.id.btn_view_schedule_msg)
        viewScheduleButton?.setOnClickListener {
            if (StringUtils.isEmpty(scheduleId)) {
                listener?.onViewSessionMessages(sessionId)
            } else {
                listener?.onEditScheduledMessage(scheduleId)
            }
        }
    }

    /**
     * A non-empty message id wins; the session id is used only when no message id is given.
     */
    fun update(sessionId: String?, scheduledMessageId: String?) {
        if (!scheduledMessageId.isNullOrEmpty()) {
            showScheduledMessage(scheduledMessageId)
        } else {
            showSessionMessages(sessionId)
        }
    }

    private fun showScheduledMessage(scheduleId: String?) {
        if (scheduleId.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }

        // Stored before the lookup, so even when the banner is hidden a later click would still go
        // to the editor.
        this.scheduleId = scheduleId

        var hasScheduledMessage = false

        val messageProto = CmmSIPMessageManager.getInstance().getScheduleMessageById(scheduleId)
        if (messageProto != null && !messageProto.scheduleId.isNullOrEmpty()) {
            val utcTime = messageProto.scheduleUTCTime
            val location = messageProto.scheduleTimezone
            // Time displayed to contacts
            val contactTime = TimeFormatUtils.getScheduleMsgFormatDate(
                context,
                TimeFormatUtils.convertToTimezone(location, utcTime),
                false,
                false,
                true
            )
            // The time displayed to me
            val userMyselfTime = TimeFormatUtils.getScheduleMsgFormatDate(context, utcTime, false, true, true)
            Logger2.e(TAG, "contactTime: %s, userMyselfTime: %s", contactTime, userMyselfTime)
            val message = context.getString(
                R.string.zm_sip_sms_schedule_msg_view_one_647297,
                contactTime,
                userMyselfTime
            )
            contentView?.text = message
            viewScheduleButton?.text =
                context.getString(R.string.zm_scheduled_message_menu_edit_scheduled_time_479453)
            // Only a found message with a non-empty id makes the banner visible.
            hasScheduledMessage = true
        }

        if (!hasScheduledMessage) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
        }
    }

    private fun setScheduledState(hasScheduledMessage: Boolean, scheduledMessageId: String?) {
        this.hasScheduledMessage = hasScheduledMessage
        // Keeps the id only while a message exists, otherwise it is stored as an empty string.
        this.scheduledMessageId = if (!hasScheduledMessage) "" else scheduledMessageId
    }

    /**
     * ui check
     * @param sessionId
     */
    private fun showSessionMessages(sessionId: String?) {
        if (sessionId.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }

        this.sessionId = sessionId
        // Cleared so that a button click opens the session's message list instead of an old
        // message's editor.
        this.scheduleId = null
        var message: String? = null

        // Asks with an empty cursor and a count of -1.
        val proto = CmmSIPMessageManager.getInstance().getScheduleMessagesBySession(sessionId, "", -1)
        val messages = proto?.messagesList
        if (!messages.isNullOrEmpty()) {
            if (context == null) {
                return
            }

            // Two or more messages show a count, e.g. three messages fill the count placeholder
            // with 3; exactly one shows its two formatted times, like the single-message form.
            if (messages.size >= 2) {
                message = context.getString(
                    R.string.zm_sip_sms_schedule_msg_view_more_647297,
                    messages.size
                )
            } else if (messages.size == 1) {
                val messageProto = messages.first()
                messageProto.scheduleTimeString
                val location = messageProto.scheduleTimezone
                val utcTime = messageProto.scheduleUTCTime
                // Time displayed to contacts
                val contactTime = TimeFormatUtils.getScheduleMsgFormatDate(
                    context,
                    TimeFormatUtils.convertToTimezone(location, utcTime),
                    false,
                    false,
                    true
                )
                // The time displayed to me
                val userMyselfTime = TimeFormatUtils.getScheduleMsgFormatDate(context, utcTime, false, true, true)
                Logger2.e(TAG, "contactTime: %s, userMyselfTime: %s", contactTime, userMyselfTime)
                message = context.getString(
                    R.string.zm_sip_sms_schedule_msg_view_one_647297,
                    contactTime,
                    userMyselfTime
                )
            } else {
                visibility = View.GONE
                return
            }

            contentView?.text = message
            // The same text is set as the content description, so accessibility services read the
            // message.
            contentView?.contentDescription = message

            // The session form labels the button for viewing scheduled messages, while the
            // single-message form labels it for editing the scheduled time.
            viewScheduleButton?.text =
                context.getString(R.string.zm_sip_sms_schedule_msg_view_scheduled_msg_647297)
        } else {
            visibility = View.GONE
            return
        }
        // Reached only when a message text was built.
        this.visibility = View.VISIBLE
    }

    fun setListener(listener: BannerListener) {
        this.listener = listener
    }

    fun setOnVisibilityListener(visibilityChangedListner: VisibilityChangeListener) {
        this.visibilityListener = visibilityChangedListner
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // The listener is told after the parent has applied the change.
        visibilityListener?.onVisibilityChanged(visibility, this@SmsScheduledMessageBannerView)
    }

    interface VisibilityChangeListener {
        fun onVisibilityChanged(visibility: Int, view: View)
    }
}
