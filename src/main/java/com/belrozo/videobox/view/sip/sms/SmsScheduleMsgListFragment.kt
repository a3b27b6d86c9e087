/*
 * Shows a list of scheduled SMS messages and lets the user copy, reschedule, edit, send now or
 * delete each one from a long-press menu. An SmsScheduleMsgViewModel owns the list, loading state
 * and empty state, and the fragment renders them by observing its LiveData. Callbacks from the
 * schedule-message service are forwarded into the view model, or matched against the ids this
 * fragment is tracking: pendingRequestId for send-now and delete, and scheduleId for edits and
 * updates. All listeners are registered in onViewCreated and removed in onDestroyView. The view
 * model is created in onViewCreated, before onStart posts a delayed reload and before onResume
 * reloads the list and sends any pending update.
 */
package com.belrozo.videobox.view.sip.sms

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belrozo.videobox.PBXSMSActivity
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.ptapp.PTUI
import com.belrozo.videobox.ptapp.PhoneProtos
import com.belrozo.videobox.sip.server.CmmSIPFeatureOptions
import com.belrozo.videobox.sip.server.CmmSIPMessageManager
import com.belrozo.videobox.sip.server.IDataServiceListenerUI
import com.belrozo.videobox.sip.server.IPBXModuleListenerUI
import com.belrozo.videobox.sip.server.IPBXScheduleMessageServiceEventSinkUI
import com.belrozo.videobox.view.sip.ZmPhoneToastMsgDialog
import us.zoom.libtools.utils.ZmMimeTypeUtils
import us.zoom.proguard.AppEventBus
import us.zoom.proguard.CallCapabilityUtil
import us.zoom.proguard.ConfirmDialogHelper
import us.zoom.proguard.ContextMenuDialog
import us.zoom.proguard.ContextMenuItem
import us.zoom.proguard.ErrorLogger
import us.zoom.proguard.EventTask
import us.zoom.proguard.FragmentManagerUtils
import us.zoom.proguard.ListUtils
import us.zoom.proguard.Logger2
import us.zoom.proguard.MenuAdapter
import us.zoom.proguard.PtAppEventListener
import us.zoom.proguard.ScheduleMsgEditEvent
import us.zoom.proguard.ServiceHelper
import us.zoom.proguard.StringUtils
import us.zoom.proguard.UIElement
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.fragment.BaseDialogFragment
import us.zoom.uicommon.fragment.WaitingDialog
import us.zoom.uicommon.widget.view.ZMButton
import us.zoom.videomeetings.R as ResourceIds
import us.zoom.zimmsg.module.MessengerModuleHolder

/**
 * Serves as the adapter's item-action listener and as the back button's click listener, so item
 * clicks and long presses arrive here.
 */
