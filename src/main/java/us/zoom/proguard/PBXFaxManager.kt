package us.zoom.proguard

import android.os.Handler
import android.os.Looper
import com.belrozo.videobox.ptapp.PhoneProtos
import com.belrozo.videobox.sip.efax.IPBXFaxEventSinkUI
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

/**
 * The fax service of the phone: faxes sent and received (kept newest first), faxes still being sent from this
 * device, blocked numbers, and which history filters were loaded. Results and changes are reported through
 * IPBXFaxEventSinkUI on the main thread, after the call that caused them returned.
 *
 * Filters: 0 all, 1 unread, 2 sent, 3 received, 4 failed. Pending send status: 1 sending, 2 failed, 3 sent.
 */
object PBXFaxManager {
    const val FILTER_ALL = 0
    const val FILTER_UNREAD = 1
    const val FILTER_SENT = 2
    const val FILTER_RECEIVED = 3
    const val FILTER_FAILED = 4

    const val SEND_STATUS_SENDING = 1
    const val SEND_STATUS_FAILED = 2
    const val SEND_STATUS_SENT = 3

    private const val PAGE_SIZE = 20

    /** A fax the server keeps. */
    class FaxRecord(
        val id: String,
        val webId: String,
        val peerNumber: String,
        val jid: String?,
        val ownerName: String?,
        val displayName: String?,
        val createTime: Long,
        val outgoing: Boolean,
        val sendSuccess: Boolean,
        @Volatile var unread: Boolean
    )

    private class PendingFax(val id: String, val faxNumber: String, val createTime: Long, @Volatile var status: Int)

    private val records = CopyOnWriteArrayList<FaxRecord>()
    private val pending = CopyOnWriteArrayList<PendingFax>()
    private val blockedNumbers = ConcurrentHashMap.newKeySet<String>()
    private val loadedFilters = ConcurrentHashMap.newKeySet<Int>()
    private val requestIds = AtomicLong()
    private val mainHandler = Handler(Looper.getMainLooper())

    @Volatile
    private var initialized = false

    fun initialize() {
        if (!initialized) {
            initialized = true
            IPBXFaxEventSinkUI.getInstance().init()
        }
    }

    private fun nextRequestId(): String = "fax-req-" + requestIds.incrementAndGet()

    private fun post(block: () -> Unit) {
        mainHandler.post(block)
    }

    private fun matches(record: FaxRecord, filter: Int): Boolean = when (filter) {
        FILTER_UNREAD -> record.unread && !record.outgoing
        FILTER_SENT -> record.outgoing
        FILTER_RECEIVED -> !record.outgoing
        FILTER_FAILED -> record.outgoing && !record.sendSuccess
        else -> true
    }

    private fun idsOf(filter: Int): List<String> =
        records.filter { matches(it, filter) }.sortedByDescending { it.createTime }.map { it.id }

    /** First page of the filter, newest first; empty while the filter was not loaded; null before initialize. */
    fun getFaxIds(filter: Int): List<String>? {
        if (!initialized) return null
        if (!loadedFilters.contains(filter)) return emptyList()
        return idsOf(filter).take(PAGE_SIZE)
    }

    /** Loads the filter's history: its faxes arrive as a changed-list event, then the query result. */
    fun queryFaxHistory(filter: Int): Boolean {
        if (!initialized) return false
        val requestId = nextRequestId()
        post { deliverFilter(filter, requestId) }
        return true
    }

    private fun deliverFilter(filter: Int, requestId: String) {
        loadedFilters.add(filter)
        val ids = idsOf(filter).take(PAGE_SIZE)
        val sink = IPBXFaxEventSinkUI.getInstance()
        if (ids.isNotEmpty()) {
            when (filter) {
                FILTER_ALL -> sink.OnAllFaxesChanged(ids, null, 1)
                FILTER_UNREAD -> sink.OnUnreadFaxesChanged(ids, null, 1)
                FILTER_RECEIVED -> sink.OnReceivedFaxesChanged(ids, 1)
                FILTER_FAILED -> sink.OnFailedFaxesChanged(ids, 1)
            }
        }
        sink.OnQueryFaxHistoryResult(true, requestId, filter)
    }

    fun isFilterLoaded(filter: Int): Boolean = loadedFilters.contains(filter)

    /** The page after the fax with the id ("" = from the top); null when nothing follows; empty while not loaded. */
    fun searchFaxIds(query: String, filter: Int): List<String>? {
        if (!loadedFilters.contains(filter)) return emptyList()
        val ids = idsOf(filter)
        val start = if (query.isEmpty()) 0 else ids.indexOf(query) + 1
        if (start <= 0 && query.isNotEmpty()) return null
        val page = ids.drop(start).take(PAGE_SIZE)
        return page.ifEmpty { null }
    }

