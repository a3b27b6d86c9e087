package us.zoom.zimmsg.contacts.select

import us.zoom.proguard.ContactsSelectConfig
import us.zoom.proguard.DisplayNameHelper
import us.zoom.zmsg.model.ZmAddrBookItem
import us.zoom.zmsg.model.ZmBuddyMetaInfo
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger

/**
 * A source of contacts for a contact picker: loads its contacts into [contactsSelectHelper] for the current
 * [searchKey], reloads when the filter changes, and tells [onFinished] when a load is done.
 */
abstract class SelectContactsBase(val config: ContactsSelectConfig) {

    /** The loaded contacts, in load order. */
    class ContactsSelectHelper {
        private val items = mutableListOf<ZmBuddyMetaInfo>()

        val allItems: List<ZmBuddyMetaInfo> get() = items.toList()

        fun addItem(item: ZmBuddyMetaInfo) {
            if (items.none { it.jid == item.jid }) {
                items.add(item)
            }
        }

        fun clear() {
            items.clear()
        }
    }

    val contactsSelectHelper = ContactsSelectHelper()

    var searchKey: String? = null
        private set

    /** Told with the contacts each time a load finishes. */
    var onFinished: ((List<ZmBuddyMetaInfo>) -> Unit)? = null

    fun setFilter(filter: String?) {
        val old = searchKey
        searchKey = filter
        onFilterChanged(old, filter)
    }

    /** Loads the contacts again from the messenger. */
    fun refresh() {
        contactsSelectHelper.clear()
        loadPersonalContacts()
    }

    /** The list item of a buddy: its name and address-book entry; null without a buddy. */
    protected fun createListItem(
        messenger: ZoomMessenger,
        buddy: ZoomBuddy?,
        addressBookName: String?,
        preferAddressBookName: Boolean,
        personalGroupType: Int?,
    ): ZmBuddyMetaInfo? {
        if (buddy == null) {
            return null
        }
        val group = messenger.getBuddyGroupByType(personalGroupType ?: ZoomMessenger.BUDDY_GROUP_TYPE_PERSONAL_CONTACTS)
        val personal = group?.containsBuddy(buddy.jid) ?: false
        return ZmBuddyMetaInfo(buddy.jid, DisplayNameHelper.getDisplayName(buddy, addressBookName, preferAddressBookName),
            ZmAddrBookItem(personal))
    }

    protected fun onLoadFinished() {
        onFinished?.invoke(contactsSelectHelper.allItems)
    }

    /** Whether a buddy offered by the messenger belongs in this list. */
    protected abstract fun shouldIncludeBuddy(
        messenger: ZoomMessenger,
        jid: String?,
        buddy: ZoomBuddy,
        item: ZmBuddyMetaInfo,
        isPrivateMessageBlocked: Boolean,
    ): Boolean

    protected open fun onFilterChanged(old: String?, filter: String?) {
        if (old != filter) {
            refresh()
        }
    }

    protected abstract fun onBuddySelected(jid: String)

    protected abstract fun loadPersonalContacts()
}