class SmsScheduleMsgListFragment : BaseDialogFragment(), SmsScheduleMsgListAdapter.ItemActionListener, View.OnClickListener {

    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: SmsScheduleMsgListAdapter? = null
    private var emptyLayout: LinearLayout? = null
    private var sortButton: ZMButton? = null
    private var refreshPending = false
    private var rootLayout: ConstraintLayout? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Assigned in observeViewModel during onViewCreated. Every listener and the delayed-refresh
     * message are set up after that point, so they find it already initialized.
     */
    private lateinit var scheduleViewModel: SmsScheduleMsgViewModel
    /**
     * Comes from the "sessionID" argument. When it is non-empty, the sort button is shown and the
     * list starts out scoped to this session.
     */
    private var sessionId: String? = null
    /**
     * Request id of the send-now or delete request that is in flight. While it is non-empty,
     * sendNow and deleteSchedule do nothing. A matching completion resets it to "", which lets a
     * new request start.
     */
    private var pendingRequestId: String? = null
    /**
     * Taken from the launch arguments and used once by checkNeedToRequestUpdate on the first
     * resume. It is then nulled, so later resumes do not send the same update again.
     */
    private var updateInfo: SmsScheduleMessageItem.ScheduleMessageInfo? = null
    /**
     * Schedule id of the message being edited or updated. The update-done and file-upload
     * callbacks ignore any message or index whose id differs from it.
     */
    private var scheduleId: String? = null
    private var lastPosition: Int = 0
    private var backButton: ImageButton? = null
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Both positions are -1 when there is no layout manager, so the load-more check below
            // cannot pass.
            val firstVisiblePosition = findFirstVisiblePosition()
            val lastVisiblePosition = findLastVisiblePosition()
            // Load more once the last item becomes visible.
            var space = firstVisiblePosition > 0 &&
                lastVisiblePosition + 1 == (adapter?.itemCount ?: 0)
            // Example: with 20 items and positions 12 to 19 visible, 19 + 1 == 20, so more items
            // are requested. If position 0 is visible, the list is not scrolled and nothing is
            // loaded. The request is also skipped unless the view model reports isSipIdle.
            if (space) {
                if (scheduleViewModel.isSipIdle()) {
                    scheduleViewModel.loadMoreItems()
                }
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            lastPosition = newState
        }
    }
    private val moduleListener: IPBXModuleListenerUI.IPBXModuleListenerAdapter =
        object : IPBXModuleListenerUI.IPBXModuleListenerAdapter() {
            // Only status 1 triggers a reload. The result code and all other statuses are ignored.
            override fun onZPNSLoginStatus(result: Int, status: Int) {
                if (status == 1) {
                    loadMessages()
                }
            }
        }

    private val ptListener: PtAppEventListener = object : PtAppEventListener {

        override fun onDataNetworkStatusChanged(connected: Boolean) {}

        override fun onPTAppCustomEvent(eventType: Int, data: Long) {}
        // Only event type 0 reloads the list. The status value is not examined.
        override fun onPTAppEvent(eventType: Int, status: Long) {
            if (eventType == 0) {
                loadMessages()
            }
        }
    }

    private val dataServiceListener = object : IDataServiceListenerUI.DataServiceEventListener() {
        // A null or empty option list is ignored. The fragment closes only when the changed bits
        // include 186 and feature 186 now reads as disabled.
        override fun OnPBXFeatureOptionsChanged(list: List<PhoneProtos.CmmPBXFeatureOptionBit>?) {
            if (list != null && list.isNotEmpty()) {
                val shouldClose = CallCapabilityUtil.containsOptionBit(list, 186) &&
                    !CmmSIPFeatureOptions.isFeatureEnabled(186L)
                if (shouldClose) {
                    finishFragment(false)
                }
            }
        }
    }

    /**
     * Sync, load-older and load-more results are passed to the view model unchanged. Results of
     * send, delete and update requests are first matched against the ids this fragment tracks, so
     * results of requests started elsewhere produce no dialog changes or toasts.
     */
    private val scheduleEventSink =
        object : IPBXScheduleMessageServiceEventSinkUI.ScheduleMessageListenerAdapter() {
            override fun onRequestDoneForFullSyncScheduleMessages(result: Int, requestId: String?) {
                scheduleViewModel.onLoadOlderDone(result, requestId)
            }

            override fun onRequestDoneForISyncScheduleMessages(
                result: Int,
                requestId: String?,
                messageIds: List<String>?,
                updatedMessageIds: List<String>?,
                deletedMessageIds: List<String>?
            ) {
                scheduleViewModel.onSyncDone(
                    result,
                    requestId,
                    messageIds,
                    updatedMessageIds,
                    deletedMessageIds
                )
            }

            override fun onRequestDoneForSyncOldScheduleMessages(
                result: Int,
                requestId: String?,
                messageIds: List<String>?
            ) {
                scheduleViewModel.onLoadMoreDone(result, requestId, messageIds)
            }

            override fun onRequestDoneForCreateScheduleMessage(
                result: Int,
                requestId: String?,
                messageId: String?,
                errorMessage: String?
            ) {
                // A failed create produces no toast and no list change. Only result 0 is
                // forwarded.
                if (result == 0) {
                    scheduleViewModel.onScheduleMessageCreated(messageId, errorMessage)
                }
            }

            override fun onRequestDoneForUpdateScheduleMessage(
                result: Int,
                requestId: String?,
                messageId: String?,
                errorMessage: String?
            ) {
                // A matching result ends edit tracking whether it succeeded or failed. It closes
                // the waiting dialog and shows a success or failure toast, and only a success
                // updates the list item.
                if (!StringUtils.isSameString(scheduleId, messageId)) {
                    return
                }
                dismissWaitingDialog()
                scheduleId = null
                val msgRes = if (result == 0) {
                    ResourceIds.string.zm_sip_sms_schedule_msg_update_success_647297
                } else {
                    ResourceIds.string.zm_sip_sms_schedule_msg_update_fail_647297
                }
                val msg = getActivity()?.getString(msgRes)
                if (msg != null) {
                    showToast(msg, result, "OnRequestDoneForUpdateScheduleMessage")
                }
                if (result == 0) {
                    scheduleViewModel.onScheduleMessageUpdated(messageId, errorMessage)
                }
            }

            override fun onRequestDoneForSendScheduleMessage(
                result: Int,
                requestId: String?,
                messageId: String?,
                errorMessage: String?
            ) {
                // Matching on the request id lets unrelated send results pass without touching the
                // waiting dialog. Resetting the id to "" re-enables sendNow and deleteSchedule.
                if (!StringUtils.isSameString(pendingRequestId, requestId)) {
                    return
                }
                pendingRequestId = ""
                dismissWaitingDialog()
                val msgRes = if (result == 0) {
                    ResourceIds.string.zm_sip_sms_schedule_msg_send_success_647297
                } else {
                    ResourceIds.string.zm_sip_sms_schedule_msg_send_fail_647297
                }
                val msg = getActivity()?.getString(msgRes)
                if (msg != null) {
                    showToast(msg, result, "OnRequestDoneForSendScheduleMessage")
                }
            }

            override fun onRequestDoneForDeleteScheduleMessages(
                result: Int,
                requestId: String?,
                messageIds: List<String>?
            ) {
                // Deleted items leave the list only on result 0. A failure leaves the list as it
                // is and shows only the failure toast.
                if (!StringUtils.isSameString(pendingRequestId, requestId)) {
                    return
                }
                pendingRequestId = ""
                dismissWaitingDialog()
                val msgRes = if (result == 0) {
                    ResourceIds.string.zm_sip_sms_schedule_msg_delete_success_647297
                } else {
                    ResourceIds.string.zm_sip_sms_schedule_msg_delete_fail_647297
                }
                val msg = getActivity()?.getString(msgRes)
                if (msg != null) {
                    showToast(msg, result, "OnRequestDoneForDeleteScheduleMessages")
                }
                if (result == 0) {
                    scheduleViewModel.onScheduleMessagesDeleted(messageIds)
                }
            }

            // These push notifications are not tied to a request from this fragment, so they go
            // straight to the view model without any id check.
            override fun onScheduleMessagesDeleted(messageIds: List<String>?) {
                scheduleViewModel.onScheduleMessagesDeleted(messageIds)
            }

            override fun onScheduleMessageUpdated(
                messageId: String?,
                scheduleId: String?
            ) {
                scheduleViewModel.onScheduleMessageUpdated(messageId, scheduleId)
            }

            override fun onScheduleMessageCreated(
                messageId: String?,
                scheduleId: String?
            ) {
                scheduleViewModel.onScheduleMessageCreated(messageId, scheduleId)
            }

            // A timeout counts as a failed update. Tracking is cleared and the failure toast is
            // shown with code -1.
            override fun onScheduleFileTransferUploadTimeout(
                index: PhoneProtos.WebFileIndex
            ) {
                // A null schedule id only matches when no edit is tracked.
                if (!StringUtils.isSameString(scheduleId, index?.getScheduleId())) {
                    return
                }
                scheduleId = null
                dismissWaitingDialog()
                val msg = getActivity()?.getString(
                    ResourceIds.string.zm_sip_sms_schedule_msg_update_fail_647297
                )
                if (msg != null) {
                    showToast(msg, -1, "OnScheduleFileTransferUploadTimeout")
                }
            }

            override fun onScheduleFileTransferUploaded(
                index: PhoneProtos.WebFileIndex,
                result: Int
            ) {
                if (!StringUtils.isSameString(scheduleId, index?.getScheduleId())) {
                    return
                }
                // On a successful upload, scheduleId and the waiting dialog are kept, so the later
                // update-done callback can still match and finish the flow.
                if (result != 0) {
                    scheduleId = null
                    dismissWaitingDialog()
                    val msg = getActivity()?.getString(
                        ResourceIds.string.zm_sip_sms_schedule_msg_update_fail_647297
                    )
                    if (msg != null) {
                        showToast(msg, result, "OnRequestDoneForUpdateScheduleMessage")
                    }
                }
            }
        }

    /**
     * Runs on the main looper, so the reload happens on the UI thread. Only MSG_UPDATE_LIST is
     * acted on, and onDestroyView clears any queued messages.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == MSG_UPDATE_LIST) {
                loadMessages()
            }
        }
    }

    /**
     * Returning true consumes the long press after the item menu opens.
     */
    override fun onItemLongClick(item: SmsScheduleMessageItem): Boolean {
        showItemMenu(item)
        return true
    }

    override fun onItemsSwapped(fromIndex: Int, toIndex: Int) {
    }

    /**
     * A plain tap goes straight to message editing, with no menu.
     */
    override fun onItemClick(item: SmsScheduleMessageItem) {
        editMessage(item)
    }

    /**
     * A null item or null text returns silently. A toast reports the result with code 0 for a
     * successful copy and -1 for a failed one.
     */
    private fun copyText(item: SmsScheduleMessageItem?) {
        if (!isAdded) {
            return
        }
        val label = item?.getText() ?: return
        val context = getContext()
        if (ZmMimeTypeUtils.copyText(context, COPY_LABEL, label, null, null, false)) {
            showToast(
                getString(ResourceIds.string.zm_sip_sms_schedule_msg_copy_success_647297),
                0,
                "copyText"
            )
        } else {
            showToast(
                getString(ResourceIds.string.zm_sip_sms_schedule_msg_copy_fail_647297),
                -1,
                "copyText"
            )
        }
    }

    /**
     * If the manager returns a null or empty request id, nothing was started: a failure toast is
     * shown and pendingRequestId stays empty. Otherwise the waiting dialog stays up until
     * onRequestDoneForDeleteScheduleMessages matches the id.
     */
    private fun deleteSchedule(item: SmsScheduleMessageItem?) {
        if (!isAdded) {
            return
        }
        if (!pendingRequestId.isNullOrEmpty()) {
            return
        }
        val scheduleId = item?.getScheduleId()
        val ids = if (scheduleId != null) {
            listOf(scheduleId)
        } else emptyList()
        pendingRequestId = CmmSIPMessageManager.getInstance().deleteScheduleMessages(ids)
        if (pendingRequestId.isNullOrEmpty()) {
            showToast(
                getString(ResourceIds.string.zm_sip_sms_schedule_msg_delete_fail_647297),
                -1,
                "sendNowSchedule"
            )
        } else {
            showWaitingDialog()
        }
    }

    /**
     * scheduleId is recorded before the editor opens, so the later update and upload callbacks
     * recognise this message. Items without a schedule id are ignored.
     */
    private fun editScheduleTime(item: SmsScheduleMessageItem?) {
        if (!isAdded) {
            return
        }
        val info = SmsScheduleMessageItem.toScheduleMessageInfo(item)
        if (info == null || info.getScheduleId().isNullOrEmpty()) {
            return
        }
        scheduleId = info.getScheduleId()
        getActivity()?.let { activity ->
            ScheduleEditor.show(activity, info)
        }
    }

    /**
     * Requires a ZMActivity host because of the casts below. If the item's session exists, the SMS
     * screen opens on that session; otherwise it opens with the item's to-numbers and from-number.
     * A ScheduleMsgEditEvent carrying the schedule id is posted, and then this fragment closes.
     */
    private fun editMessage(item: SmsScheduleMessageItem?) {
        if (!isAdded) {
            return
        }
        val id = item?.getScheduleId() ?: return
        if (id.isEmpty()) {
            return
        }
        if (getActivity() !is ZMActivity) {
            return
        }
        scheduleId = item.getScheduleId()
        // The Pair passed to either screen holds the item's schedule id and a value derived from
        // this fragment's sessionId.
        val session = CmmSIPMessageManager.getInstance().getSessionById(item.getSessionId())
        val sessionId2 = StringUtils.isEmptyOrNull(sessionId)
        if (session != null) {
            PBXSMSActivity.showAsSessionWithScheduleMsg(
                getActivity() as ZMActivity,
                item.getSessionId(),
                Pair(item.getScheduleId(), sessionId2)
            )
        } else {
            PBXSMSActivity.showAsToNumbersAndFromNumber(
                getActivity() as ZMActivity,
                ListUtils.toArrayList(item.getToNumbers()),
                item.getFromContact()?.getPhoneNumber(),
                false,
                Pair(item.getScheduleId(), sessionId2)
            )
        }
        val event = ScheduleMsgEditEvent()
        event.setScheduleId(item.getScheduleId())
        AppEventBus.getInstance().post(event)
        finishFragment(false)
    }

    /**
     * Same guard and flow as deleteSchedule. The request id returned here is later matched in
     * onRequestDoneForSendScheduleMessage.
     */
    private fun sendNow(item: SmsScheduleMessageItem?) {
        if (!isAdded) {
            return
        }
        if (!pendingRequestId.isNullOrEmpty()) {
            return
        }
        pendingRequestId = CmmSIPMessageManager.getInstance().sendScheduleMessageNow(item?.getScheduleId())
        if (pendingRequestId.isNullOrEmpty()) {
            showToast(
                getString(ResourceIds.string.zm_sip_sms_schedule_msg_send_fail_647297),
                -1,
                "sendNowSchedule"
            )
        } else {
            showWaitingDialog()
        }
    }

    /**
     * The adapter is created here, before any view exists, so it lives across view recreation and
     * onViewCreated only needs to attach it.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        adapter = SmsScheduleMsgListAdapter(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            ResourceIds.layout.zm_pbx_sms_fragment_schedule_msg_list,
            container,
            false
        )
    }

    /**
     * Undoes each registration made in onViewCreated. Removing handler messages stops a queued
     * delayed reload from running after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        recyclerView?.setAdapter(null)
        AppEventBus.getInstance().unregister(this)
        CmmSIPMessageManager.getInstance().removeScheduleMessageListener(scheduleEventSink)
        ServiceHelper.getService(IDataServiceListenerUI.Companion)
            .removeListener(dataServiceListener)
        IPBXModuleListenerUI.instance
            .removeListener(moduleListener)
        PTUI.getInstance().removePTUIListener(ptListener)
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Every resume re-applies sessionId and reloads from the view model, and then sends the
     * launch-time update, if any, exactly once.
     */
    override fun onResume() {
        super.onResume()
        refreshSessionData()
        checkNeedToRequestUpdate()
    }

    /**
     * Queues a reload 1500 ms after start. If one is already queued, no second one is added.
     */
    override fun onStart() {
        super.onStart()
        scheduleDelayedRefresh()
    }

    /**
     * observeViewModel runs before the listeners are registered, so any callback that fires right
     * away already finds scheduleViewModel set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        backButton = view.findViewById(ResourceIds.id.btnBack)
        swipeRefreshLayout = view.findViewById(ResourceIds.id.swipe_refresh_layout)
        recyclerView = view.findViewById(ResourceIds.id.recyclerview)
        emptyLayout = view.findViewById(ResourceIds.id.empty_layout)
        sortButton = view.findViewById(ResourceIds.id.sort_button)
        layoutManager = LinearLayoutManager(getActivity())
        recyclerView?.setAdapter(adapter)
        recyclerView?.setLayoutManager(layoutManager)
        recyclerView?.addOnScrollListener(scrollListener)
        adapter?.setListener(this)
        backButton?.setOnClickListener(this)
        sessionId = arguments?.getString("sessionID")
        updateInfo = arguments?.getSerializable(KEY_UPDATE_INFO) as? SmsScheduleMessageItem.ScheduleMessageInfo
        observeViewModel()
        updateEmptyState()
        AppEventBus.getInstance().register(this)
        CmmSIPMessageManager.getInstance().addScheduleMessageListener(scheduleEventSink)
        ServiceHelper.getService(IDataServiceListenerUI.Companion)
            .addListener(dataServiceListener)
        IPBXModuleListenerUI.instance
            .addListener(moduleListener)
        PTUI.getInstance().addPTUIListener(ptListener)
    }

    /**
     * The menu appears only for items that have a schedule id. Copy is added only when the item
     * has text, and delete uses the destructive colour. Each entry carries an ACTION_ constant as
     * its action id.
     */
    private fun showItemMenu(item: SmsScheduleMessageItem?) {
        if (!isAdded) {
            return
        }
        if (item != null) {
            val scheduleID = item.getScheduleId()
            if (!scheduleID.isNullOrEmpty()) {
                val context = context ?: return
                val menuAdapter = MenuAdapter<ContextMenuItem>(requireContext(), MessengerModuleHolder.getMessengerInst())
                if (!item.getText().isNullOrEmpty()) {
                    menuAdapter.add(
                        ContextMenuItem(
                            ACTION_COPY,
                            getString(ResourceIds.string.zm_mm_lbl_copy_message),
                            androidx.core.content.ContextCompat.getColor(
                                requireContext(),
                                ResourceIds.color.zm_v2_txt_primary
                            ),
                            ResourceIds.drawable.zm_menu_icon_copy
                        )
                    )
                }
                menuAdapter.add(
                    ContextMenuItem(
                        ACTION_EDIT_TIME,
                        getString(ResourceIds.string.zm_scheduled_message_menu_edit_scheduled_time_479453),
                        androidx.core.content.ContextCompat.getColor(
                            requireContext(),
                            ResourceIds.color.zm_v2_txt_primary
                        ),
                        ResourceIds.drawable.zm_schedule_menu_edit_time
                    )
                )
                menuAdapter.add(
                    ContextMenuItem(
                        ACTION_EDIT_MESSAGE,
                        getString(ResourceIds.string.zm_scheduled_message_menu_edit_message_479453),
                        androidx.core.content.ContextCompat.getColor(
                            requireContext(),
                            ResourceIds.color.zm_v2_txt_primary
                        ),
                        ResourceIds.drawable.zm_schedule_menu_edit_message
                    )
                )
                menuAdapter.add(
                    ContextMenuItem(
                        ACTION_SEND_NOW,
                        getString(ResourceIds.string.zm_scheduled_message_menu_send_now_479453),
                        androidx.core.content.ContextCompat.getColor(
                            requireContext(),
                            ResourceIds.color.zm_v2_txt_primary
                        ),
                        ResourceIds.drawable.zm_schedule_menu_send_now
                    )
                )
                menuAdapter.add(
                    ContextMenuItem(
                        ACTION_DELETE,
                        getString(ResourceIds.string.zm_scheduled_message_menu_delete_schedule_479453),
                        androidx.core.content.ContextCompat.getColor(
                            requireContext(),
                            ResourceIds.color.zm_v2_txt_desctructive
                        ),
                        ResourceIds.drawable.zm_schedule_menu_delete
                    )
                )
                ContextMenuDialog.builder(context)
                    .setAdapter(menuAdapter) { _, position ->
                        onMenuItemClick(menuAdapter, item, position)
                    }
                    .build()
                    .show(getFragmentManagerByType(1))
            }
        }
    }

    /**
     * The action is read from the menu item, not from the position, because the optional copy
     * entry shifts positions. For example, without text, position 0 is edit time (action 1). A
     * missing item maps to -1, which matches no branch.
     */
    private fun onMenuItemClick(
        menuAdapter: MenuAdapter<ContextMenuItem>,
        item: SmsScheduleMessageItem?,
        position: Int
    ) {
        val menuItem = menuAdapter.getItem(position) as ContextMenuItem?
        val action = menuItem?.action ?: -1
        when (action) {
            ACTION_COPY -> copyText(item)
            ACTION_EDIT_TIME -> editScheduleTime(item)
            ACTION_EDIT_MESSAGE -> editMessage(item)
            ACTION_SEND_NOW -> sendNow(item)
            // Delete first asks for confirmation on the front activity. deleteSchedule runs only
            // from the positive button.
            ACTION_DELETE -> ConfirmDialogHelper.show(
                ZMActivity.getFrontActivity(),
                null,
                getString(ResourceIds.string.zm_sip_sms_schedule_msg_delete_dialog_content_647297),
                ResourceIds.string.zm_scheduled_message_delete_schedule_button_479453,
                ResourceIds.string.zm_scheduled_message_delete_schedule_cancel_button_479453,
                DialogInterface.OnClickListener { _, _ -> deleteSchedule(item) }
            )
        }
    }

    @B5.g_2
    fun onMessageEvent(event: ScheduleMsgEditEvent) {
    }

    /**
     * The toast is queued as an event task rather than shown directly. Nothing is queued when the
     * fragment is detached or the text is null or empty.
     */
    private fun showToast(toast: String?, reason: Int, action: String) {
        if (!isAdded) {
            return
        }
        if (toast.isNullOrEmpty()) {
            return
        }
        getEventTaskManager()?.push(ShowToastTask(action, toast, reason, this))
    }

    /**
     * Looks up the dialog by the same "WaitingDialog" tag that showWaitingDialog uses.
     * dismissAllowingStateLoss keeps this from throwing when a callback arrives after state is
     * saved. Returns whether a dialog was found.
     */
    private fun dismissWaitingDialog(): Boolean {
        val fm = FragmentManagerUtils.getFragmentManager(this) ?: return false
        val fragment = fm.findFragmentByTag("WaitingDialog")
        return if (fragment is BaseDialogFragment) {
            fragment.dismissAllowingStateLoss()
            true
        } else false
    }

    /**
     * Returns -1 when no layout manager is set.
     */
    private fun findFirstVisiblePosition(): Int {
        return layoutManager?.findFirstVisibleItemPosition() ?: -1
    }

    private fun findLastVisiblePosition(): Int {
        return layoutManager?.findLastVisibleItemPosition() ?: -1
    }

    /**
     * The sort menu's item ids are SoftType values: Current is added first and All second.
     */
    private fun showSortMenu() {
        val context = getActivity() ?: return
        val menuAdapter = MenuAdapter<ContextMenuItem>(requireContext(), MessengerModuleHolder.getMessengerInst())
        menuAdapter.add(
            ContextMenuItem(
                SmsScheduleMsgViewModel.SoftType.Current.value,
                getString(ResourceIds.string.zm_sip_sms_schedule_msg_list_siwtch_current_session_new_647297)
            )
        )
        menuAdapter.add(
            ContextMenuItem(
                SmsScheduleMsgViewModel.SoftType.All.value,
                getString(ResourceIds.string.zm_sip_sms_schedule_msg_list_siwtch_all_session_647297)
            )
        )
        ContextMenuDialog
            .builder(context)
            .setAdapter(menuAdapter) { _, position -> onSortMenuItemClick(position) }
            .build()
            .show(getFragmentManagerByType(1))
    }

    /**
     * The clicked position is converted with SoftType.fromValue, so the order in showSortMenu must
     * keep each item's position equal to its SoftType value. All reloads with "" for every
     * session; Current reloads with this fragment's sessionId.
     */
    private fun onSortMenuItemClick(position: Int) {
        when (SmsScheduleMsgViewModel.SoftType.fromValue(position)) {
            SmsScheduleMsgViewModel.SoftType.All -> {
                sortButton?.setText(getString(ResourceIds.string.zm_sip_sms_schedule_msg_list_siwtch_all_session_647297))
                scheduleViewModel.setSessionIdAndReload("")
            }
            SmsScheduleMsgViewModel.SoftType.Current -> {
                sortButton?.setText(getString(ResourceIds.string.zm_sip_sms_schedule_msg_list_siwtch_current_session_new_647297))
                scheduleViewModel.setSessionIdAndReload(sessionId)
            }
            else -> {
            }
        }
    }

    /**
     * The hasMessages check keeps repeated onStart calls from stacking several reloads.
     */
    private fun scheduleDelayedRefresh() {
        if (handler.hasMessages(MSG_UPDATE_LIST)) {
            return
        }
        handler.sendEmptyMessageDelayed(MSG_UPDATE_LIST, UPDATE_DELAY_MS)
    }

    /**
     * Does nothing once the fragment is detached, so late listener callbacks cannot reach the view
     * model after removal.
     */
    private fun loadMessages() {
        if (!isAdded) {
            return
        }
        scheduleViewModel.requestSyncNewScheduleMessages(false, 0)
    }

    /**
     * Besides setting the empty view's description, this shows the sort button and labels it
     * "current session" only when a sessionId was given. It also wires the sort menu and
     * pull-to-refresh.
     */
    private fun updateEmptyState() {
        emptyLayout?.setContentDescription(
            getString(ResourceIds.string.zm_scheduled_message_empty_title_479453) +
                "\n" +
                getString(ResourceIds.string.zm_sip_sms_schedule_msg_list_empty_hint_647297)
        )
        val required = !sessionId.isNullOrEmpty()
        sortButton?.setVisibility(if (required) View.VISIBLE else View.GONE)
        sortButton?.setText(
            getString(
                if (required)
                    ResourceIds.string.zm_sip_sms_schedule_msg_list_siwtch_current_session_new_647297
                else
                    ResourceIds.string.zm_sip_sms_schedule_msg_list_siwtch_all_session_647297
            )
        )
        sortButton?.setOnClickListener { showSortMenu() }
        swipeRefreshLayout?.setOnRefreshListener { scheduleViewModel.onPullDownToRefresh() }
    }

    /**
     * The view model is scoped to the fragment, so it outlives view recreation. The observers are
     * bound to viewLifecycleOwner and go away with the view. The empty flag toggles between the
     * empty layout and the list, and the loading flag drives the refresh spinner.
     */
    private fun observeViewModel() {
        scheduleViewModel = ViewModelProvider(this).get(SmsScheduleMsgViewModel::class.java)
        scheduleViewModel.itemsLiveData.observe(viewLifecycleOwner) { list ->
            Logger2.e(
                LOG_TAG,
                "SmsScheduleMsgViewModel scheduleListLiveData item size: %d",
                list.size
            )
            adapter?.submitList(list)
        }
        scheduleViewModel.emptyLiveData.observe(viewLifecycleOwner) { isEmpty ->
            if (isEmpty) {
                emptyLayout?.setVisibility(View.VISIBLE)
                swipeRefreshLayout?.setVisibility(View.GONE)
            } else {
                emptyLayout?.setVisibility(View.GONE)
                swipeRefreshLayout?.setVisibility(View.VISIBLE)
            }
        }
        scheduleViewModel.loadingLiveData.observe(viewLifecycleOwner) { isLoading ->
            swipeRefreshLayout?.setRefreshing(isLoading)
        }
    }

    /**
     * Re-applies the fragment's sessionId, so a scope chosen from the sort menu is reset on each
     * resume.
     */
    private fun refreshSessionData() {
        scheduleViewModel.setSessionId(sessionId)
        scheduleViewModel.reloadItems()
    }

    /**
     * The dialog is cancelable, but dismissing it does not clear pendingRequestId or scheduleId.
     */
    private fun showWaitingDialog() {
        val fm = FragmentManagerUtils.getFragmentManager(this) ?: return
        val dialog = WaitingDialog.newInstance(ResourceIds.string.zm_msg_waiting)
        dialog.setCancelable(true)
        dialog.show(fm, "WaitingDialog")
    }

    /**
     * scheduleId is set only when a request id comes back, so the later update-done callback can
     * match it. updateInfo is cleared on both paths. For example, an empty request id shows a
     * failure toast with code -1 and tracks nothing.
     */
    private fun checkNeedToRequestUpdate() {
        if (!isAdded) {
            return
        }
        if (updateInfo == null) {
            return
        }
        if (updateInfo?.getScheduleId().isNullOrEmpty()) {
            return
        }
        val requestId = CmmSIPMessageManager.getInstance().updateScheduleMessage(updateInfo)
        if (requestId.isNullOrEmpty()) {
            showToast(
                getString(ResourceIds.string.zm_sip_sms_schedule_msg_update_fail_647297),
                -1,
                "checkNeedToRequestUpdate"
            )
        } else {
            showWaitingDialog()
            scheduleId = updateInfo!!.getScheduleId()
        }
        updateInfo = null
    }

    /**
     * Only the back button is handled; it closes the fragment.
     */
    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        if (v.getId() == ResourceIds.id.btnBack) {
            finishFragment(false)
        }
    }

    /**
     * Shows the message in a toast-style dialog on the fragment's activity when the event task
     * manager runs it. If it runs against any other UI element, it only logs the tag.
     */
    class ShowToastTask(
        private val tag: String,
        private val message: String,
        private val code: Int,
        private val fragment: SmsScheduleMsgListFragment
    ) : EventTask(tag) {
        override fun run(ui: UIElement) {
            if (ui is SmsScheduleMsgListFragment) {
                val dialog = ZmPhoneToastMsgDialog.newInstance(message, code, true, false)
                val context = fragment.activity
                dialog.show(
                    context?.getSupportFragmentManager(),
                    SmsScheduleMsgListFragment::class.java.getName()
                )
            } else {
                ErrorLogger.log("SmsScheduleMsgListFragment $tag")
            }
        }
    }

    /**
     * ACTION_ constants are item-menu action ids, not positions. MSG_UPDATE_LIST and
     * UPDATE_DELAY_MS set up the delayed reload queued on start.
     */
    companion object {
        private const val LOG_TAG = "SmsScheduleMsgListFragment"
        const val COPY_LABEL = "smsScheduleMessageCopyLabel"
        private const val KEY_UPDATE_INFO = "smsScheduleMessageUpdateInfo"
        private const val UPDATE_DELAY_MS = 1500L
        private const val MSG_UPDATE_LIST = 1001
        private const val ACTION_COPY = 0
        private const val ACTION_EDIT_TIME = 1
        private const val ACTION_EDIT_MESSAGE = 2
        private const val ACTION_SEND_NOW = 3
        private const val ACTION_DELETE = 4

        // Positive button of the delete-schedule confirm dialog (DialogActionListener id 7).
        @JvmStatic
        fun D5(fragment: SmsScheduleMsgListFragment, item: SmsScheduleMessageItem?, dialog: DialogInterface?, which: Int) = fragment.deleteSchedule(item)

        /**
         * Opens the list with no pending update.
         */
        @JvmStatic
        fun launch(fragment: Fragment?, sessionId: String?) {
            launchWithInfo(fragment, sessionId, null)
        }

        /**
         * A null fragment is ignored. The "sessionID" and KEY_UPDATE_INFO arguments are read back
         * in onViewCreated. A non-null updateInfo makes the new fragment send that update on its
         * first resume.
         */
        @JvmStatic
        fun launchWithInfo(
            fragment: Fragment?,
            sessionId: String?,
            updateInfo: SmsScheduleMessageItem.ScheduleMessageInfo?
        ) {
            if (fragment == null) {
                return
            }
            val args = Bundle()
            args.putString("sessionID", sessionId)
            args.putSerializable(KEY_UPDATE_INFO, updateInfo)
            SimpleActivity.show(
                fragment,
                SmsScheduleMsgListFragment::class.java.name,
                args,
                0,
                false,
                true
            )
        }
    }
}
