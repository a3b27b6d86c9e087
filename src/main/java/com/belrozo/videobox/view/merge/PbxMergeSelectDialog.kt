/*
 * Shows a bottom sheet for picking a call or line conference to merge with the current line call,
 * then passes the choice to a MergeCallback. The constructor looks up the line call bean and
 * whether the line call is local. onCreate binds the views, registers the line-manager listener
 * and fills the list through initListView, which first runs initCallTarget; it then refreshes
 * names, buttons and the callers count. For non-local line conferences, participant lists arrive
 * later through the listener, which caches them in mNonLocalConfMap and resubmits the rows. Either
 * merge button builds a PbxMergeCallBean from mCallTarget and the selected row, logs the time
 * since onStart, and dismisses.
 */
package com.belrozo.videobox.view.merge

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.belrozo.videobox.VideoBoxApplication
import com.belrozo.videobox.ptapp.PhoneProtos
import com.belrozo.videobox.ptapp.ZmPTApp
import com.belrozo.videobox.sip.ZMPhoneSearchHelper
import com.belrozo.videobox.sip.monitor.SipCallMonitor
import com.belrozo.videobox.sip.server.CmmSIPCallManager
import com.belrozo.videobox.sip.server.CmmSIPFeatureOptions
import com.belrozo.videobox.sip.server.ISIPLineMgrEventSinkUI.SipLineMgrEventAdapter
import com.belrozo.videobox.sip.server.SipLineManager
import com.belrozo.videobox.sip.server.conference.ConferenceManager
import us.zoom.prism.bottomsheet.ZMPrismBottomSheetDialog
import us.zoom.proguard.CallCapabilityUtil
import us.zoom.proguard.CallersDialogFragment
import us.zoom.proguard.LineCallBean
import us.zoom.proguard.Logger2
import us.zoom.proguard.PbxCallTarget
import us.zoom.proguard.PbxCallersBottomSheet
import us.zoom.proguard.PbxMergeCallBean
import us.zoom.proguard.PbxMergeSelectBinding
import us.zoom.proguard.StringUtils
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R

/**
 * mContext is used for string lookups and, when it is a ZMActivity, as the host of the callers
 * fragment. isInbound picks the target type in initCallTarget and the last value passed to every
 * logCallAction call.
 */
