/*
 * Keeps the fax history list for one filter as a single mixed list: pending fax rows on top, then
 * fax record rows, then either a trailing placeholder row or a lone empty-state row. Fax events
 * reach the model through the event sink listener. PBXFaxManager turns their ids into row items,
 * and a few private insert, remove and replace helpers apply them to the list. Every change goes
 * through dispatchUpdate, which adds or drops the empty-state row and may turn the change into a
 * full Reset before passing it to changeListener. The loading flag and toasts are published as
 * LiveData, while the list LiveData wraps the same list instance and is never re-posted.
 */
package com.belrozo.videobox.view.sip.efax

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belrozo.videobox.VideoBoxApplication
import com.belrozo.videobox.ptapp.PhoneProtos
import com.belrozo.videobox.sip.efax.IPBXFaxEventSinkUI
import com.belrozo.videobox.sip.server.CmmSIPCallManager
import com.belrozo.videobox.sip.server.IDataServiceListenerUI
import us.zoom.proguard.BaseFaxItem
import us.zoom.proguard.EmptyItemData
import us.zoom.proguard.EventWrapper
import us.zoom.proguard.FaxRecordItem
import us.zoom.proguard.Logger2
import us.zoom.proguard.PBXFaxManager
import us.zoom.proguard.PendingFaxItem
import us.zoom.proguard.PlaceholderItem
import us.zoom.proguard.ServiceHelper
import us.zoom.uicommon.widget.recyclerview.RangeRemoveList
import us.zoom.videomeetings.R

class PBXFaxHistoryViewModel : ViewModel() {
    companion object {
        private const val TAG = "PBXFaxHistoryViewModel"
    }

    /**
     * The one backing list for every row type; all helpers below index into it directly, so row
     * order (pending, records, trailing placeholder) is what the find*Index helpers rely on.
     */
    private val items: RangeRemoveList<Any> = RangeRemoveList()
    /**
     * Created around the same items instance and never given a new value, so observers see the
     * list only once; later changes reach the UI through changeListener.
     */
    private val mutableItems: MutableLiveData<RangeRemoveList<Any>>
    val itemsData: LiveData<RangeRemoveList<Any>>

    private val mutableLoading: MutableLiveData<Boolean>
    val loadingData: LiveData<Boolean>

    private val mutableToast: MutableLiveData<EventWrapper<String>>
    val toastData: LiveData<EventWrapper<String>>

    /**
     * Set true by openSelectedItem and cleared when a search page is handled or when a history
     * query result for the current filter arrives.
     */
    var loading = false
        private set

    // Changing the filter clears the list and loads the first page again.
    var filterType: Int = 0
        set(newVal) {
            // The field is stored before the reset so that the empty-state row and the first page
            // both use the new filter; assigning the same value still clears and reloads.
            field = newVal
            resetItemsForFilter(newVal)
        }

    private val emptyItemMap: Map<Int, EmptyItemData>

    /**
     * Receives every update from dispatchUpdate; while it is null, updates are dropped, so a
     * listener attached later must read the list as a whole.
     */
    var changeListener: ((FaxListUpdate) -> Unit)? = null