    /** Loads the filter for a paged search starting at offset; the result comes as for queryFaxHistory. */
    fun requestSearch(query: String, offset: Int, filter: Int): String? {
        if (!initialized) return null
        val requestId = nextRequestId()
        post { deliverFilter(filter, requestId) }
        return requestId
    }

    fun toRecordItems(ids: List<String>?): List<FaxRecordItem> {
        if (ids.isNullOrEmpty()) return emptyList()
        return ids.mapNotNull { id -> records.firstOrNull { it.id == id } }.map {
            FaxRecordItem(it.id, it.webId, it.peerNumber, it.jid, it.ownerName, it.createTime,
                it.displayName ?: it.peerNumber, it.jid != null)
        }
    }

    fun getPendingIds(): List<String> = pending.map { it.id }

    fun getPendingItems(): List<PendingFaxItem> = toPendingItems(getPendingIds())

    fun toPendingItems(ids: List<String>?): List<PendingFaxItem> {
        if (ids.isNullOrEmpty()) return emptyList()
        return ids.mapNotNull { id -> pending.firstOrNull { it.id == id } }
            .map { PendingFaxItem(it.id, it.faxNumber, it.createTime, it.status) }
    }

    /** A pending fax can be dropped unless it is being sent right now. */
    fun canDeletePending(id: String): Boolean {
        val fax = pending.firstOrNull { it.id == id } ?: return false
        if (fax.status == SEND_STATUS_SENDING) return false
        pending.remove(fax)
        return true
    }

    fun isPendingSent(id: String?, faxNumber: String?): Boolean =
        pending.any { it.id == id && it.faxNumber == faxNumber && it.status == SEND_STATUS_SENT }

    /** True when the fax with the web id went out successfully (received faxes count as fine). */
    fun isSentSuccessfully(webId: String?): Boolean {
        val record = records.firstOrNull { it.webId == webId } ?: return false
        return !record.outgoing || record.sendSuccess
    }

    /** Deletes the faxes; the result (with the ids that existed) follows. */
    fun deleteFaxes(ids: List<String>): String? {
        if (!initialized) return null
        val requestId = nextRequestId()
        val removed = ids.filter { id -> records.removeIf { it.id == id } }
        post { IPBXFaxEventSinkUI.getInstance().OnDeleteFaxesResult(removed.isNotEmpty(), requestId, removed) }
        return requestId
    }

    /** Blocks the numbers; faxes from them are no longer taken. */
    fun blockFaxes(params: List<PhoneProtos.PBXFaxBlockNumberParam>): Boolean {
        var any = false
        for (param in params) {
            if (param.faxNumber.isNotEmpty()) {
                blockedNumbers.add(param.faxNumber)
                any = true
            }
        }
        return any
    }

    fun isBlocked(number: String?): Boolean = number != null && blockedNumbers.contains(number)

    /** Marks the faxes read; the unread list drops them. */
    fun markFaxesRead(ids: List<String>): String {
        val requestId = nextRequestId()
        val changed = ids.filter { id -> records.firstOrNull { it.id == id && it.unread }?.also { it.unread = false } != null }
        post {
            val sink = IPBXFaxEventSinkUI.getInstance()
            sink.OnMarkFaxesResult(true, requestId, changed)
            if (changed.isNotEmpty()) sink.OnUnreadFaxesChanged(null, changed, 1)
        }
        return requestId
    }

    /** Engine side: a fax was sent or received; faxes from blocked numbers are dropped. */
    fun addFax(record: FaxRecord): Boolean {
        if (!record.outgoing && isBlocked(record.peerNumber)) return false
        records.add(record)
        val ids = listOf(record.id)
        post {
            val sink = IPBXFaxEventSinkUI.getInstance()
            sink.OnAllFaxesChanged(ids, null, 1)
            if (matches(record, FILTER_UNREAD)) sink.OnUnreadFaxesAdded(ids, 1)
            if (matches(record, FILTER_RECEIVED)) sink.OnReceivedFaxesChanged(ids, 1)
            if (matches(record, FILTER_FAILED)) sink.OnFailedFaxesChanged(ids, 1)
        }
        return true
    }

    /** Engine side: a fax started sending from this device. */
    fun addPendingFax(id: String, faxNumber: String, createTime: Long) {
        pending.add(PendingFax(id, faxNumber, createTime, SEND_STATUS_SENDING))
        post { IPBXFaxEventSinkUI.getInstance().OnPendingFaxesAdded(listOf(id)) }
    }

    /** Engine side: the send status of a pending fax changed. */
    fun updatePendingStatus(id: String, status: Int) {
        val fax = pending.firstOrNull { it.id == id } ?: return
        fax.status = status
        post { IPBXFaxEventSinkUI.getInstance().OnPendingFaxesUpdated(listOf(id)) }
    }

    /** Engine side: the history was cleared (sign-out); pending faxes stay. */
    fun clearHistory() {
        records.clear()
        loadedFilters.clear()
        post { IPBXFaxEventSinkUI.getInstance().OnFaxHistoryCleared() }
    }
}
