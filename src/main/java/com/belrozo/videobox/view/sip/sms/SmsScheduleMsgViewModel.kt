/*
 * Keeps the list of scheduled SMS messages for one session, or for all sessions when no session is
 * set, in step with the message manager's local cache and the server. Pages come from the local
 * cache first, PAGE_SIZE at a time, and the server is asked only when the cache adds nothing new.
 * Server completions are matched by request id and then read the cache again. Created, updated and
 * deleted events edit the same items list, re-sort it newest scheduleTime first and republish it
 * through itemsLiveData, while the loading and empty flags are posted separately.
 */
package com.belrozo.videobox.view.sip.sms

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belrozo.videobox.sip.server.CmmSIPCallManager
import com.belrozo.videobox.sip.server.CmmSIPMessageManager

import kotlinx.coroutines.cancel

import us.zoom.proguard.Logger2
import us.zoom.proguard.StringUtils
import us.zoom.uicommon.widget.recyclerview.RangeRemoveList

class SmsScheduleMsgViewModel : ViewModel() {

    companion object {
        private const val TAG = "SmsScheduleMsgViewModel"
        /** 每页拉取数据条数 */
        private const val PAGE_SIZE = 100
    }

    // session_id
    private var sessionId: String? = null

    // 用于标识当前获取数据属于上拉还是下拉的请求 ID
    private var loadOldReqId: String? = null
    /**
     * Together with loadOldReqId above, a non-empty id means that kind of request is in flight and
     * blocks starting another; each completion callback ignores ids that don't match and resets
     * the field to an empty string.
     */
    private var loadNewReqId: String? = null
    private var loadMoreReqId: String? = null

    private val _loading = MutableLiveData<Boolean>()
    /**
     * The loading and empty flags are always set with postValue, so they may be set from any
     * thread and reach observers later, after the list updates that use setValue.
     */
    val loadingLiveData: LiveData<Boolean> = _loading

    private val _empty = MutableLiveData<Boolean>()
    val emptyLiveData: LiveData<Boolean> = _empty

    // ViewMode 数据
    val items = RangeRemoveList<SmsScheduleMessageItem>()
    /**
     * Its value is the items instance itself, so changes to items are only seen by observers once
     * the code reassigns value, which needs the main thread; the casts further down exist because
     * this field is typed as read-only LiveData.
     */
    private val _itemsLiveData: LiveData<List<SmsScheduleMessageItem>> = MutableLiveData(items)
    val itemsLiveData: LiveData<List<SmsScheduleMessageItem>> = _itemsLiveData

    enum class SoftType(val value: Int) {
        Current(0),

        All(1);

        companion object {
            /**
             * Throws NoSuchElementException for a value other than 0 or 1.
             */
            fun fromValue(value: Int): SoftType = values().first { it.value == value }
        }
    }

    /**
     * 设置当前查询 session 并刷新数据
     */
    fun setSessionIdAndReload(sessionId: String?) {
        // The session must be stored first because fetchMissingItems picks the per-session or
        // all-sessions query from it.
        this.sessionId = sessionId
        reloadItems()
    }

    /**
     * 重置数据
     */
    fun reloadItems() {
        // While a full load from the server is pending, a reload would read a cache that is about
        // to change, so it is skipped.
        if (!loadOldReqId.isNullOrEmpty()) {
            return // Already loading
        }
        items.clear()
        _empty.postValue(false)

        // Fills the first page from the local cache only; with items cleared the cursor is empty,
        // so the page replaces the list.
        fetchMissingItems()

        // Nothing cached locally and nothing more on the server: show the empty state
        if (items.isEmpty() && !CmmSIPMessageManager.getInstance().hasMoreScheduleMessages()) {
            _empty.postValue(true)
        } else {
            _loading.postValue(false)
        }
    }