    private val eventSinkListener = object : IPBXFaxEventSinkUI.EventListener() {
        override fun onFaxHistoryCleared() {
            items.clear()
            // The empty-state item is added and reported as a Reset. Pending items that follow
            // turn their insert into another Reset.
            ensureEmptyStateItem()
            dispatchUpdate(FaxListUpdate.Reset)
            val pending = PBXFaxManager.toPendingItems(PBXFaxManager.getPendingIds())
            if (filterType == 0 && pending.isNotEmpty()) insertItemsAtTop(pending)
        }

        override fun onQueryFaxHistoryResult(success: Boolean, requestId: String?, filter: Int) {
            // Results for any filter other than the current one are ignored, including their
            // effect on loading.
            if (filter != filterType) return
            mutableLoading.setValue(false)
            loading = false
            Logger2.e(TAG, "QueryFaxHistory: result($success), filter($filter)")
            if (!success) return
            // With no fax row in the list, the empty-state row is left alone and no placeholder is
            // touched.
            if (findFirstFaxIndex() < 0) return
            // When the manager reports the filter as loaded, a PlaceholderItem(false) replaces or
            // follows the last row; otherwise the trailing placeholder is taken out.
            if (PBXFaxManager.isFilterLoaded(filterType)) {
                setEmptyPlaceholder(false)
            } else {
                removeLoadingItem()
            }
        }

        override fun onUpdateFaxesResult(success: Boolean, requestId: String?, ids: List<String>?) {
            if (!success) return
            // Only rows already in the list whose ids match are replaced; ids not shown are
            // ignored.
            val newItems = PBXFaxManager.toRecordItems(ids)
            updateExistingItems(newItems)
        }

        override fun onAllFaxesChanged(changedIds: List<String>?, updatedIds: List<String>?, direction: Int) {
            // Changed ids are moved to their sorted place, which for filter 0 means removing the
            // old rows first. Updated ids are refreshed in place.
            handleFilteredResult(0, changedIds, null, direction)
            val toUpdate = PBXFaxManager.toRecordItems(updatedIds)
            updateExistingItems(toUpdate)
        }

        override fun onUnreadFaxesAdded(ids: List<String>?, direction: Int) {
            handleFilteredResult(1, ids, null, direction)
        }

        override fun onReceivedFaxesChanged(ids: List<String>?, direction: Int) {
            handleFilteredResult(3, ids, null, direction)
        }

        override fun onUnreadFaxesChanged(ids: List<String>?, removedIds: List<String>?, direction: Int) {
            // Rows named in removedIds are removed after the changed ids have been inserted.
            handleFilteredResult(1, ids, removedIds, direction)
        }

        override fun onFailedFaxesChanged(ids: List<String>?, direction: Int) {
            handleFilteredResult(4, ids, null, direction)
        }

        override fun onMarkFaxesResult(success: Boolean, requestId: String?, ids: List<String>?) {
            // Only a failed request needs the items reloaded from the manager.
            if (success) return
            val converted = PBXFaxManager.toRecordItems(ids)
            updateExistingItems(converted)
        }

        override fun onRequestTimeout(requestId: String?) {
            val tip = getAppContext().getString(R.string.zm_pbx_fax_top_tip_timeout_644913)
            postToast(tip)
        }

        override fun onPendingFaxesAdded(ids: List<String>?) {
            // Pending rows are shown only under filter 0, so pending events under other filters
            // change nothing.
            if (filterType != 0) return
            val pending = PBXFaxManager.toPendingItems(ids)
            if (pending.isNotEmpty()) insertItemsAtTop(pending)
        }

        override fun onPendingFaxesUpdated(ids: List<String>?) {
            if (filterType != 0) return
            val updates = PBXFaxManager.toPendingItems(ids)
            updateExistingItems(updates)
        }

        override fun onFaxesRemoved(ids: List<String>?) {
            if (ids.isNullOrEmpty()) return
            removeItemsById(ids)
        }

        override fun onFaxesDeleted(ids: List<String>?) {
            if (ids.isNullOrEmpty()) return
            removeItemsById(ids)
        }

        override fun onDeleteFaxesResult(success: Boolean, requestId: String?, ids: List<String>?) {
            // A failed delete only shows a toast; the rows stay until a later removal event.
            if (!success) {
                val fail = getAppContext().getString(R.string.zm_pbx_fax_top_tip_delete_fail_644913)
                postToast(fail)
                return
            }
            if (ids.isNullOrEmpty()) return
            removeItemsById(ids)
            val deleted = getAppContext().getString(R.string.zm_pbx_fax_top_tip_deleted_644913)
            postToast(deleted)
        }
    }

    private val dataServiceListener = object : IDataServiceListenerUI.DataServiceEventListener() {
        override fun onRequestDoneForQueryPBXUserInfo(success: Boolean, proto: PhoneProtos.CmmPBXWebResponseProto?) {
            if (!success) return
            Logger2.e(TAG, "OnRequestDoneForQueryPBXUserInfo")
            // loadFirstPage returns at once unless the list is empty, so this reload has an effect
            // only in that case.
            loadFirstPage(0)
        }
    }

