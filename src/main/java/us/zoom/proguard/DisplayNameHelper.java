package us.zoom.proguard;

import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy;

/** The name a chat shows for a contact. */
public final class DisplayNameHelper {
    private DisplayNameHelper() {
    }

    /**
     * The contact's screen name, else its name in the address book, else its JID; with preferAddressBook the
     * address-book name comes first. "" for no contact.
     */
    public static String getDisplayName(ZoomBuddy buddy, String addressBookName, boolean preferAddressBook) {
        if (buddy == null) {
            return "";
        }
        String screenName = buddy.getScreenName();
        if (preferAddressBook && !StringUtils.isEmptyOrNull(addressBookName)) {
            return addressBookName;
        }
        if (!StringUtils.isEmptyOrNull(screenName)) {
            return screenName;
        }
        return StringUtils.isEmptyOrNull(addressBookName) ? buddy.getJid() : addressBookName;
    }
}