    /**
     * 加载更多数据
     */
    fun loadMoreItems() {
        // Skips when either a page request or a full load is pending, so at most one server page
        // request runs.
        if (!StringUtils.isEmpty(loadMoreReqId) || !StringUtils.isEmpty(loadOldReqId)) {
            return  // OnLoadReloadDone Or loadMoreReqId is running
        }
        // 本地有的 直接显示出来
        val shownCount = items.size
        if (hasUnloadedItems()) {
            fetchMissingItems()
        }
        // An unchanged size means the cache had nothing new, e.g. shownCount 100 and still 100
        // after the fetch, so only then is the server asked.
        if (items.size == shownCount) {
            // 本地缓存不全的情况，请求服务器
            // case where local cache is incomplete, request server
            if (CmmSIPMessageManager.getInstance().hasMoreScheduleMessages()) {
                loadMoreReqId = CmmSIPMessageManager.getInstance().requestMoreScheduleMessages(PAGE_SIZE, false, 0)
                if (!loadMoreReqId.isNullOrEmpty()) {
                    // Loading is shown only if the manager returned a request id; onLoadMoreDone
                    // later clears it.
                    _loading.postValue(true)
                }
            }
        }
    }

    /**
     * 是否需要获取更多数据
     */
    private fun hasUnloadedItems(): Boolean {
        val totalCount = CmmSIPMessageManager.getInstance().scheduleMessageCount
        val uiCount = items.size
        Logger2.e(TAG, "total count:%d, ui count:%d", totalCount, uiCount)
        // For example, total 250 and ui 200 returns true, while 200 and 200 returns false.
        return uiCount < totalCount
    }

    /**
     * 本地缓存
     */
    fun fetchMissingItems() {
        val mgr = CmmSIPMessageManager.getInstance()
        /// 不需要拉取
        /// no need to fetch
        if (mgr.scheduleMessageCount <= items.size) {
            // Nothing in the cache is missing from the list, so no query is made.
            return
        }

        // Finds the item with the smallest scheduleTime to use as the paging cursor; with items at
        // times 500 (id a) and 300 (id b), afterId becomes b.
        var afterTime = Long.MAX_VALUE
        var afterId = ""
        val uniqueIds = ArrayList<String>()
        items.forEach {
            if (!StringUtils.isEmpty(it.scheduleId)) {
                uniqueIds.add(it.scheduleId)
            }
            if (it.scheduleTime < afterTime) {
                afterTime = it.scheduleTime
                afterId = it.scheduleId
            }
        }
        val latestItems = ArrayList<SmsScheduleMessageItem>()
        // Uses the session-scoped query when a session is set, and the all-sessions query otherwise.
        val resultProto = sessionId?.let { mgr.getScheduleMessagesBySession(it, afterId, PAGE_SIZE) }
        // A null session gives a null resultProto, and the all-sessions query is used instead.
        val proto = if (sessionId != null) resultProto else mgr.getScheduleMessages(afterId, PAGE_SIZE)
        if (proto?.messagesCount ?: 0 > 0) {
            for (message in proto!!.messagesList) {
                // Skips messages already in the list so a page overlapping the cursor adds no
                // duplicates.
                if (uniqueIds.contains(message.scheduleId)) {
                    continue
                }
                latestItems.add(SmsScheduleMessageItem.initFromPBXScheduleMessage(message, null))
            }
        }

        if (latestItems.isNotEmpty()) {
            // An empty cursor means the list was empty, so the page becomes the whole list;
            // otherwise it is appended after the older items.
            if (StringUtils.isEmpty(afterId)) {
                // new commet, replace items
                replaceItems(latestItems)
            } else {
                items.addAll(latestItems)
                (_itemsLiveData as MutableLiveData<List<SmsScheduleMessageItem>>).value = items
            }
        }
    }

    /**
     * Unlike setSessionIdAndReload, this does not touch the current items.
     */
    fun setSessionId(sessionId: String?) {
        this.sessionId = sessionId
    }

    fun onPullDownToRefresh() {
        Logger2.e(TAG, "doPullDownToRefresh mLoadNewReqId: %s", loadNewReqId)
        if (!loadOldReqId.isNullOrEmpty() || !loadNewReqId.isNullOrEmpty()) {
            return
        }
        // Sets loadOldReqId or loadNewReqId, depending on whether a sync time exists, so the check
        // below covers both.
        requestSyncNewScheduleMessages(scheduleAfterEnabled = false, afterTime = 0)

        if (!StringUtils.isEmpty(loadOldReqId) || !StringUtils.isEmpty(loadNewReqId)) {
            _loading.postValue(true)
        }
    }

    fun onLoadOlderDone(errType: Int, requestID: String?) {
        if (!StringUtils.equals(requestID, loadOldReqId)) {
            return
        }

        // Cleared before reloadItems, because reloadItems returns early while this id is
        // non-empty.
        loadOldReqId = ""
        _loading.postValue(false)

        if (errType == 0) {
            // On success the cache now holds the server data, so the list is rebuilt from it.
            reloadItems()
        } else {
            // 立即显示异常
            _empty.postValue(items.isEmpty())
        }
    }