    init {
        // Property initializers above run first, so items already exists here; emptyItemMap must
        // be built before loadFirstPage, which adds the empty-state row through it.
        mutableItems = MutableLiveData(items)
        itemsData = mutableItems

        mutableLoading = MutableLiveData()
        loadingData = mutableLoading

        mutableToast = MutableLiveData()
        toastData = mutableToast

        // Keys are filter values; the lookup in ensureEmptyStateItem and removeEmptyFilterItem
        // returns the same instance for keys 0 to 4, which lets removeEmptyFilterItem find it with
        // indexOf.
        emptyItemMap = mapOf(
            0 to EmptyItemData(
                getAppContext().getString(R.string.zm_pbx_fax_empty_title_filter_all_695833),
                getAppContext().getString(R.string.zm_pbx_fax_empty_message_filter_all_695833),
                R.drawable.zm_pbx_fax_empty_all
            ),
            1 to EmptyItemData(
                getAppContext().getString(R.string.zm_pbx_fax_empty_title_filter_unread_695833),
                getAppContext().getString(R.string.zm_pbx_fax_empty_message_filter_unread_695833),
                R.drawable.zm_pbx_fax_empty_unread
            ),
            2 to EmptyItemData(
                getAppContext().getString(R.string.zm_pbx_fax_empty_title_filter_sent_695833),
                getAppContext().getString(R.string.zm_pbx_fax_empty_message_filter_sent_695833),
                R.drawable.zm_pbx_fax_empty_sent
            ),
            3 to EmptyItemData(
                getAppContext().getString(R.string.zm_pbx_fax_empty_title_filter_received_695833),
                "",
                R.drawable.zm_pbx_fax_empty_received
            ),
            4 to EmptyItemData(
                getAppContext().getString(R.string.zm_pbx_fax_empty_title_filter_failed_695833),
                getAppContext().getString(R.string.zm_pbx_fax_empty_message_filter_failed_695833),
                R.drawable.zm_pbx_fax_empty_failed
            )
        ).withDefault {
            // For any other filter value, getValue builds a new EmptyItemData on each call, so
            // finding it again with indexOf depends on EmptyItemData's equality.
            EmptyItemData(
                getAppContext().getString(R.string.zm_pbx_fax_empty_title_filter_all_695833),
                getAppContext().getString(R.string.zm_pbx_fax_empty_message_filter_all_695833),
                R.drawable.zm_pbx_fax_empty_all
            )
        }

        // Listeners are registered before the first load. changeListener is still null here, so
        // the updates made during construction reach no listener.
        PBXFaxManager.initialize()
        IPBXFaxEventSinkUI.getInstance().addListener(eventSinkListener)
        IDataServiceListenerUI.getInstance().addListener(dataServiceListener)
        loadFirstPage(0)
        ensureEmptyStateItem()
    }

    private fun getAppContext(): Context = VideoBoxApplication.getNonNullInstance()

    /**
     * Pending and record rows both count as BaseFaxItem; placeholder and empty-state rows do not.
     * Returns -1 when there is no fax row.
     */
    private fun findFirstFaxIndex(): Int {
        val size = items.size
        var i = 0
        while (i < size) {
            if (items[i] is BaseFaxItem) return i
            i++
        }
        return -1
    }

    private fun findLastFaxIndex(): Int {
        var i = items.size - 1
        while (i >= 0) {
            if (items[i] is BaseFaxItem) return i
            i--
        }
        return -1
    }

    /**
     * Only record rows count, so with pending rows on top the result is the index just below them,
     * or -1 if there is no record.
     */
    private fun findFirstRecordIndex(): Int {
        val size = items.size
        var i = 0
        while (i < size) {
            if (items[i] is FaxRecordItem) return i
            i++
        }
        return -1
    }

    private fun findLastRecordIndex(): Int {
        var i = items.size - 1
        while (i >= 0) {
            if (items[i] is FaxRecordItem) return i
            i--
        }
        return -1
    }

    /**
     * Returns null for out-of-range indexes (including -1) and for non-fax rows, which lets
     * callers pass a find*Index result unchecked.
     */
    fun getItemAt(index: Int): BaseFaxItem? = items.getOrNull(index) as? BaseFaxItem

    fun indexOfItemById(id: String?): Int {
        // A null or empty id never matches, even against rows whose id is empty.
        if (id.isNullOrEmpty()) return -1
        val size = items.size
        var i = 0
        while (i < size) {
            val current = items[i]
            if (current is BaseFaxItem && id == current.getId()) return i
            i++
        }
        return -1
    }

