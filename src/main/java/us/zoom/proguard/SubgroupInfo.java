package us.zoom.proguard;

/**
 * A subgroup chat of a meeting as a list shows it: its session, the contact of a direct-message
 * group (empty for other groups), its name and sort key, whether it is highlighted, whether it is the main
 * (everyone) chat, and its unread count.
 */
public class SubgroupInfo {
    private final String sessionId;
    private final String buddyJid;
    private final String displayName;
    private final String sortKey;
    private final boolean highlighted;
    private final boolean mainSession;
    private int unreadCount;
    private String accessibilityDescription;
    private int accessibilityPosition;
    private int accessibilityCount;

    public SubgroupInfo(String sessionId, String buddyJid, String displayName, String sortKey, boolean highlighted, boolean mainSession) {
        this.sessionId = sessionId;
        this.buddyJid = buddyJid;
        this.displayName = displayName;
        this.sortKey = sortKey;
        this.highlighted = highlighted;
        this.mainSession = mainSession;
    }

    /**
     * A subgroup as the engine lists it: a new group (no messages read yet) is highlighted; the sort key is built
     * from the name.
     */
    public SubgroupInfo(String sessionId, String buddyJid, String displayName, boolean isNew, boolean highlighted,
                        boolean mainSession, String extraKey, int groupType) {
        this(sessionId, buddyJid, displayName, SubgroupUtil.buildSortKey(displayName), isNew || highlighted, mainSession);
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getBuddyJid() {
        return buddyJid;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** The key the list sorts and quick-searches by. */
    public String getSortKey() {
        return sortKey;
    }

    /** The name read out for accessibility. */
    public String getAccessibilityName() {
        return displayName == null ? "" : displayName;
    }

    /** A group with a contact of its own, other than the main chat, is a direct message. */
    public boolean isDirectMessage() {
        return !mainSession && !StringUtils.isEmptyOrNull(buddyJid);
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public boolean isMainSession() {
        return mainSession;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = Math.max(0, unreadCount);
    }

    /** The group's id: its session id. */
    public String getGroupId() {
        return sessionId;
    }

    /** The group's name as the list shows it. */
    public String getGroupName() {
        return displayName;
    }

    /** The text read out for the row, with its 1-based position among count rows. */
    public void setAccessibilityDescription(String description, int position, int count) {
        this.accessibilityDescription = description;
        this.accessibilityPosition = position;
        this.accessibilityCount = count;
    }

    public String getAccessibilityDescription() {
        return accessibilityDescription;
    }

    public int getAccessibilityPosition() {
        return accessibilityPosition;
    }

    public int getAccessibilityCount() {
        return accessibilityCount;
    }
}