    fun onLoadMoreDone(errType: Int, requestID: String?, list: List<String>?) {
        if (!StringUtils.equals(loadMoreReqId, requestID)) {
            return
        }

        // Cleared first so the loadMoreItems call below is not blocked by its own guard.
        loadMoreReqId = ""
        _loading.postValue(false)
        if (errType == 0) {
            // Reads the newly cached page; if the cache still adds nothing, it may ask the server
            // for the next one.
            loadMoreItems()
        } else {
            // 立即显示异常
            _empty.postValue(items.isEmpty())
        }
    }

    fun onSyncDone(errType: Int, requestID: String?, ids: List<String>?, updatedIds: List<String>?, removeIds: List<String>?) {
        Logger2.e(TAG, "OnRequestDoneForISyncScheduleMessages mLoadNewReqId: %s, req_id:%s", loadNewReqId, requestID)
        if (!StringUtils.equals(requestID, loadNewReqId)) {
            return
        }

        loadNewReqId = ""
        _loading.postValue(false)
        if (errType == 0) {
            // A successful sync reports changed ids, so the list is patched rather than reloaded.
            applySyncResult(ids, updatedIds, removeIds)
        } else {
            // 立即显示异常
            _empty.postValue(items.isEmpty())
        }
    }

    fun onScheduleMessageUpdated(scheduleId: String?, sessionId: String?) {
        Logger2.e(TAG, "OnScheduleMessageUpdated : schedule_id: %s,sessionId:%s", scheduleId, sessionId)
        // An empty own session means the list shows every session, so events from any session
        // apply.
        if (StringUtils.isEmpty(this.sessionId)) {
            updateScheduleMessage(scheduleId)
            return
        }
        if (!StringUtils.equals(sessionId, this.sessionId)) {
            return
        }
        updateScheduleMessage(scheduleId)
    }

    fun onScheduleMessageCreated(scheduleId: String?, sessionId: String?) {
        Logger2.e(TAG, "OnScheduleMessageCreated : schedule_id: %s,sessionId:%s", scheduleId, sessionId)
        // Same session filter as onScheduleMessageUpdated.
        if (StringUtils.isEmpty(this.sessionId)) {
            addNewScheduleMessage(scheduleId)
            return
        }
        if (!StringUtils.equals(sessionId, this.sessionId)) {
            return
        }
        addNewScheduleMessage(scheduleId)
    }

    fun onScheduleMessagesDeleted(list: List<String>?) {
        // Deletions reuse the sync path with only the removed ids.
        applySyncResult(null, null, list)
    }

    fun requestSyncNewScheduleMessages(scheduleAfterEnabled: Boolean, afterTime: Int) {
        val mgr = CmmSIPMessageManager.getInstance()
        val lastTimestamp = mgr.lastScheduleSyncTime
        // Without a previous sync time there is nothing to sync from, so a full load is requested
        // and its completion arrives through onLoadOlderDone rather than onSyncDone.
        if (lastTimestamp.isNullOrEmpty()) {
            // No sync point yet: request the messages from scratch
            loadOldReqId = mgr.requestScheduleMessages(scheduleAfterEnabled, afterTime)
        } else {
            loadNewReqId = mgr.requestSyncNewScheduleMessages(scheduleAfterEnabled, afterTime)
            Logger2.e(TAG, "requestSyncNewScheduleMessages mLoadNewReqId: %s", loadNewReqId)
        }
    }

    private fun addNewScheduleMessage(scheduleId: String?) {
        Logger2.e(TAG, "addNewScheduleMessage item size: %d", items.size)
        var newItem: SmsScheduleMessageItem? = null
        CmmSIPMessageManager.getInstance().getScheduleMessageById(scheduleId)?.run {
            newItem = SmsScheduleMessageItem.initFromPBXScheduleMessage(this, null)
            // Replaces any item with the same id, then re-sorts the list.
            items.removeAll { StringUtils.equals(it.scheduleId, scheduleId) }
            // The same-id item was removed just before, so a repeated create event leaves one
            // copy.
            items.add(newItem!!)
            sortItems(items)
            Logger2.e(TAG, "addNewScheduleMessage !items.contains(item)-> after add item size: %d", items.size)
            (_itemsLiveData as MutableLiveData<List<SmsScheduleMessageItem>>).value = items
        }
        if (newItem == null) {
            Logger2.e(TAG, "addNewScheduleMessage: fail")
        }
        // Posted even when the message was not found, so the empty state follows the current list.
        _empty.postValue(items.isEmpty())
    }

