package us.zoom.proguard;

/**
 * A row of the fax history: the fax id, the other party's number and app contact (jid), the time (epoch ms),
 * and how the party is shown: a name found by searching the contacts (or the number as default) and an avatar.
 * Clearing the name or avatar makes the list look them up again.
 */
public abstract class BaseFaxItem {
    private final String id;
    private final String peerPhoneNumber;
    private final String jid;
    private final long createTime;
    private String displaySearchName;
    private boolean displayAvatar;
    private boolean needRefresh;

    protected BaseFaxItem(String id, String peerPhoneNumber, String jid, long createTime, String displaySearchName,
                          boolean displayAvatar) {
        this.id = id;
        this.peerPhoneNumber = peerPhoneNumber;
        this.jid = jid;
        this.createTime = createTime;
        this.displaySearchName = displaySearchName;
        this.displayAvatar = displayAvatar;
    }

    public String getId() {
        return id;
    }

    public String getPeerPhoneNumber() {
        return peerPhoneNumber;
    }

    public String getJid() {
        return jid;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDisplaySearchName() {
        return displaySearchName;
    }

    public boolean hasDisplaySearchName() {
        return displaySearchName != null && !displaySearchName.isEmpty();
    }

    /** True when the shown name is only the default (the number itself). */
    public boolean isDisplaySearchNameInDefault() {
        return hasDisplaySearchName() && displaySearchName.equals(peerPhoneNumber);
    }

    public void clearDisplaySearchName() {
        displaySearchName = null;
    }

    public boolean hasDisplayAvatar() {
        return displayAvatar;
    }

    public void clearDisplayAvatar() {
        displayAvatar = false;
    }

    public boolean isNeedRefresh() {
        return needRefresh;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }
}