    fun deleteItem(index: Int) {
        val item = items.getOrNull(index)
        when {
            // A record row is only asked to be deleted here; it leaves the list when
            // onDeleteFaxesResult or onFaxesDeleted reports its id.
            item is FaxRecordItem -> {
                val id = item.getId()
                if (id.isNullOrEmpty()) return
                PBXFaxManager.deleteFaxes(listOf(id))
            }
            // A pending row is removed locally and at once, with the deleted toast, once the
            // manager allows it; other row types are ignored.
            item is PendingFaxItem -> {
                val id = item.getId()
                if (id.isNullOrEmpty()) return
                if (!PBXFaxManager.canDeletePending(id)) return
                removeItemAt(index)
                mutableToast.setValue(EventWrapper(getAppContext().getString(R.string.zm_pbx_fax_top_tip_deleted_644913)))
            }
        }
    }

    fun showSendFailure(index: Int) {
        val item = items.getOrNull(index)
        when {
            item is FaxRecordItem -> {
                if (!PBXFaxManager.isSentSuccessfully(item.getWebId())) {
                    mutableToast.setValue(EventWrapper(getAppContext().getString(R.string.zm_pbx_fax_top_tip_send_failed_694391)))
                }
            }
            item is PendingFaxItem -> {
                // A pending row shows the failure toast unless its send status is 3 or the manager
                // reports it as sent for that number.
                if (item.getSendStatus() != 3 && !PBXFaxManager.isPendingSent(item.getId(), item.getFaxNumber())) {
                    mutableToast.setValue(EventWrapper(getAppContext().getString(R.string.zm_pbx_fax_top_tip_send_failed_694391)))
                }
            }
        }
    }

    fun blockFaxNumber(index: Int) {
        // Only record rows can be blocked; the request uses a fixed reason text and an empty
        // comment.
        val record = items.getOrNull(index) as? FaxRecordItem ?: return
        val param = PhoneProtos.PBXFaxBlockNumberParam.newBuilder()
            .setFaxNumber(record.getPeerPhoneNumber())
            .setWebId(record.getWebId())
            .setOwnerName(record.getOwnerName())
            .setReason("Other Reasons")
            .setComment("")
            .build()
        PBXFaxManager.blockFaxes(listOf(param))
    }

    /**
     * Row flags are changed in place without any dispatched update; the caller must refresh the
     * view when true is returned.
     */
    fun markAllRead(): Boolean {
        var changed = false
        for (element in items) {
            if (element !is BaseFaxItem) continue
            if (element.isDisplaySearchNameInDefault()) {
                element.clearDisplaySearchName()
                changed = true
            }
        }
        return changed
    }

    fun clearFlagsForNumbers(numbers: Set<String>): Boolean {
        var changed = false
        for (element in items) {
            if (element !is BaseFaxItem) continue
            // Name and avatar are cleared separately, each only when that flag is set and the peer
            // number is in the set.
            if (element.hasDisplaySearchName() && numbers.contains(element.getPeerPhoneNumber())) {
                element.clearDisplaySearchName()
                changed = true
            }
            if (element.hasDisplayAvatar() && numbers.contains(element.getPeerPhoneNumber())) {
                element.clearDisplayAvatar()
                changed = true
            }
        }
        return changed
    }

    /**
     * Rows are matched by jid, not by number; both name and avatar are cleared, again with no
     * dispatched update.
     */
    fun refreshBuddyInfo(infoChangeJids: List<String>?): Boolean {
        if (infoChangeJids.isNullOrEmpty()) {
            Logger2.e(TAG, "[clearDisplaySearchNameOnBuddyInfoUpdate] infoChangeJids is empty.")
            return false
        }
        var changed = false
        for (element in items) {
            if (element !is BaseFaxItem) continue
            Logger2.e(
                TAG,
                "[clearDisplaySearchNameOnBuddyInfoUpdate] isDisplaySearchNameInDefault: %b, hasDisplayAvatar: %b, getPeerPhoneNumber: %s",
                element.isDisplaySearchNameInDefault(),
                element.hasDisplayAvatar(),
                element.getPeerPhoneNumber()
            )
            if (infoChangeJids.contains(element.getJid())) {
                element.clearDisplaySearchName()
                element.clearDisplayAvatar()
                changed = true
            }
        }
        return changed
    }

