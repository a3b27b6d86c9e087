/*
 * Shows the starred messages of the session passed in the arguments as a scrolling list.
 * onActivityCreated loads the starred records into items, then posts one LoadBatchRunnable per 50
 * records to a main-looper handler. Each runnable turns its slice into rows and sends them as
 * MSG_LOAD_BATCH; the last one also sends MSG_SYNC, which asks the messenger to sync pendingItems
 * grouped by session. The reply arrives in notify_StarMessagesData, which adds the found rows.
 * items, pendingItems and requestIdMap are shared by the fragment, its handler and
 * MessengerListener, and later updates either reload the list or schedule a refresh delayed by 500
 * ms.
 */
package us.zoom.zimmsg.chats

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.ptapp.IMProtos
import com.belrozo.videobox.ptapp.PTAppProtos
import com.belrozo.videobox.ptapp.ZoomPerfTelemetry
import java.util.ArrayList
import java.util.HashMap
import java.util.UUID
import us.zoom.proguard.BookmarkLinkPreviewHandler
import us.zoom.proguard.BundleUtils
import us.zoom.proguard.ChatOption
import us.zoom.proguard.IMChatOption
import us.zoom.proguard.IMNavContext
import us.zoom.proguard.LinkPreviewHandler
import us.zoom.proguard.Logger2
import us.zoom.proguard.MMBookmarkListAdapter
import us.zoom.proguard.MessageItemActionParam
import us.zoom.proguard.MessageItemData
import us.zoom.proguard.MessageItemFilter
import us.zoom.proguard.MessageItemSource
import us.zoom.proguard.MessagePreloadHelper
import us.zoom.proguard.NavContext
import us.zoom.proguard.PageTrackConfig
import us.zoom.proguard.PerfMetricsHelper
import us.zoom.proguard.ReleasableComponent
import us.zoom.proguard.StarredMessageHelper
import us.zoom.proguard.StarredMessageInfo
import us.zoom.proguard.StringUtils
import us.zoom.proguard.TrackConfig
import us.zoom.uicommon.widget.recyclerview.BaseRecyclerViewAdapter
import us.zoom.videomeetings.R
import us.zoom.zimmsg.model.IMPage
import us.zoom.zimmsg.module.ZoomServiceHolder
import us.zoom.zmsg.fragment.comm.MMCommMsgListFragment
import us.zoom.zmsg.model.GroupAction
import us.zoom.zmsg.ptapp.SimpleZoomMessengerUIListener
import us.zoom.zmsg.view.mm.MMMessageItem
import us.zoom.zmsg.view.mm.MessageItemAction

/**
 * Acts as the adapter's MessageItemFilter through canShowMessage, which onActivityCreated installs
 * with setMessageFilter.
 */
class MMBookmarkFragment : MMCommMsgListFragment(), MessageItemFilter {

    companion object {
        private const val TAG = "MMBookmarkFragment"
        /**
         * The three what codes for MessageHandler; LoadBatchRunnable sends the batch and sync
         * codes, and notify_StarMessageDataUpdate sends the clear code.
         */
        private const val MSG_LOAD_BATCH = 1
        private const val MSG_SYNC = 2
        private const val MSG_CLEAR = 3
        /**
         * For example, 120 records give three runnables, at offsets 0, 50 and 100.
         */
        private const val BATCH_SIZE = 50

        @JvmStatic
        fun open(fragment: Fragment?, sessionID: String?) {
            val bundle: Bundle = BundleUtils
                .create("sessionID", sessionID)
            SimpleActivity.show(
                fragment,
                MMBookmarkFragment::class.java.name,
                bundle,
                0,
                0,
                false,
                1
            )
        }
    }

    /**
     * Lazy, so the adapter is built on first access and not while the fragment is constructed,
     * when context can still be null.
     */
    private val adapter = lazy { MMBookmarkListAdapter(context) }
    /**
     * Starred records from the latest load; isNotBookmarked checks adapter rows against this list.
     */
    private var items: List<StarredMessageInfo> = ArrayList()
    /**
     * A new empty list is handed to each round of batch runnables with allItems, and MSG_SYNC
     * syncs whatever it holds when the last batch has run.
     */
    private var pendingItems: List<StarredMessageInfo> = ArrayList()
    /**
     * One map shared by the loader, the adapter and canShowMessage, so all three see the same
     * request ids.
     */
    private val requestIdMap = HashMap<String, Set<Long>>()
    private var perfTraceId = ""

