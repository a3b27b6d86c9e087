package us.zoom.proguard;

/** A fax the server keeps (sent or received): its web id and the owner of the fax line. */
public class FaxRecordItem extends BaseFaxItem {
    private final String webId;
    private final String ownerName;

    public FaxRecordItem(String id, String webId, String peerPhoneNumber, String jid, String ownerName, long createTime,
                         String displaySearchName, boolean displayAvatar) {
        super(id, peerPhoneNumber, jid, createTime, displaySearchName, displayAvatar);
        this.webId = webId;
        this.ownerName = ownerName;
    }

    public String getWebId() {
        return webId;
    }

    public String getOwnerName() {
        return ownerName;
    }
}