    private fun applySyncResult(createdIds: List<String>?, updatedIds: List<String>?, removeIds: List<String>?) {
        // With all three lists null or empty, nothing is changed or published.
        if (!createdIds.isNullOrEmpty() || !updatedIds.isNullOrEmpty() || !removeIds.isNullOrEmpty()) {
            // Keyed by scheduleId, so a later put for the same id replaces the earlier item.
            val uiItems = items.associateByTo(mutableMapOf()) { it.scheduleId }
            val mgr = CmmSIPMessageManager.getInstance().scheduleMessageService

            if (mgr==null) {
                return
            }
            // Created messages are added only for the shown session, or for any session when none
            // is set.
            createdIds?.forEach {
                mgr.getScheduleMessageProtoById(it)?.let { item ->
                    if (this.sessionId.isNullOrEmpty() || StringUtils.equals(this.sessionId, item.sessionId)) {
                        uiItems[it] = SmsScheduleMessageItem.initFromPBXScheduleMessage(item, null)
                    }
                }
            }
            // Updates only replace items already shown, so an update cannot bring in a message
            // from another session.
            updatedIds?.forEach {
                if (uiItems[it] == null) {
                    return@forEach
                }
                mgr.getScheduleMessageProtoById(it)?.let { item ->
                    uiItems[it] = SmsScheduleMessageItem.initFromPBXScheduleMessage(item, null)
                }
            }
            // Removals run last, so an id that is both created and removed ends up absent.
            removeIds?.forEach {
                uiItems.remove(it)
            }
            // The map loses the order, so replaceItems sorts the result again.
            replaceItems(uiItems.values)
            _empty.postValue(items.isEmpty())
        }
    }

    private fun updateScheduleMessage(scheduleId: String?) {
        CmmSIPMessageManager.getInstance().getScheduleMessageById(scheduleId)?.run {
            var modify = false
            var i = 0
            for (item in items) {
                if (StringUtils.equals(item.scheduleId, scheduleId)) {
                    // Every matching index is replaced, and the list is re-sorted afterwards
                    // because the scheduled time may have changed.
                    items[i] = SmsScheduleMessageItem.initFromPBXScheduleMessage(this, null)
                    modify = true
                }
                i++
            }
            if (modify) {
                sortItems(items)
                (_itemsLiveData as MutableLiveData<List<SmsScheduleMessageItem>>).value = items
            }
        }
    }

    fun removeScheduleMessage(scheduleId: String?) {
        val iterator = items.iterator()
        while (iterator.hasNext()) {
            // Removes at most the first matching item and publishes only when one is removed.
            if (!StringUtils.isEqual(iterator.next().scheduleId, scheduleId)) {
                continue
            }
            iterator.remove()
            (_itemsLiveData as MutableLiveData<List<SmsScheduleMessageItem>>).value = items
            _empty.postValue(items.isEmpty())
            break
        }
    }

    /**
     * The max index is [items] top
     */
    private fun sortItems(list: MutableCollection<SmsScheduleMessageItem>) {
        // Sorts by scheduleTime descending, so times 100, 300 and 200 become 300, 200, 100.
        val sortedList = list.sortedWith { o1, o2 -> if (o1 == o2) 0 else o2.scheduleTime.compareTo(o1.scheduleTime) }
        list.clear()
        list.addAll(sortedList)
    }

    private fun replaceItems(items: Collection<SmsScheduleMessageItem>) {
        // Clears and refills the same instance so that itemsLiveData keeps pointing at it.
        this.items.clear()
        this.items.addAll(items)
        sortItems(this.items)
        (_itemsLiveData as MutableLiveData<List<SmsScheduleMessageItem>>).value = this.items
    }

    fun isSipIdle(): Boolean {
        // True only when there is no active call and the line is not busy.
        return !CmmSIPCallManager.getInstance().hasActiveCall() && !CmmSIPCallManager.getInstance().isLineBusy()
    }

    override fun onCleared() {
        super.onCleared()
        // Stops any coroutines still running in this model's scope.
        viewModelScope.cancel()
    }

}