    /**
     * Sets the refresh flag on every fax row without notifying changeListener.
     */
    fun markAllNeedRefresh() {
        for (element in items) {
            if (element !is BaseFaxItem) continue
            element.setNeedRefresh(true)
        }
    }

    /**
     * Loads the next search page using the last fax row's id as the query; after a pending row an
     * empty query is used. loading is cleared once the page has been handled; a page not loaded
     * yet is requested, and loading is cleared when that query's result arrives.
     */
    fun openSelectedItem() {
        val lastFax = items.getOrNull(findLastFaxIndex())
        when {
            lastFax is FaxRecordItem -> {
                loading = true
                loadSearchPage(lastFax.getId(), filterType)
            }
            lastFax is PendingFaxItem -> {
                loading = true
                loadSearchPage("", filterType)
            }
            else -> removeLoadingItem()
        }
    }

    /**
     * True only when the call manager has neither an active nor a pending call.
     */
    fun isCallIdle(): Boolean =
        !CmmSIPCallManager.getInstance().hasActiveCall() && !CmmSIPCallManager.getInstance().hasPendingCall()

    /**
     * Returns whatever the manager's history query request returns for the current filter.
     */
    fun isFilterAvailable(): Boolean = PBXFaxManager.queryFaxHistory(filterType)

