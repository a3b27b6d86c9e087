/*
 * Builds a contact from a native profile item and a presence, deriving the id from the jid.
 */
package us.zoom.proguard;

import us.zoom.internal.jni.bean.NativeProfileInfoItem;
import us.zoom.sdk.SDKPresenceStatus;

/** A contact's profile with its presence. */
public class ContactProfileInfo {
    private final String contactId;
    private final String name;
    private final String email;
    private final SDKPresenceStatus presence;

    public ContactProfileInfo(NativeProfileInfoItem item, SDKPresenceStatus presence) {
        String jid = item.m_jid;
        // The id is the jid before its last '@': "a@b@c" gives "a@b"; with no '@', or one at index
        // 0 as in "@x", the whole jid is kept, and a null jid stays null.
        int at = jid == null ? -1 : jid.lastIndexOf('@');
        this.contactId = at > 0 ? jid.substring(0, at) : jid;
        this.name = item.m_name;
        this.email = item.m_email;
        this.presence = presence;
    }

    public String getContactId() {
        return contactId;
    }

    public String getContactName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public SDKPresenceStatus getPresenceStatus() {
        return presence;
    }
}