open class PbxMergeSelectDialog(
    private val mContext: Context,
    private val callId: String?,
    private val isInbound: Boolean
) : ZMPrismBottomSheetDialog(mContext), View.OnClickListener {
    companion object {
        const val TAG = "PbxMergeSelectDialog"
    }

    /**
     * The lateinit views are assigned only in onCreate, so the update methods must not run before
     * it or they throw UninitializedPropertyAccessException.
     */
    lateinit var cancelBtn: TextView
    private var mAdapter: PbxMergeSelectAdapter? = null
    /**
     * Built by initCallTarget. doMergeCall and updateMergeAndHoldBtn both pair it with the
     * selected row to build a PbxMergeCallBean.
     */
    var mCallTarget: PbxCallTarget? = null
    private var mCallback: MergeCallback? = null
    /**
     * Set in onStart and reset to 0 by logCallDuration; doMergeCall measures the logged duration
     * from it.
     */
    private var mCallStartTime: Long = 0
    private var mCallerDialog: CallersDialogFragment? = null
    private var mLineCallItemBean: LineCallBean? = null
    lateinit var mergeBtn: Button
    lateinit var mergeAndHoldBtn: Button
    /**
     * Call id taken from the line call bean, used for the local callers count and the
     * monitored-call check.
     */
    private var mMergeCallId: String? = null
    /**
     * Chooses in updateCallersView between counting participants directly (local) and asking the
     * line manager for member lists (non-local).
     */
    private var mIsLocal = true
    /**
     * Line call ids whose member lists are requested. Ids are added in init and initListView and
     * never removed here, so each query sends every id collected so far.
     */
    private val mPendingLineCallIds: MutableList<String> = ArrayList()
    lateinit var mArrow: AppCompatImageView
    lateinit var mergeCalleeName: TextView
    lateinit var mergeCallCallerName: TextView
    lateinit var mCallersDialog: TextView
    private lateinit var mListView: RecyclerView

    /**
     * Keyed by line call id; a later reply for the same id overwrites the earlier entry. Read by
     * updateCallersView and by the callers sheets.
     */
    private val mNonLocalConfMap = HashMap<String, PhoneProtos.ConferenceParticipantListProto>()
    /**
     * Order-0 rows come from the mergeable call ids and open the remote-call sheet; every other
     * order is handled as a line conference (see initListView).
     */
    private val mOnGroupCallersClick = fun(callItem: PbxMergeSelectItem, type: Int) {
        if (callItem.order == 0) {
            openRemoteCallDialog(callItem.lineCallId)
            return
        }
        showConferenceCallersDialog(callItem.lineCallId)
    }

    /**
     * Selecting a row re-checks the merge-and-hold button, because canMerge is asked about the
     * selected row.
     */
    private val mOnItemCallback = object : PbxMergeSelectAdapter.OnCallerSelectListener {
        override fun onSelect(item: PbxMergeSelectItem, position: Int) {
            updateMergeAndHoldBtn()
        }
    }

    /**
     * Answers a member-list query for non-local lines. A matching type-1 row is replaced by a new
     * item that copies both names. It gets the returned count only while the line call is a
     * conference, and 0 otherwise.
     */
    private val mSipLineMgrEventSinkUI = object : SipLineMgrEventAdapter() {
        override fun OnQueryConferenceMemberList(result: MutableList<PhoneProtos.PBXQueryConferenceMemberListResultProto>?) {
            super.OnQueryConferenceMemberList(result)
            // Edits a copy and resubmits it through submitList(dataList), so the adapter's current list is
            // not changed in place.
            result?.forEach { mNonLocalConfMap[it.lineCallId] = it.plist }
            // Only order-1 rows can be replaced; order-0 rows are copied across unchanged.
            val dataList = mAdapter?.getDataList()?.toMutableList()
            dataList?.forEachIndexed { index, item ->
                result?.forEach {
                    mNonLocalConfMap[it.lineCallId] = it.plist
                    // Example: a reply for line call X with 3 participants turns the order-1 row
                    // for X into a new item with callersNum 3 when X is a line conference.
                    if (item.order == 1 && StringUtils.isSameString(it.lineCallId, item.lineCallId)) {
                        val isConference = SipLineManager.getInstance().isLineConference(item.lineCallId)
                        val newCallItem = PbxMergeSelectItem(item.lineCallId, 1)
                        newCallItem.titleName = item.titleName
                        newCallItem.subTitleName = item.subTitleName
                        if (isConference) {
                            val count = it.plist.pListCount
                            newCallItem.callersNum = count
                        } else {
                            newCallItem.callersNum = 0
                        }
                        dataList[index] = newCallItem
                        Logger2.e(TAG, "OnQueryConferenceMemberList, change PbxMergeSelectItem info, old:$item, new:$newCallItem")
                    }
                }
            }
            mAdapter?.submitList(dataList)
            // The header is refreshed only after some reply has been cached; with an empty map,
            // updateCallersView would send another query instead of showing a count.
            if (mNonLocalConfMap.isNotEmpty()) {
                updateCallersView()
                return
            }
            Logger2.e(TAG, "OnQueryConferenceMemberList, error, mNonLocalConfMap no data")
        }
    }

    init {
        // callId is a line call id; the bean's callId is the separate call id used for SIP call
        // lookups.
        mLineCallItemBean = SipLineManager.getInstance().getLineCallBean(this.callId)
        mMergeCallId = mLineCallItemBean?.callId
        mIsLocal = SipLineManager.getInstance().isLocalLineCall(this.callId)
        // A non-local line call is queued so that its own member list is fetched together with
        // those of the listed conferences.
        if (!mIsLocal && !StringUtils.l(this.callId)) {
            mPendingLineCallIds.add(this.callId!!)
        }
    }

    fun setCallback(callback: MergeCallback) {
        mCallback = callback
    }

    /**
     * androidCallHold is false for the merge button and true for merge-and-hold. With no selected
     * row or no target, the dialog closes without calling back or logging.
     */
    private fun doMergeCall(androidCallHold: Boolean) {
        val item = mAdapter?.let { it.getItemAt(it.selectedPosition) }
        val bean = mCallTarget
        if (item == null || bean == null) {
            dismiss()
            return
        }
        val params = PbxMergeCallBean(
            bean.id,
            bean.type,
            item.lineCallId,
            item.order,
            androidCallHold
        )
        mCallback?.onMergeRequested(params, isInbound)
        // Whole seconds since onStart, truncated: 12,750 ms gives 12.
        val duration = ((System.currentTimeMillis() - mCallStartTime) / 1000).toInt()
        logCallDuration(callId, duration)
        Logger2.e(TAG, "doMergeCall ,bean: $params")
        dismiss()
    }

    /**
     * Local line calls are counted at once from the underlying call. Non-local ones start at 0 and
     * get their count when the member-list reply reaches the listener.
     */
    private fun getConferenceCallersNum(lineCallId: String): Int {
        return if (SipLineManager.getInstance().isLocalLineCall(lineCallId)) {
            countParticipants(SipLineManager.getInstance().getCallIdOfLineCall(lineCallId))
        } else {
            queryConferenceMemberList(lineCallId)
            0
        }
    }

    /**
     * Monitored calls count monitor endpoints and other calls count conference members. An unknown
     * call, or one with no endpoints or conference node, gives 0.
     */
    fun countParticipants(conferenceCallId: String?): Int {
        val call = CmmSIPCallManager.getInstance().getCallItemByCallId(conferenceCallId)
        if (call != null && SipCallMonitor.getInstance().isMonitorCall(call)) {
            val endpoints = call.monitorEndpoints
            return if (endpoints != null) endpoints.endpointCount else 0
        }
        val conference = call?.conferenceNode
        return conference?.members?.size ?: 0
    }

    /**
     * Sends the duration as the last argument, then resets the start time to 0.
     */
    private fun logCallDuration(lineCallId: String?, duration: Int) {
        val bean = SipLineManager.getInstance().getLineCallBean(lineCallId)
        // The line call id is swapped for its bean's call id when a bean exists. Otherwise the id
        // is logged unchanged.
        val callId = if (bean != null) bean.callId else lineCallId
        CmmSIPCallManager.getInstance().logCallAction(
            callId, 30, 2, 5, 46,
            if (isInbound) 8 else 4, duration
        )
        mCallStartTime = 0
    }

    /**
     * Gives the "you" string when the line call is on the user's own line. It falls back to the owner name when the search
     * helper returns an empty name, and never returns null.
     */
    private fun getLineDisplayName(item: LineCallBean): String {
        if (SipLineManager.getInstance().isOwnLineCall(item.lineCallId)) {
            return VideoBoxApplication.getNonNullInstance().getString(R.string.zm_qa_you)
        }
        var name = ZMPhoneSearchHelper.getInstance().getDisplayNameByNumber(item.ownerNumber, false)
        if (StringUtils.l(name)) {
            name = item.ownerName
        }
        return name ?: ""
    }

    /**
     * Uses the name found from the bean's call id, and falls back to the bean's peerName when that
     * name is empty.
     */
    private fun getPeerDisplayName(item: LineCallBean): String {
        var name = getDisplayNameForCall(item.callId)
        if (TextUtils.isEmpty(name)) {
            name = item.peerName
        }
        return name
    }

    /**
     * Falls back to the peer display name when no display name is found, and gives "" when the call is unknown.
     */
    fun getDisplayNameForCall(conferenceCallId: String?): String {
        val call = CmmSIPCallManager.getInstance().getCallItemByCallId(conferenceCallId)
        val displayName = if (call == null) null else CmmSIPCallManager.getInstance()
            .getDisplayName(call)
        return if (TextUtils.isEmpty(displayName)) {
            call?.peerDisplayName ?: ""
        } else {
            displayName!!
        }
    }

    /**
     * Formats userApp.myName into a resource string, so every order-0 row gets the same subtitle.
     */
    fun getSelfDisplayName(callId: String): String {
        val userApp = ZmPTApp.getInstance().userApp
        return mContext.getString(
            R.string.zm_pbx_you_100064,
            userApp.myName
        )
    }

    /**
     * lineCallId only gates the request. The whole pending list is sent, and only when the line
     * call is a line conference, and something is queued.
     */
    private fun queryConferenceMemberList(lineCallId: String?) {
        val call = SipLineManager.getInstance().getLineCallBean(lineCallId)
        if (call != null) {
            if (SipLineManager.getInstance().isLineConference(lineCallId) && mPendingLineCallIds.isNotEmpty()) {
                SipLineManager.getInstance().queryConferenceMemberList(mPendingLineCallIds)
                Logger2.e(TAG, "queryConferenceMemberList, list:$mPendingLineCallIds")
            }
        }
    }

    /**
     * A monitored call opens the callers fragment with the underlying call id. Any other call
     * opens a sheet with the participants cached for this line call id, which are null until a
     * reply has arrived.
     */
    private fun showConferenceCallersDialog(callId: String?) {
        val conferenceCallId = SipLineManager.getInstance().getCallIdOfLineCall(callId)
        val call = CmmSIPCallManager.getInstance().getCallItemByCallId(conferenceCallId)
        if (SipCallMonitor.getInstance().isMonitorCall(call)) {
            showCallersFragment(conferenceCallId)
        } else {
            if (StringUtils.l(callId)) {
                return
            }
            PbxCallersBottomSheet(
                context, PbxCallTarget(callId!!, 1)
            ).apply {
                setSheetMode(0)
                setDragHandleVisibility(4)
                behavior.isDraggable = false
                setBackgroundTint(
                    ColorStateList.valueOf(
                        context.getColor(R.color.zm_v2_bottom_sheet_bg)
                    )
                )
                setParticipants(mNonLocalConfMap[callId]?.pListList)
            }.show()
        }
        // Logged whether the fragment or the sheet opened; only the early return above skips it.
        logLineAction(callId)
    }

    /**
     * Any fragment still showing is dismissed first, so mCallerDialog tracks only one. Nothing is
     * shown unless mContext is a ZMActivity, because the fragment needs its fragment manager.
     */
    private fun showCallersFragment(conferenceCallId: String?) {
        if (TextUtils.isEmpty(conferenceCallId)) {
            return
        }
        dismissCallersFragment()
        if (mContext is ZMActivity) {
            val fragment = CallersDialogFragment.newInstance(conferenceCallId!!)
            mCallerDialog = fragment
            fragment?.show(mContext.supportFragmentManager)
        }
    }

    /**
     * Maps the line call id to a call id the same way logCallDuration does, but passes a different
     * fifth argument and no duration.
     */
    private fun logLineAction(lineCallId: String?) {
        val bean = SipLineManager.getInstance().getLineCallBean(lineCallId)
        val callId = if (bean != null) bean.callId else lineCallId
        CmmSIPCallManager.getInstance().logCallAction(
            callId, 30, 2, 5, 155,
            if (isInbound) 8 else 4
        )
    }

    /**
     * Passes the id as given, for order-0 rows whose id is already a call id.
     */
    private fun logCallAction(callId: String?) {
        CmmSIPCallManager.getInstance().logCallAction(
            callId, 30, 2, 5, 155,
            if (isInbound) 8 else 4
        )
    }

    /**
     * The reference is cleared only when the fragment was showing; one that is not showing is
     * kept.
     */
    private fun dismissCallersFragment() {
        if (mCallerDialog?.isShowing == true) {
            mCallerDialog?.dismiss()
            mCallerDialog = null
        }
    }

    /**
     * Inbound targets callId as type 1. Outbound targets the bean's call id as type 0. Otherwise
     * the target stays null, the list stays empty and merging just dismisses.
     */
    open fun initCallTarget() {
        if (callId != null) {
            if (isInbound) {
                mCallTarget = PbxCallTarget(callId, 1)
            } else {
                if (!StringUtils.l(mLineCallItemBean?.callId)) {
                    val lineCallId = mLineCallItemBean?.callId
                    mCallTarget = PbxCallTarget(
                        lineCallId!!, 0
                    )
                }
            }
        }
    }

    /**
     * Checks the dialog's own line call through mMergeCallId, not the selected row.
     */
    open fun isMonitoredCall(): Boolean {
        val call = CmmSIPCallManager.getInstance().getCallItemByCallId(mMergeCallId)
        return SipCallMonitor.getInstance().isMonitorCall(call)
    }

    /**
     * Local: count directly from the call. Non-local: before any reply this sends the member-list
     * query; after a reply it shows or hides the count from the cached list.
     */
    open fun updateCallersView() {
        if (mIsLocal) {
            updateCallersCount(mMergeCallId)
            return
        }
        callId?.let {
            if (mNonLocalConfMap.isEmpty()) {
                queryConferenceMemberList(it)
            } else {
                val item = mNonLocalConfMap[it]
                if (item == null || item.pListCount <= 0) {
                    // 8 and 0 are the platform's View.GONE and View.VISIBLE values.
                    mCallersDialog.visibility = 8
                    mArrow.visibility = 8
                } else {
                    mCallersDialog.visibility = 0
                    mArrow.visibility = 0
                    // Example: 3 participants give the plural string for 3, which is also wrapped
                    // into the accessibility description.
                    val participantCount = item.pListCount
                    val callersNumStr = context.resources.getQuantityString(
                        R.plurals.zm_pbx_merge_select_call_dialog_callers_num_745327,
                        participantCount,
                        participantCount
                    )
                    mCallersDialog.text = callersNumStr
                    mCallersDialog.contentDescription = context.getString(
                        R.string.zm_accessibility_button_99142,
                        callersNumStr
                    )
                }
            }
        }
    }

    /**
     * Runs only when both the bean from init and a fresh lookup of callId exist; otherwise the
     * name views are left unchanged.
     */
    open fun updateCallerInfo() {
        val call = SipLineManager.getInstance().getLineCallBean(callId)
        val bean = mLineCallItemBean
        if (bean != null && call != null) {
            var caller = getPeerDisplayName(bean)
            val callee = getLineDisplayName(bean)
            mergeCalleeName.text = callee
            // When the two names are the same, the caller row shows the bean's peer name
            // value instead.
            if (StringUtils.isSameString(caller, callee)) {
                caller = bean.peerName
            }
            mergeCallCallerName.text = caller
        }
    }

    /**
     * Follows the same steps as showConferenceCallersDialog. onClick reaches it from the count
     * text and the arrow, passing this dialog's own line call id.
     */
    open fun onCallerSelected(callerIdentifier: String?) {
        val conferenceCallId = SipLineManager.getInstance().getCallIdOfLineCall(callerIdentifier)
        val call = CmmSIPCallManager.getInstance().getCallItemByCallId(conferenceCallId)
        if (SipCallMonitor.getInstance().isMonitorCall(call)) {
            showCallersFragment(conferenceCallId)
        } else {
            if (StringUtils.l(callerIdentifier)) {
                return
            }
            PbxCallersBottomSheet(
                context, PbxCallTarget(callerIdentifier!!, 1)
            ).apply {
                setSheetMode(0)
                setDragHandleVisibility(4)
                behavior.isDraggable = false
                setBackgroundTint(
                    context.getColor(R.color.zm_v2_bottom_sheet_bg).let {
                        ColorStateList.valueOf(
                            it
                        )
                    }
                )
                setParticipants(mNonLocalConfMap[callerIdentifier]?.pListList)
            }.show()
        }
        logLineAction(callerIdentifier)
    }

    /**
     * Order-0 rows already carry a call id, so it is looked up directly and the sheet gets a
     * type-0 target with no participant list.
     */
    fun openRemoteCallDialog(callId: String) {
        val call = CmmSIPCallManager.getInstance().getCallItemByCallId(callId)
        if (SipCallMonitor.getInstance().isMonitorCall(call)) {
            showCallersFragment(callId)
        } else {
            PbxCallersBottomSheet(
                context, PbxCallTarget(callId, 0)
            ).apply {
                setSheetMode(0)
                setDragHandleVisibility(4)
                behavior.isDraggable = false
                setBackgroundTint(
                    context.getColor(R.color.zm_v2_bottom_sheet_bg).let {
                        ColorStateList.valueOf(
                            it
                        )
                    }
                )
                setParticipants(null as List<PhoneProtos.ConferenceParticipantProto>?)
            }.show()
        }
        logCallAction(callId)
    }

    /**
     * Shows the header count when the call has at least one participant and hides it otherwise.
     * Unlike updateCallersView, it sets no accessibility description.
     */
    fun updateCallersCount(conferenceId: String?) {
        if (StringUtils.l(conferenceId)) {
            return
        }
        conferenceId?.let {
            val participantCount = countParticipants(it)
            if (participantCount > 0) {
                mCallersDialog.visibility = 0
                mArrow.visibility = 0
                val callersNumStr = context.resources.getQuantityString(
                    R.plurals.zm_pbx_merge_select_call_dialog_callers_num_745327,
                    participantCount,
                    participantCount
                )
                mCallersDialog.text = callersNumStr
                return
            }
            mCallersDialog.visibility = 8
            mArrow.visibility = 8
        }
    }

    /**
     * Sets the spoken label of the cancel button, built from the cancel string.
     */
    private fun updateCancelDescription() {
        cancelBtn.contentDescription = context.getString(
            R.string.zm_accessibility_button_99142,
            context.getString(R.string.zm_pbx_live_transcript_search_cancel_288876)
        )
    }

    /**
     * Hidden when merge or hold capability is off, or when a row is selected and the line call is
     * monitored. Enabled unless canMerge rejects the selected row with hold set to true, so it
     * stays enabled when there is no selected row or no target.
     */
    private fun updateMergeAndHoldBtn() {
        var doNotShowBtn = (CallCapabilityUtil.isMergeCallEnabled() && CallCapabilityUtil.isHoldCallEnabled()).not()
        val item = mAdapter?.let { it.getItemAt(it.selectedPosition) }
        var isEnableBtn = true
        if (item != null) {
            val isMonitoredCall = isMonitoredCall()
            val allowClicked = doNotShowBtn.not()
            // Example: both capabilities on and a monitored call give allowClicked true, then
            // doNotShowBtn true, so the button is hidden.
            doNotShowBtn = !allowClicked || isMonitoredCall
            val bean = mCallTarget
            if (bean != null) {
                val mergeCall = PbxMergeCallBean(
                    bean.id,
                    bean.type,
                    item.lineCallId,
                    item.order,
                    true
                )
                isEnableBtn = ConferenceManager.getInstance().canMerge(mergeCall)
                Logger2.e(
                    TAG,
                    "updateMergeAndHoldBtn, doNotShowBtn:$doNotShowBtn,isEnableBtn:$isEnableBtn"
                )
            }
        }
        if (doNotShowBtn) {
            mergeAndHoldBtn.visibility = View.GONE
        } else {
            mergeAndHoldBtn.visibility = View.VISIBLE
        }
        mergeAndHoldBtn.isEnabled = isEnableBtn
    }

    /**
     * Same refresh order as the end of onCreate.
     */
    private fun refreshAll() {
        updateCallerInfo()
        updateMergeAndHoldBtn()
        updateCallersView()
        updateCancelDescription()
    }

    /**
     * Line conference rows (order 1) are added first, then call rows (order 0). Feature option 65
     * selects the call id list that includes ringing calls.
     */
    private fun initListView() {
        val mergeAdapter = PbxMergeSelectAdapter(mOnGroupCallersClick)
        mAdapter = mergeAdapter
        mergeAdapter.callerSelectListener = mOnItemCallback
        mListView.adapter = mergeAdapter
        val list = ArrayList<PbxMergeSelectItem>()
        initCallTarget()
        mCallTarget?.let {
            val ids = if (CmmSIPFeatureOptions.isFeatureEnabled(65)) {
                ConferenceManager.getInstance().getMergeableCallIdsWithRinging(it)
            } else {
                ConferenceManager.getInstance().getMergeableCallIds(it)
            }
            ConferenceManager.getInstance().getMergeableLineConferenceIds(it).forEach { conferenceId ->
                if (!SipLineManager.getInstance().isLocalLineCall(conferenceId)) {
                    mPendingLineCallIds.add(conferenceId)
                }
                val bean = SipLineManager.getInstance().getLineCallBean(conferenceId)
                // A conference with no line call bean gets no row.
                bean?.let { m ->
                    val item = PbxMergeSelectItem(conferenceId, 1)
                    item.titleName = getPeerDisplayName(m)
                    item.subTitleName = getLineDisplayName(m)
                    item.callersNum = getConferenceCallersNum(conferenceId)
                    list.add(item)
                }
            }
            if (ids != null) {
                ids.forEach { conferenceId ->
                    val item = PbxMergeSelectItem(conferenceId, 0)
                    item.titleName = getDisplayNameForCall(conferenceId)
                    item.subTitleName = getSelfDisplayName(conferenceId)
                    item.callersNum = countParticipants(conferenceId)
                    list.add(item)
                }
            }
        }
        mAdapter?.submitList(list)
    }

    private fun registerSipListener() {
        SipLineManager.getInstance().addListener(mSipLineMgrEventSinkUI)
    }

    /**
     * Clicks are matched by view identity. The count text and the arrow both open the callers list
     * for this dialog's line call.
     */
    override fun onClick(v: View?) {
        when (v) {
            mergeBtn -> {
                doMergeCall(false)
            }
            mergeAndHoldBtn -> {
                doMergeCall(true)
            }
            cancelBtn -> {
                dismiss()
            }
            mCallersDialog, mArrow -> {
                onCallerSelected(callId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = PbxMergeSelectBinding.a(layoutInflater, null, false)
        setContentView(binding.a())
        mergeCallCallerName = binding.h
        mergeCalleeName = binding.i
        mListView = binding.c
        mergeBtn = binding.g
        mergeAndHoldBtn = binding.f
        cancelBtn = binding.e
        mCallersDialog = binding.d
        mArrow = binding.b
        mergeBtn.setOnClickListener(this)
        mergeAndHoldBtn.setOnClickListener(this)
        cancelBtn.setOnClickListener(this)
        mCallersDialog.setOnClickListener(this)
        mArrow.setOnClickListener(this)
        // Added before initListView, because the member-list queries it sends are answered through
        // this listener.
        SipLineManager.getInstance().addListener(mSipLineMgrEventSinkUI)
        // The list is filled before the button update so that mCallTarget and the selected row
        // exist when canMerge is asked.
        initListView()
        updateCallerInfo()
        updateMergeAndHoldBtn()
        updateCallersView()
        updateCancelDescription()
    }

    /**
     * Removes the listener added in onCreate, so replies stop reaching this dialog after it leaves
     * the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        SipLineManager.getInstance().removeListener(mSipLineMgrEventSinkUI)
    }

    override fun onStart() {
        super.onStart()
        // Starts the clock for the duration logged when a merge is chosen.
        mCallStartTime = System.currentTimeMillis()
    }

    /**
     * Receives the chosen merge before the dialog dismisses.
     */
    interface MergeCallback {
        fun onMergeRequested(mergeCall: PbxMergeCallBean, isInbound: Boolean)
    }

    /**
     * Ignores merge requests, for use where a callback object is needed but no action is.
     */
    open class NoOpMergeCallback : MergeCallback {
        override fun onMergeRequested(bean: PbxMergeCallBean, isInbound: Boolean) {
        }
    }
}