    fun loadFirstPage(filter: Int) {
        // Runs only on an empty list; after construction the list holds at least the empty-state
        // row, so callers clear it first, as resetItemsForFilter does.
        if (items.isNotEmpty()) return
        if (filter == 0) {
            val pending = PBXFaxManager.getPendingItems()
            if (pending.isNotEmpty()) {
                insertItemsAtTop(pending)
            }
        }
        // A null id list adds nothing and sends no query. An empty list starts a query and shows
        // the loading state. Otherwise the records are appended below any pending rows.
        val ids = PBXFaxManager.getFaxIds(filter)
        if (ids != null) {
            if (ids.isEmpty()) {
                PBXFaxManager.queryFaxHistory(filter)
                mutableLoading.setValue(true)
            } else {
                val newItems = PBXFaxManager.toRecordItems(ids)
                Logger2.e(TAG, "getFirstPageFaxes: add " + ids.size + " new items.")
                appendFaxItems(newItems)
            }
        }
        // Example: 2 pending rows and 3 ids give [P1, P2, R1, R2, R3] and then a
        // PlaceholderItem(false) at index 5; with no pending rows and an empty id list, the
        // empty-state row is added instead.
        if (items.isEmpty()) {
            ensureEmptyStateItem()
        } else {
            setEmptyPlaceholder(false)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Both listeners are unregistered so manager callbacks no longer reach a cleared model.
        IPBXFaxEventSinkUI.getInstance().removeListener(eventSinkListener)
        (ServiceHelper.getInstance(IDataServiceListenerUI.Companion) as IDataServiceListenerUI).removeListener(dataServiceListener)
    }

    private fun loadSearchPage(query: String?, filter: Int) {
        // A null query, such as a record with no id, ends the load at once without touching the
        // list.
        if (query == null) {
            loading = false
            return
        }
        val ids = PBXFaxManager.searchFaxIds(query, filter)
        when {
            ids == null -> {
                setEmptyPlaceholder(true)
                loading = false
            }
            // No cached result: a search request is sent and loading stays true, as the comment on
            // openSelectedItem describes.
            ids.isEmpty() -> {
                PBXFaxManager.requestSearch(query, 0, filter)
                setEmptyPlaceholder(true)
            }
            else -> {
                val recordItems = PBXFaxManager.toRecordItems(ids)
                appendFaxItems(recordItems)
                loading = false
            }
        }
    }

    private fun resetItemsForFilter(filter: Int) {
        items.clear()
        // Reset is sent while the list is empty, before loadFirstPage inserts rows for the new
        // filter.
        dispatchUpdate(FaxListUpdate.Reset)
        loadFirstPage(filter)
    }

    // Inserting rows drops the empty-state item and removing rows may bring it back; either case needs a full reset.
    private fun dispatchUpdate(update: FaxListUpdate) {
        // Only Removed calls ensureEmptyStateItem, which may add the empty-state row itself.
        // Example: [Empty] plus two pending rows at the top gives [P1, P2, Empty]; Empty is
        // dropped and the listener gets Reset instead of RangeInserted(0, 2).
        val needsReset = when {
            update is FaxListUpdate.Inserted || update is FaxListUpdate.RangeInserted -> removeEmptyFilterItem()
            update is FaxListUpdate.Removed && ensureEmptyStateItem() -> true
            else -> false
        }
        val resolvedUpdate = if (needsReset) FaxListUpdate.Reset else update
        changeListener?.invoke(resolvedUpdate)
    }

    private fun appendFaxItems(newItems: List<BaseFaxItem>) {
        // New rows go after the last fax row, so a trailing placeholder stays last; with no fax
        // rows they start at index 0. Example: [P1, R1, Placeholder] inserts at 2.
        val insertIndex = findLastFaxIndex() + 1
        items.addAll(insertIndex, newItems)
        dispatchUpdate(FaxListUpdate.RangeInserted(insertIndex, newItems.size))
    }

    private fun setEmptyPlaceholder(isEmpty: Boolean) {
        val updateItem = PlaceholderItem(isEmpty)
        val lastIndex = items.size - 1
        // Replacing the existing trailing placeholder reports Changed; appending a new one reports
        // Inserted, which becomes Reset if the empty-state row was present.
        val update = if (items.getOrNull(lastIndex) is PlaceholderItem) {
            items[lastIndex] = updateItem
            FaxListUpdate.Changed(lastIndex)
        } else {
            items.add(updateItem)
            FaxListUpdate.Inserted(items.size - 1)
        }
        dispatchUpdate(update)
    }

    private fun ensureEmptyStateItem(): Boolean {
        // A list holding only a placeholder is treated as empty, and the placeholder is replaced.
        // Returns true only when the empty-state row was added, and does not dispatch itself.
        if (items.isNotEmpty()) {
            if (items.size == 1 && items[0] is PlaceholderItem) items.clear() else return false
        }
        items.add(emptyItemMap.getValue(filterType))
        return true
    }

    private fun removeEmptyFilterItem(): Boolean {
        val emptyItem = emptyItemMap.getValue(filterType)
        val idx = items.indexOf(emptyItem)
        if (idx < 0) return false
        items.removeAt(idx)
        return true
    }

    private fun removeLoadingItem() {
        val lastIndex = items.size - 1
        val last = items.getOrNull(lastIndex)
        // Only a trailing placeholder is removed; if that empties the list, dispatchUpdate adds
        // the empty-state row and sends Reset.
        if (last is PlaceholderItem) {
            items.removeAt(lastIndex)
            dispatchUpdate(FaxListUpdate.Removed(lastIndex))
        }
    }

    private fun removeItem(target: Any) {
        val idx = items.indexOf(target)
        if (idx < 0) return
        items.removeAt(idx)
        dispatchUpdate(FaxListUpdate.Removed(idx))
    }

    private fun removeItemAt(index: Int) {
        // Out-of-range indexes, including -1 from a failed lookup, are ignored.
        if (index < 0 || index >= items.size) return
        items.removeAt(index)
        dispatchUpdate(FaxListUpdate.Removed(index))
    }

    private fun insertItemsAtTop(source: List<BaseFaxItem>) {
        // Used for pending rows, which sit above every record.
        items.addAll(0, source)
        dispatchUpdate(FaxListUpdate.RangeInserted(0, source.size))
    }

    private fun insertRecordItems(source: List<FaxRecordItem>) {
        // New records go just above the first record, below any pending rows; with no records they
        // follow the last fax row. Example: [P1, R1, R2] inserts at 1.
        val insertIndex = if (findFirstRecordIndex() < 0) findLastFaxIndex() + 1 else findFirstRecordIndex()
        items.addAll(insertIndex, source)
        dispatchUpdate(FaxListUpdate.RangeInserted(insertIndex, source.size))
    }

    private fun removeItemsById(ids: List<String>?) {
        if (ids == null) return
        for (id in ids) {
            // Each id is looked up again after the previous removal, so shifted indexes stay
            // correct; unknown ids give -1 and are skipped, and each removal dispatches its own
            // Removed.
            val idx = items.indexOfFirst { it is BaseFaxItem && it.getId() == id }
            removeItemAt(idx)
        }
    }

    private fun addItem(newItem: Any) {
        items.add(newItem)
        dispatchUpdate(FaxListUpdate.Inserted(items.size - 1))
    }

    private fun replaceItemAt(index: Int, newItem: BaseFaxItem) {
        if (items.getOrNull(index) !is BaseFaxItem) return
        items[index] = newItem
        dispatchUpdate(FaxListUpdate.Changed(index))
    }

    private fun updateExistingItems(updates: List<BaseFaxItem>) {
        if (items.isEmpty() || updates.isEmpty()) return
        val map = HashMap<String, BaseFaxItem>()
        for (update in updates) {
            val id = update.getId()
            // Updates without an id are dropped; for duplicate ids, the later update wins.
            if (!id.isNullOrEmpty()) map[id] = update
        }
        var index = 0
        val it = items.iterator()
        // replaceItemAt only sets an element and never changes the size, so the running index
        // stays in step with the iterator; each match dispatches one Changed.
        while (it.hasNext()) {
            val element = it.next()
            val faxItem = element as? BaseFaxItem
            if (faxItem != null) {
                val key = faxItem.getId()
                val replacement = key?.let { k -> map[k] }
                if (replacement != null) replaceItemAt(index, replacement)
            }
            index++
        }
    }

    private fun replaceFaxItemsRange(source: List<BaseFaxItem>) {
        val first = findFirstFaxIndex()
        val last = findLastFaxIndex()
        items.removeRange(first, last + 1)
        items.addAll(first, source)
        dispatchUpdate(FaxListUpdate.Reset)
    }

    /**
     * Events for a filter other than the current one change nothing.
     */
    private fun handleFilteredResult(filter: Int, changedIds: List<String>?, removedIds: List<String>?, direction: Int) {
        if (filterType != filter) return
        if (!changedIds.isNullOrEmpty()) {
            // Under filter 0 the changed rows are removed before reinsertion so none appears
            // twice.
            if (filter == 0) removeItemsById(changedIds)
            val records = PBXFaxManager.toRecordItems(changedIds)
            insertSortedRecords(records, direction)
        }
        if (!removedIds.isNullOrEmpty()) {
            removeItemsById(removedIds)
        }
    }

    private fun insertSortedRecords(records: List<FaxRecordItem>, direction: Int) {
        // For direction 1 the new batch is compared as a block. Example: with records at times
        // 500..300, new [700, 600] goes above them (600 ≥ 500), and new [200, 100] is appended
        // (200 ≤ 300); any overlap is inserted row by row. With no records, firstTime is -1, so
        // the batch goes in with insertRecordItems.
        if (direction == 1) {
            val firstTime = getItemAt(findFirstRecordIndex())?.getCreateTime() ?: -1L
            val lastTime = getItemAt(findLastRecordIndex())?.getCreateTime() ?: -1L
            val firstNew = records.firstOrNull()?.getCreateTime() ?: -1L
            val lastNew = records.lastOrNull()?.getCreateTime() ?: -1L
            when {
                lastNew >= firstTime -> insertRecordItems(records)
                firstNew <= lastTime -> appendFaxItems(records)
                else -> insertRecordsByTime(records)
            }
        } else {
            insertRecordsByTime(records)
        }
    }

    private fun insertRecordsByTime(records: List<FaxRecordItem>) {
        for (record in records) {
            // The record goes before the first record whose time is not later than its own, so the
            // list stays newest first and ties go above existing rows. Example: times [500, 300]
            // and a new 400 give index 1; with no match it goes after the last fax row.
            val targetIndex = items.indexOfFirst { it is FaxRecordItem && it.getCreateTime() <= record.getCreateTime() }
            val finalIndex = if (targetIndex == -1) findLastFaxIndex() + 1 else targetIndex
            items.add(finalIndex, record)
            dispatchUpdate(FaxListUpdate.Inserted(finalIndex))
        }
    }

    private fun postToast(text: String) {
        // LiveData.setValue has to be called on the main thread, so every caller of postToast must
        // run there.
        mutableToast.setValue(EventWrapper(text))
    }
}
