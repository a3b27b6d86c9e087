package us.zoom.proguard;

/** A fax still being sent from this device: the number it goes to and its send status (see PBXFaxManager). */
public class PendingFaxItem extends BaseFaxItem {
    private final String faxNumber;
    private final int sendStatus;

    public PendingFaxItem(String id, String faxNumber, long createTime, int sendStatus) {
        super(id, faxNumber, null, createTime, faxNumber, false);
        this.faxNumber = faxNumber;
        this.sendStatus = sendStatus;
    }

    public String getFaxNumber() {
        return faxNumber;
    }

    public int getSendStatus() {
        return sendStatus;
    }
}
