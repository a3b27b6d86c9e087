/*
 * Fills the contact-selection list with personal address-book contacts: every member of one buddy
 * group when there is no search key, or else the jids that a local search returns. A filter change
 * calls refresh(). loadPersonalContacts adds each qualifying item to contactsSelectHelper and then
 * calls onLoadFinished(). Both paths keep only list items whose address-book entry is a personal
 * contact.
 */
package us.zoom.zimmsg.contacts.select

import us.zoom.proguard.ContactsSelectConfig
import us.zoom.zimmsg.module.ZoomServiceHolder
import us.zoom.zmsg.model.ZmBuddyMetaInfo
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger

class PersonalContactsLoader(
    config: ContactsSelectConfig,
) : SelectContactsBase(config) {

    /**
     * Upper bound on how many jids localSearchPersonalContacts is asked to return.
     */
    private val searchLimit = 200

    override fun shouldIncludeBuddy(
        messenger: ZoomMessenger,
        jid: String?,
        buddy: ZoomBuddy,
        item: ZmBuddyMetaInfo,
        isPrivateMessageBlocked: Boolean,
    ): Boolean {
        // This filter hook rejects every buddy offered to it, so items reach the list only through
        // loadPersonalContacts.
        return false
    }

    override fun onFilterChanged(old: String?, filter: String?) {
        // Any filter change reloads the list, whatever the old and new values.
        refresh()
    }
    
    override fun onBuddySelected(jid: String) {}

    override fun loadPersonalContacts() {
        val zoomMessenger = ZoomServiceHolder.getInstance().zoomMessenger
        if (zoomMessenger == null) {
            return
        }

        val localSearch = searchKey
        if (localSearch.isNullOrEmpty()) {
            // Without a search key, list every personal contact of buddy group type 76
            val group = zoomMessenger.getBuddyGroupByType(76)
            if (group != null) {
                val count: Int = group.buddyCount
                for (i in 0 until count) {
                    val buddy: ZoomBuddy = group.getBuddyAt(i) ?: continue
                    val jid = buddy.jid ?: continue
                    // The buddy is looked up again by jid from the messenger and is not reused
                    // from the group.
                    val zoomBuddy = zoomMessenger.getBuddyWithJID(jid)
                    val item = createListItem(zoomMessenger, zoomBuddy, null, false, null)
                    if (item != null) {
                        val addressBookItem = item.addrBookItem
                        // Items without an address-book entry, or whose entry is not a personal
                        // contact, are dropped.
                        if (addressBookItem != null && addressBookItem.isPersonalContact) {
                            contactsSelectHelper.addItem(item)
                        }
                    }
                }
            }
        } else {
            val jids = zoomMessenger.localSearchPersonalContacts(
                searchKey,
                searchLimit
            )
            // A null search result adds nothing but still reaches onLoadFinished().
            jids?.forEach { jid ->
                val zoomBuddy = zoomMessenger.getBuddyWithJID(jid)
                val item = createListItem(zoomMessenger, zoomBuddy, null, false, null)
                if (item != null) {
                    val addressBookItem = item.addrBookItem
                    if (addressBookItem != null && addressBookItem.isPersonalContact) {
                        contactsSelectHelper.addItem(item)
                    }
                }
            }
        }

        // Signals completion only after both branches have added all their items.
        onLoadFinished()
    }
}