    /**
     * Bound to the main looper, so batch results and refreshes touch the adapter and views on the
     * UI thread.
     */
    private val handler = MessageHandler(this, Looper.getMainLooper())
    /**
     * Posted with a 500 ms delay after removing any earlier copy, so a burst of updates causes one
     * refresh.
     */
    private val refreshRunnable = Runnable { refreshAdapterIfResumed() }

    private val messengerListener = MessengerListener(this)

    /**
     * Skips the refresh while the fragment is not resumed; onResume does the same refresh when it
     * comes back.
     */
    private fun refreshAdapterIfResumed() {
        if (isResumed) {
            adapter.value.refresh()
            adapter.value.notifyDataSetChanged()
        }
    }

    /**
     * Passed as the callback to loadStarredMessages; a new trace id pairs this start event with
     * the end event in onDataEnd.
     */
    override fun onDataStart() {
        super.onDataStart()
        perfTraceId = UUID.randomUUID().toString()
        ZoomPerfTelemetry.addPerfTelemetryStartWStack(
            PerfMetricsHelper.buildEvent(11),
            perfTraceId
        )
    }

    override fun createLinkPreviewHandler(): LinkPreviewHandler {
        return BookmarkLinkPreviewHandler(adapter.value.linkPreviewReqIds, getMessengerInst())
    }

    override fun getEmptyMessageRes(): Int? {
        return R.string.zm_mm_starred_message_empty_owp40_283018
    }

    override fun getMessageItems(): List<MMMessageItem> {
        return adapter.value.data
    }

    override fun getMessageItemSource(): MessageItemSource {
        return adapter.value
    }

    override fun getTitleRes(): Int {
        return R.string.zm_mme_starred_message_title_name_274700
    }

    override fun canShowMessage(messageItem: MMMessageItem): Boolean {
        return StarredMessageHelper.isStarred(messageItem, requestIdMap)
    }

    override fun getChatOption(): ChatOption {
        return IMChatOption.getInstance()
    }

    override fun getMessengerInst(): MessageItemData {
        return ZoomServiceHolder.getInstance()
    }

    override fun getNavContext(): NavContext {
        return IMNavContext.getInstance()
    }

    override fun getTrackConfig(): TrackConfig? {
        return PageTrackConfig(IMPage.BOOKMARK, true)
    }

    override fun isStarredList(): Boolean {
        return true
    }

