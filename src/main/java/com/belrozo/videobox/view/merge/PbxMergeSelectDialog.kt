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
 * Bottom sheet for picking a conference or call to merge with callId. isInbound picks the call
 * target type and the 8-versus-4 value sent to every log call.
 */
open class PbxMergeSelectDialog(
    private val mContext: Context,
    private val callId: String?,
    private val isInbound: Boolean
) : ZMPrismBottomSheetDialog(mContext), View.OnClickListener {
    companion object {
        const val TAG = "PbxMergeSelectDialog"
    }

    lateinit var cancelBtn: TextView
    private var mAdapter: PbxMergeSelectAdapter? = null
    var mCallTarget: PbxCallTarget? = null
    private var mCallback: MergeCallback? = null
    private var mCallStartTime: Long = 0
    private var mCallerDialog: CallersDialogFragment? = null
    private var mLineCallItemBean: LineCallBean? = null
    lateinit var mergeBtn: Button
    lateinit var mergeAndHoldBtn: Button
    private var mMergeCallId: String? = null
    private var mIsLocal = true
    private val mPendingLineCallIds: MutableList<String> = ArrayList()
    lateinit var mArrow: AppCompatImageView
    lateinit var mergeCalleeName: TextView
    lateinit var mergeCallCallerName: TextView
    lateinit var mCallersDialog: TextView
    private lateinit var mListView: RecyclerView

    /**
     * Participant lists keyed by line call id, filled only by OnQueryConferenceMemberList. It
     * stores every returned entry, even one with no row in the list, and nothing here removes
     * entries.
     */
    private val mNonLocalConfMap = HashMap<String, PhoneProtos.ConferenceParticipantListProto>()
    /**
     * Rows of type 0 are calls and open the remote call dialog. Rows of type 1 are line
     * conferences and open the conference callers view.
     */
    private val mOnGroupCallersClick = fun(callItem: PbxMergeSelectItem, type: Int) {
        if (callItem.g() == 0) {
            openRemoteCallDialog(callItem.d())
            return
        }
        showConferenceCallersDialog(callItem.d())
    }

    private val mOnItemCallback = object : PbxMergeSelectAdapter.OnCallerSelectListener {
        override fun onCallerSelected(callItem: PbxMergeSelectItem, type: Int) {
            updateMergeAndHoldBtn()
        }
    }

    /**
     * Answers a member-list query for non-local lines. A matching type-1 row is replaced by a new
     * item that copies both names. It gets the returned count only while the line call's w()
     * holds, and 0 otherwise.
     */
    private val mSipLineMgrEventSinkUI = object : SipLineMgrEventAdapter() {
        override fun OnQueryConferenceMemberList(result: MutableList<PhoneProtos.PBXQueryConferenceMemberListResultProto>?) {
            super.OnQueryConferenceMemberList(result)
            // Edits a copy and resubmits it through c(dataList), so the adapter's current list is
            // not changed in place.
            val dataList = mAdapter?.c()?.toMutableList()
            dataList?.forEachIndexed { index, item ->
                result?.forEach {
                    mNonLocalConfMap[it.lineCallId] = it.plist
                    if (item.g() == 1 && StringUtils.b(it.lineCallId, item.d())) {
                        val callItem = SipLineManager.p().a(item.d())
                        val newCallItem = PbxMergeSelectItem(item.d(), 1)
                        newCallItem.b(item.f())
                        newCallItem.a(item.e())
                        if (callItem != null && callItem.w()) {
                            val count = it.plist.pListCount
                            newCallItem.a(count)
                        } else {
                            newCallItem.a(0)
                        }
                        dataList[index] = newCallItem
                        Logger2.e(TAG, "OnQueryConferenceMemberList, change PbxMergeSelectItem info, old:$item, new:$newCallItem")
                    }
                }
            }
            mAdapter?.c(dataList)
            // If no result has arrived yet, the callers label keeps its previous state.
            if (mNonLocalConfMap.isNotEmpty()) {
                updateCallersView()
                return
            }
            Logger2.e(TAG, "OnQueryConferenceMemberList, error, mNonLocalConfMap no data")
        }
    }

    /**
     * Runs before onCreate. A non-local callId is queued so the first member-list query also asks
     * for it.
     */
    init {
        mLineCallItemBean = SipLineManager.p().j(this.callId)
        mMergeCallId = mLineCallItemBean?.s()
        mIsLocal = SipLineManager.p().A(this.callId)
        if (!mIsLocal && !StringUtils.l(this.callId)) {
            mPendingLineCallIds.add(this.callId!!)
        }
    }

    fun setCallback(callback: MergeCallback) {
        mCallback = callback
    }

    /**
     * With no selected row or no call target, the sheet closes without calling the callback.
     */
    private fun doMergeCall(androidCallHold: Boolean) {
        val item = mAdapter?.let { it.a(it.f()) }
        val bean = mCallTarget
        if (item == null || bean == null) {
            dismiss()
            return
        }
        val params = PbxMergeCallBean(
            bean.c(),
            bean.d(),
            item.d(),
            item.g(),
            androidCallHold
        )
        mCallback?.onMergeRequested(params, isInbound)
        // Whole seconds since onStart, truncated. For example, 15,500 ms gives 15.
        val duration = ((System.currentTimeMillis() - mCallStartTime) / 1000).toInt()
        logCallDuration(callId, duration)
        Logger2.e(TAG, "doMergeCall ,bean: $params")
        dismiss()
    }

    /**
     * Local lines are counted now. For non-local lines a query is sent and 0 is shown until
     * OnQueryConferenceMemberList supplies the count.
     */
    private fun getConferenceCallersNum(lineCallId: String): Int {
        return if (SipLineManager.p().A(lineCallId)) {
            countParticipants(SipLineManager.p().p(lineCallId))
        } else {
            queryConferenceMemberList(lineCallId)
            0
        }
    }

    /**
     * Monitored calls are counted by endpoints, other calls by conference members. A call that
     * can't be found gives 0.
     */
    fun countParticipants(conferenceCallId: String?): Int {
        val call = CmmSIPCallManager.X().F(conferenceCallId)
        if (call != null && SipCallMonitor.g().d(call)) {
            val endpoints = call.g()
            return if (endpoints != null) endpoints.e() else 0
        }
        val conference = call?.B()
        return conference?.d()?.size ?: 0
    }

    private fun logCallDuration(lineCallId: String?, duration: Int) {
        val bean = SipLineManager.p().j(lineCallId)
        // The line call id is swapped for its bean's s() id when a bean exists. Otherwise the id
        // is logged unchanged.
        val callId = if (bean != null) bean.s() else lineCallId
        CmmSIPCallManager.X().a(
            callId, 30, 2, 5, 46,
            if (isInbound) 8 else 4, duration
        )
        // Resets the start time after each merge is logged.
        mCallStartTime = 0
    }

    /**
     * Gives the "you" string when the line's call y() holds. It falls back to k() when the search
     * helper returns an empty name, and never returns null.
     */
    private fun getLineDisplayName(item: LineCallBean): String {
        val call = SipLineManager.p().a(item.f())
        if (call?.y() == true) {
            return VideoBoxApplication.getNonNullInstance().getString(R.string.zm_qa_you)
        }
        var name = ZMPhoneSearchHelper.b().b(item.l(), false)
        if (StringUtils.l(name)) {
            name = item.k()
        }
        return name ?: ""
    }

    private fun getPeerDisplayName(item: LineCallBean): String {
        var name = getDisplayNameForCall(item.s())
        if (TextUtils.isEmpty(name)) {
            name = item.n()
        }
        return name
    }

    /**
     * Falls back to Y() when no display name is found, and gives "" when the call is unknown.
     */
    fun getDisplayNameForCall(conferenceCallId: String?): String {
        val call = CmmSIPCallManager.X().F(conferenceCallId)
        val displayName = if (call == null) null else CmmSIPCallManager.X()
            .n(call)
        return if (TextUtils.isEmpty(displayName)) {
            call?.Y() ?: ""
        } else {
            displayName!!
        }
    }

    fun getSelfDisplayName(callId: String): String {
        val userApp = ZmPTApp.getInstance().userApp
        return mContext.getString(
            R.string.zm_pbx_you_100064,
            userApp.N0()
        )
    }

    /**
     * lineCallId only gates the request. The whole pending list is sent, and only when the line
     * m() holds, the call x() and w() hold, and something is queued.
     */
    private fun queryConferenceMemberList(lineCallId: String?) {
        val call = SipLineManager.p().a(lineCallId)
        if (call != null) {
            val line = SipLineManager.p().l(call.i())
            if (line != null && line.m() && call.x() && call.w() && mPendingLineCallIds.isNotEmpty()) {
                SipLineManager.p().c(mPendingLineCallIds)
                Logger2.e(TAG, "queryConferenceMemberList, list:$mPendingLineCallIds")
            }
        }
    }

    /**
     * Monitored conferences open the callers fragment. Others open a bottom sheet with the cached
     * participant list, which is null until a query result for callId arrives.
     */
    private fun showConferenceCallersDialog(callId: String?) {
        val conferenceCallId = SipLineManager.p().p(callId)
        val call = CmmSIPCallManager.X().F(conferenceCallId)
        if (SipCallMonitor.g().d(call)) {
            showCallersFragment(conferenceCallId)
        } else {
            // A blank id returns here, so nothing is logged for it.
            if (StringUtils.l(callId)) {
                return
            }
            PbxCallersBottomSheet(
                context, PbxCallTarget(callId!!, 1)
            ).apply {
                d(0)
                c(4)
                behavior.isDraggable = false
                a(
                    ColorStateList.valueOf(
                        context.getColor(R.color.zm_v2_bottom_sheet_bg)
                    )
                )
                a(mNonLocalConfMap[callId]?.pListList)
            }.show()
        }
        logLineAction(callId)
    }

    /**
     * Any showing callers fragment is dismissed first, so only one is open. It can only be shown
     * when the context is a ZMActivity, which supplies the fragment manager.
     */
    private fun showCallersFragment(conferenceCallId: String?) {
        if (TextUtils.isEmpty(conferenceCallId)) {
            return
        }
        dismissCallersFragment()
        if (mContext is ZMActivity) {
            val fragment = CallersDialogFragment.a(conferenceCallId!!)
            mCallerDialog = fragment
            fragment?.a(mContext.supportFragmentManager)
        }
    }

    private fun logLineAction(lineCallId: String?) {
        val bean = SipLineManager.p().j(lineCallId)
        val callId = if (bean != null) bean.s() else lineCallId
        CmmSIPCallManager.X().a(
            callId, 30, 2, 5, 155,
            if (isInbound) 8 else 4
        )
    }

    private fun logCallAction(callId: String?) {
        CmmSIPCallManager.X().a(
            callId, 30, 2, 5, 155,
            if (isInbound) 8 else 4
        )
    }

    private fun dismissCallersFragment() {
        if (mCallerDialog?.b() == true) {
            mCallerDialog?.dismiss()
            mCallerDialog = null
        }
    }

    /**
     * Inbound targets callId as type 1. Outbound targets the bean's s() id as type 0. Otherwise
     * the target stays null, the list stays empty and merging just dismisses.
     */
    open fun initCallTarget() {
        if (callId != null) {
            if (isInbound) {
                mCallTarget = PbxCallTarget(callId, 1)
            } else {
                if (!StringUtils.l(mLineCallItemBean?.s())) {
                    val lineCallId = mLineCallItemBean?.s()
                    mCallTarget = PbxCallTarget(
                        lineCallId!!, 0
                    )
                }
            }
        }
    }

    open fun isMonitoredCall(): Boolean {
        val call = CmmSIPCallManager.X().F(mMergeCallId)
        return SipCallMonitor.g().d(call)
    }

    /**
     * Local lines are counted directly. Non-local lines trigger a query while no result is cached,
     * then use the cached count. The label and arrow are hidden when the entry is missing or
     * empty.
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
                    // 8 is View.GONE and 0 is View.VISIBLE.
                    mCallersDialog.visibility = 8
                    mArrow.visibility = 8
                } else {
                    mCallersDialog.visibility = 0
                    mArrow.visibility = 0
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

    open fun updateCallerInfo() {
        val call = SipLineManager.p().a(callId)
        val bean = mLineCallItemBean
        if (bean != null && call != null) {
            var caller = getPeerDisplayName(bean)
            val callee = getLineDisplayName(bean)
            mergeCalleeName.text = callee
            // When StringUtils.e holds for the two names, the caller row shows the bean's n()
            // value instead.
            if (StringUtils.e(caller, callee)) {
                caller = bean.n()
            }
            mergeCallCallerName.text = caller
        }
    }

    open fun onCallerSelected(callerIdentifier: String?) {
        val conferenceCallId = SipLineManager.p().p(callerIdentifier)
        val call = CmmSIPCallManager.X().F(conferenceCallId)
        if (SipCallMonitor.g().d(call)) {
            showCallersFragment(conferenceCallId)
        } else {
            if (StringUtils.l(callerIdentifier)) {
                return
            }
            PbxCallersBottomSheet(
                context, PbxCallTarget(callerIdentifier!!, 1)
            ).apply {
                d(0)
                c(4)
                behavior.isDraggable = false
                a(
                    context.getColor(R.color.zm_v2_bottom_sheet_bg).let {
                        ColorStateList.valueOf(
                            it
                        )
                    }
                )
                a(mNonLocalConfMap[callerIdentifier]?.pListList)
            }.show()
        }
        logLineAction(callerIdentifier)
    }

    /**
     * Call rows pass type 0 and no participant list. The id is logged as given, without the
     * line-to-call mapping.
     */
    fun openRemoteCallDialog(callId: String) {
        val call = CmmSIPCallManager.X().F(callId)
        if (SipCallMonitor.g().d(call)) {
            showCallersFragment(callId)
        } else {
            PbxCallersBottomSheet(
                context, PbxCallTarget(callId, 0)
            ).apply {
                d(0)
                c(4)
                behavior.isDraggable = false
                a(
                    context.getColor(R.color.zm_v2_bottom_sheet_bg).let {
                        ColorStateList.valueOf(
                            it
                        )
                    }
                )
                a(null as List<PhoneProtos.ConferenceParticipantProto>?)
            }.show()
        }
        logCallAction(callId)
    }

    fun updateCallersCount(conferenceId: String?) {
        // A blank id returns before any visibility change, so the label keeps its state.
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

    private fun updateCancelDescription() {
        cancelBtn.contentDescription = context.getString(
            R.string.zm_accessibility_button_99142,
            context.getString(R.string.zm_pbx_live_transcript_search_cancel_288876)
        )
    }

    /**
     * Merge-and-hold stays hidden unless both capability checks pass. Once a row is selected it is
     * also hidden for a monitored call. It is enabled only when ConferenceManager accepts the
     * candidate merge, and stays enabled with no selection or no target.
     */
    private fun updateMergeAndHoldBtn() {
        var doNotShowBtn = (CallCapabilityUtil.G() && CallCapabilityUtil.E()).not()
        val item = mAdapter?.let { it.a(it.f()) }
        var isEnableBtn = true
        if (item != null) {
            val isMonitoredCall = isMonitoredCall()
            val allowClicked = doNotShowBtn.not()
            doNotShowBtn = !allowClicked || isMonitoredCall
            val bean = mCallTarget
            if (bean != null) {
                val mergeCall = PbxMergeCallBean(
                    bean.c(),
                    bean.d(),
                    item.d(),
                    item.g(),
                    true
                )
                isEnableBtn = ConferenceManager.e().b(mergeCall)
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

    private fun refreshAll() {
        updateCallerInfo()
        updateMergeAndHoldBtn()
        updateCallersView()
        updateCancelDescription()
    }

    /**
     * initCallTarget must run before the target is read. Line conferences are listed first (type
     * 1), then calls (type 0). Feature option 65 chooses which call-id source is used.
     */
    private fun initListView() {
        val mergeAdapter = PbxMergeSelectAdapter(mOnGroupCallersClick)
        mAdapter = mergeAdapter
        mergeAdapter.a(mOnItemCallback)
        mListView.adapter = mergeAdapter
        val list = ArrayList<PbxMergeSelectItem>()
        initCallTarget()
        mCallTarget?.let {
            val ids = if (CmmSIPFeatureOptions.b(65)) {
                ConferenceManager.e().b(it)
            } else {
                ConferenceManager.e().a(it)
            }
            ConferenceManager.e().c(it).forEach { conferenceId ->
                if (!SipLineManager.p().A(conferenceId)) {
                    // This must be queued before getConferenceCallersNum below, which sends the
                    // pending list.
                    mPendingLineCallIds.add(conferenceId)
                }
                val bean = SipLineManager.p().j(conferenceId)
                bean?.let { m ->
                    val item = PbxMergeSelectItem(conferenceId, 1)
                    item.b(getPeerDisplayName(m))
                    item.a(getLineDisplayName(m))
                    item.a(getConferenceCallersNum(conferenceId))
                    list.add(item)
                }
            }
            // The call-id source may return null, which adds no call rows.
            if (ids != null) {
                ids.forEach { conferenceId ->
                    val item = PbxMergeSelectItem(conferenceId, 0)
                    item.b(getDisplayNameForCall(conferenceId))
                    item.a(getSelfDisplayName(conferenceId))
                    item.a(countParticipants(conferenceId))
                    list.add(item)
                }
            }
        }
        mAdapter?.c(list)
    }

    private fun registerSipListener() {
        SipLineManager.p().a(mSipLineMgrEventSinkUI)
    }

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
        // Registered before initListView, so results of queries it sends are received.
        SipLineManager.p().a(mSipLineMgrEventSinkUI)
        // Sets the adapter and call target that the update calls below read.
        initListView()
        updateCallerInfo()
        updateMergeAndHoldBtn()
        updateCallersView()
        updateCancelDescription()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unregisters the line listener registered in onCreate.
        SipLineManager.p().b(mSipLineMgrEventSinkUI)
    }

    override fun onStart() {
        super.onStart()
        // Start of the interval that doMergeCall logs.
        mCallStartTime = System.currentTimeMillis()
    }

    /**
     * Receives the chosen merge and the dialog's direction.
     */
    interface MergeCallback {
        fun onMergeRequested(mergeCall: PbxMergeCallBean, isInbound: Boolean)
    }

    /**
     * Callback that ignores merge requests.
     */
    open class NoOpMergeCallback : MergeCallback {
        override fun onMergeRequested(bean: PbxMergeCallBean, isInbound: Boolean) {
        }
    }
}
