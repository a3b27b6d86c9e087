package us.zoom.zmsg.model;

/** A chat contact: the buddy of a one-to-one session. */
public class ZmBuddyMetaInfo {
    private String jid;
    private String displayName;
    private ZmAddrBookItem addrBookItem;

    public ZmBuddyMetaInfo() {
    }

    public ZmBuddyMetaInfo(String jid, String displayName, ZmAddrBookItem addrBookItem) {
        this.jid = jid;
        this.displayName = displayName;
        this.addrBookItem = addrBookItem;
    }

    public String getJid() {
        return jid;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** The contact's entry in the user's address book, null when it has none. */
    public ZmAddrBookItem getAddrBookItem() {
        return addrBookItem;
    }
}