    /**
     * Closes the trace only on a finished load, which MSG_SYNC reports when there is nothing
     * pending to sync.
     */
    override fun onDataEnd(finished: Boolean) {
        super.onDataEnd(finished)
        if (finished) {
            ZoomPerfTelemetry.addPerfTelemetryEndWStack(
                PerfMetricsHelper.buildEvent(11),
                perfTraceId
            )
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val args = arguments
        // The session id must be set before loading and before it is copied into the adapter
        // below.
        setSessionId(args?.getString("sessionID"))

        items =
            StarredMessageHelper.loadStarredMessages(getSessionId(), requestIdMap
            ) { onDataStart() }
        pendingItems = ArrayList()

        adapter.value.apply {
            setMessageFilter(this@MMBookmarkFragment)
            setSessionId(this@MMBookmarkFragment.getSessionId())
            setNavContext(this@MMBookmarkFragment.getNavContext())
            setMessengerInst(this@MMBookmarkFragment.getMessengerInst())
            setRequestIdMap(requestIdMap)
            setOnRecyclerViewListener(object : BaseRecyclerViewAdapter.OnRecyclerViewListener {
                override fun onItemClick(view: View?, position: Int) {
                    // A tap on any row is handled as the more-options action for the item at that
                    // position.
                    this@MMBookmarkFragment
                        .onMessageItemAction(
                            MessageItemAction.MessageItemClickMoreOptions,
                            MessageItemActionParam(
                                adapter.value.getItem(position),
                                null,
                                null
                            )
                        )
                }

                override fun onItemLongClick(view: View?, position: Int): Boolean {
                    // Returning false leaves long presses unconsumed.
                    return false
                }
            })
        }
        // Both states come from the record count: with 0 records the empty state shows and no
        // batch is posted; otherwise loading shows until the sync finishes.
        getEmptyState().value = items.isEmpty()
        getLoadingState().value = items.isNotEmpty()
        postBatchLoads(items, pendingItems)
        ZoomServiceHolder
            .getInstance()
            .zoomMessenger
            ?.let {
                // Pinned-message handling only runs when the messenger exists and has pinning
                // enabled.
                if (it.isPinMessageEnabled) {
                    updateTopPin()
                }
            }
    }

    // Posts one load task for every BATCH_SIZE items.
    private fun postBatchLoads(
        allItems: List<StarredMessageInfo>,
        pending: List<StarredMessageInfo>
    ) {
        // Offsets step by BATCH_SIZE while below the size, so a partial last batch still gets its
        // own runnable and an empty list posts nothing.
        var offset = 0
        while (offset < allItems.size) {
            handler.post(LoadBatchRunnable(allItems, pending, offset, BATCH_SIZE))
            offset += BATCH_SIZE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the session for the outdated-message check with entry point 1; onDestroyView
        // removes it with the same value, and the listener reacts only to that entry point.
        ZoomServiceHolder
            .getInstance()
            .zoomMessenger
            ?.addSessionForOutdatedMsgCheck(arguments?.getString("sessionID"), 1)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Added here and removed in onDestroyView, so each created view holds the listener once.
        getMessengerInst().messengerUIListenerMgr.addListener(messengerListener)
        // Pull-to-refresh is turned off; updates come only from the loader and messenger
        // callbacks.
        getBinding().refreshLayout.isEnabled = false
        initListView()
        return view
    }

    private fun initListView() {
        getBinding().recyclerView.apply {
            adapter = this@MMBookmarkFragment.adapter.value
            setHasFixedSize(true)
            // Any item update makes the list jump to its last row.
            layoutManager = object : LinearLayoutManager(context) {
                override fun onItemsUpdated(
                    rv: RecyclerView,
                    positionStart: Int,
                    itemCount: Int
                ) {
                    super.onItemsUpdated(rv, positionStart, itemCount)
                    scrollToBottom()
                }
            }
        }
    }

    private fun scrollToBottom() {
        getBinding().recyclerView.scrollToPosition(adapter.value.itemCount - 1)
    }

    private fun updateTopPin() {
        // The pin loaded for this session is handed to the adapter to show at the top.
        loadTopPinMessage { adapter.value.setTopPinMessage(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The component is released only when it exists and is a ReleasableComponent.
        getComponent(ReleasableComponent::class.java)?.let {
            if (it is ReleasableComponent) {
                it.release()
            }
        }
        ZoomServiceHolder
            .getInstance()
            .zoomMessenger
            ?.removeSessionForOutdatedMsgCheck(arguments?.getString("sessionID"), 1)
        getMessengerInst().messengerUIListenerMgr.removeListener(messengerListener)
        // Drops queued batch runnables, handler messages and delayed refreshes, so none of them
        // run against the destroyed view.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // Rebinds every row on each resume, which also covers refreshes skipped while paused.
        adapter.value.refresh()
        adapter.value.notifyDataSetChanged()
    }

    override fun getLogTag(): String {
        return TAG
    }

    class MessageHandler(private val fragment: MMBookmarkFragment, looper: Looper) :
        Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                MSG_LOAD_BATCH -> {
                    @Suppress("UNCHECKED_CAST")
                    val sortedMessages = msg.obj as List<MMMessageItem>
                    // The list counts as empty only if the adapter had no rows and this batch
                    // found none.
                    fragment.getEmptyState().value =
                        fragment.adapter.value.itemCount == 0 && sortedMessages.isEmpty()
                    // Rows are appended in batch order because the handler handles messages in the
                    // order they were sent.
                    fragment.adapter.value.addMessages(sortedMessages, false)
                    fragment.scrollToBottom()
                }

                MSG_CLEAR -> {
                    // Sent when a reload finds no starred records: the rows are dropped and the
                    // page shows the empty state with no spinner.
                    fragment.adapter.value.clear()
                    fragment.getEmptyState().value = true
                    fragment.getLoadingState().value = false
                }

                MSG_SYNC -> {
                    // Without a messenger the sync is skipped and the loading state stays as it
                    // was.
                    val zoomMessenger = fragment.getMessengerInst().zoomMessenger ?: return
                    // Nothing left to sync, so the load counts as finished here and
                    // notify_StarMessagesData is not awaited.
                    if (fragment.pendingItems.isEmpty()) {
                        fragment.getLoadingState().value = false
                        fragment.onDataEnd(true)
                        return
                    }
                    // Group the pending items' times by session.
                    val param = HashMap<String?, MutableList<Long>>()
                    // For example, pending (A, 10), (A, 20) and (B, 5) become {A: [10, 20], B:
                    // [5]}.
                    for (i in 0 until fragment.pendingItems.size) {
                        val item = fragment
                            .pendingItems[i]
                        if (param.containsKey(item.sessionId)) {
                            param[item.sessionId]?.add(item.serverTime)
                        } else {
                            param[item.sessionId] = mutableListOf(item.serverTime)
                        }
                    }
                    // The result of this request arrives later in
                    // MessengerListener.notify_StarMessagesData.
                    val echoID = zoomMessenger.starMessageSyncMessages(param)
                    Logger2.debug(
                        fragment.getLogTag(),
                        "starMessageSyncMessages, reqId$echoID",
                        *arrayOfNulls<Any>(0)
                    )
                    if (echoID != null) {
                        // The spinner is shown only when a request id came back and the list has
                        // no rows yet.
                        if (fragment.adapter.value.itemCount <= 0) {
                            fragment.getLoadingState().value = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Inner, so it reads the fragment's current context, session id and message source when it
     * runs, not when it is posted.
     */
    inner class LoadBatchRunnable(
        private val allItems: List<StarredMessageInfo>,
        private val pending: List<StarredMessageInfo>,
        private val offset: Int,
        private val batchSize: Int
    ) : Runnable {
        override fun run() {
            val sortedMessages =
                StarredMessageHelper
                    .loadMessageItems(
                        allItems,
                        pending,
                        offset,
                        offset + batchSize,
                        context,
                        getSessionId(),
                        getMessageItemSource()
                    )
            // The batch message is queued before the sync message, so the last batch's rows are
            // added before the sync starts.
            handler.obtainMessage(MSG_LOAD_BATCH, sortedMessages).sendToTarget()
            // The last batch triggers the sync of the pending items.
            if (!allItems.isNullOrEmpty() && offset + batchSize >= allItems.size) {
                handler.obtainMessage(MSG_SYNC).sendToTarget()
            }
        }
    }

class MessengerListener(private val fragment: MMBookmarkFragment) :
        SimpleZoomMessengerUIListener() {

        /**
         * A null item is looked up as a null session with time 0; the match depends on how
         * StarredMessageInfo defines equality.
         */
        private fun isNotBookmarked(fragment: MMBookmarkFragment, item: MMMessageItem?): Boolean {
            return !fragment
                .items
                .contains(
                    StarredMessageInfo(item?.sessionId, item?.serverSideTime ?: 0L)
                )
        }

        override fun Indicate_TopPinMessage(
            info: IMProtos.PinMessageCallBackInfo?,
            messageId: String?
        ) {
            // All three pin callbacks reload the top pin, and only when they concern this session.
            fragment.handlePinCallback(info)
        }

        override fun Indicate_UnTopPinMessage(
            info: IMProtos.PinMessageCallBackInfo?,
            messageId: String?
        ) {
            fragment.handlePinCallback(info)
        }

        override fun Indicate_RemovePinMessage(
            info: IMProtos.PinMessageCallBackInfo?,
            messageId: String?
        ) {
            fragment.handlePinCallback(info)
        }

        override fun Notify_RemovedSessionForOutdatedMsgCheck(
            sessionId: String?,
            entryPoint: Int
        ) {
            // Reacts only to entry point 1, the value this fragment registered in onCreate.
            if (entryPoint == 1) {
                StarredMessageHelper
                    .loadStarredMessages(
                        fragment.getSessionId(),
                        fragment.requestIdMap
                    ) { fragment.onDataStart() }
                // Removing before posting restarts the 500 ms wait, so only the last of several
                // quick callbacks triggers a refresh.
                fragment.handler.removeCallbacks(this.fragment.refreshRunnable)
                fragment.handler.postDelayed(this.fragment.refreshRunnable,
                    500L
                )
            }
        }

        override fun notify_StarMessageDataUpdate() {
            // The reload replaces items, which isNotBookmarked uses to drop rows below.
            fragment.items = StarredMessageHelper
                .loadStarredMessages(
                    fragment.getSessionId(),
                    fragment.requestIdMap
                ) { fragment.onDataStart() }
            // An empty reload clears the list through the handler, not directly.
            if (this.fragment.items.isEmpty()) {
                this.fragment.handler
                    .sendEmptyMessage(MSG_CLEAR)
            } else {
                // Drops the messages that are no longer bookmarked; reloads all when nothing was dropped.
                val adapterAdded = this.fragment
                    .adapter.value
                    .removeItems { item -> isNotBookmarked(fragment, item) }
                // A new empty list for the next round; the new batch runnables and the next
                // MSG_SYNC use this one.
                this.fragment.pendingItems = ArrayList()
                if (!adapterAdded) {
                    this.fragment.postBatchLoads(fragment.items, fragment.pendingItems)
                }
            }
        }

        override fun notify_StarMessagesData(
            reqID: String?,
            result: Int,
            data: ByteArray?
        ) {
            var emptyItem = false
            Logger2.debug(
                fragment.getLogTag(),
                "notify_StarMessagesData: reqID = [$reqID], result = [$result]",
                *arrayOfNulls<Any>(0)
            )
            // Only a zero result is parsed; other results just clear the spinner and scroll below.
            if (result == 0) {
                try {
                    // A null parse result returns before the spinner is cleared.
                    val starredGuidList = IMProtos.StarredGuidList.parseFrom(data) ?: return
                    val added = ArrayList<MMMessageItem>()
                    for (starredGuidInfo in starredGuidList.starredGuidInfoList) {
                        for (guid in starredGuidInfo.valueList) {
                            // Ids with no matching message item are skipped and add no row.
                            val message = fragment.getMessageItemSource()
                                .findMessageItem(starredGuidInfo.key, guid)
                                ?:
                            continue
                            // Each found message is preloaded before its row is added.
                            MessagePreloadHelper.preload(
                                fragment.context,
                                fragment.getMessengerInst(),
                                message.sessionId,
                                message.messageId,
                                message.messageType,
                                message.messageState
                            )
                            added.add(message)
                        }
                    }
                    // The empty state holds only when the adapter has 0 rows and this reply found
                    // none.
                    emptyItem = fragment.adapter.value.itemCount == 0 && added.isEmpty()
                    fragment.getEmptyState().value = emptyItem
                    fragment.adapter.value.addMessages(added, false)
                } catch (e: Exception) {
                    // On any parse or lookup failure no row is added, and the empty state depends
                    // only on the current row count.
                    emptyItem = fragment.adapter.value.itemCount == 0
                    fragment.getEmptyState().value = emptyItem
                }
            }
            // Runs for every result except the early return on a null parse, ending the loading
            // state and sending a perf event.
            fragment.getLoadingState().value = false
            fragment.scrollToBottom()
            ZoomPerfTelemetry.addPerfTelemetry(
                PTAppProtos.PerfMetricsEvents
                    .newBuilder()
                    .setPlatformEvent(12)
                    .build() as PTAppProtos.PerfMetricsEvents
            )
        }

        override fun onNotify_ChatSessionUpdate(sessionId: String?) {
            // Null or empty session ids schedule no refresh.
            if (sessionId.isNullOrEmpty()) {
                return
            }
            fragment.handler.removeCallbacks(fragment.refreshRunnable)
            fragment
                .handler
                .postDelayed(fragment.refreshRunnable, 500L)
        }
    }

    private fun handlePinCallback(info: IMProtos.PinMessageCallBackInfo?) {
        if (info != null) {
            // Pin callbacks for other sessions are ignored.
            if (StringUtils.isSameString(getSessionId(), info.sessionID)) {
                updateTopPin()
            }
        }
    }

    override fun onGroupAction(action: GroupAction) {
        Logger2.info(
            getLogTag(),
            "onGroupAction: %s, isMeInBuddies: %s",
            action.actionType,
            action.isMeInBuddies
        )
        // Reloads only when the action type is 4 and the current user is among the buddies, then
        // schedules the same delayed refresh as the other callbacks.
        if (action.actionType == 4) {
            if (action.isMeInBuddies) {
                StarredMessageHelper.loadStarredMessages(
                    this@MMBookmarkFragment.getSessionId(),
                    requestIdMap
                ) { this@MMBookmarkFragment.onDataStart() }
                handler.removeCallbacks(refreshRunnable)
                handler.postDelayed(refreshRunnable, 500L)
            }
        }
    }

}
