// Stand-in for the native meeting engine's video unit renderer: render groups and the units (preview, active, attendee, share) drawn in them.
package us.zoom.proguard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import us.zoom.sdk.MobileRTCVideoUnitRenderInfo;

public final class VideoUnitManager {
    private static final VideoUnitManager INSTANCE = new VideoUnitManager();
    private final Map<Integer, Group> groups = new HashMap<>();
    private long nextUnitId = 1;

    /** One render group (one video view) and its units. */
    public static final class Group {
        int width;
        int height;
        boolean receivingEnabled = true;
        MobileRTCVideoUnitRenderInfo preview;
        MobileRTCVideoUnitRenderInfo active;
        final Map<Long, MobileRTCVideoUnitRenderInfo> attendees = new LinkedHashMap<>();
        SessionParams shareArea;
        long shareUnitId = -1;
        long shareSourceId;
        int shareSourceType;
        int[] destArea;
        int refreshCount;
        final Set<Long> resubscribed = new HashSet<>();
    }

    public static VideoUnitManager getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isGroupCreated(int group) {
        return groups.containsKey(group);
    }

    /** Creates the render group of a view; false for a view without size. */
    public synchronized boolean createGroup(int width, int height, int group) {
        if (width <= 0 || height <= 0) {
            return false;
        }
        Group g = groups.computeIfAbsent(group, k -> new Group());
        g.width = width;
        g.height = height;
        return true;
    }

    public synchronized void updateGroupSize(int width, int height, int group) {
        Group g = groups.get(group);
        if (g != null) {
            g.width = width;
            g.height = height;
        }
    }

    public synchronized Group getGroup(int group) {
        return groups.get(group);
    }

    public synchronized void addPreviewUnit(MobileRTCVideoUnitRenderInfo info, int width, int height, int group) {
        Group g = groups.get(group);
        if (g != null) {
            g.preview = info;
        }
    }

    public synchronized void updatePreviewUnit(MobileRTCVideoUnitRenderInfo info, int width, int height, int group) {
        addPreviewUnit(info, width, height, group);
    }

    public synchronized void removePreviewUnit(int group) {
        Group g = groups.get(group);
        if (g != null) {
            g.preview = null;
        }
    }

    public synchronized void addActiveUnit(MobileRTCVideoUnitRenderInfo info, int width, int height, int group) {
        Group g = groups.get(group);
        if (g != null) {
            g.active = info;
        }
    }

    public synchronized void updateActiveUnit(MobileRTCVideoUnitRenderInfo info, int width, int height, int group) {
        addActiveUnit(info, width, height, group);
    }

    public synchronized void removeActiveUnit(int group) {
        Group g = groups.get(group);
        if (g != null) {
            g.active = null;
        }
    }

    public synchronized void addAttendeeUnit(MobileRTCVideoUnitRenderInfo info, int width, int height, int group, long nodeId) {
        Group g = groups.get(group);
        if (g != null) {
            g.attendees.put(nodeId, info);
        }
    }

    public synchronized void updateAttendeeUnit(MobileRTCVideoUnitRenderInfo info, int width, int height, int group, long nodeId) {
        addAttendeeUnit(info, width, height, group, nodeId);
    }

    public synchronized void removeAttendeeUnit(long nodeId, int group) {
        Group g = groups.get(group);
        if (g != null) {
            g.attendees.remove(nodeId);
        }
    }

    public synchronized void removeAllAttendeeUnits(int group) {
        Group g = groups.get(group);
        if (g != null) {
            g.attendees.clear();
        }
    }

    /** Adds the share unit of a source; its unit id, or -1 without a group or with a share unit already. */
    public synchronized long addShareUnit(SessionParams area, int width, int height, int group, long sourceId, int sourceType) {
        Group g = groups.get(group);
        if (g == null || area == null || g.shareUnitId != -1) {
            return -1;
        }
        g.shareArea = area;
        g.shareSourceId = sourceId;
        g.shareSourceType = sourceType;
        g.shareUnitId = nextUnitId++;
        return g.shareUnitId;
    }

    /** Moves the share unit; its unit id, -1 when the group has none. */
    public synchronized long updateShareUnit(SessionParams area, int width, int height, int group) {
        Group g = groups.get(group);
        if (g == null || g.shareUnitId == -1) {
            return -1;
        }
        if (area != null) {
            g.shareArea = area;
        }
        return g.shareUnitId;
    }

    public synchronized void removeShareUnit(int group) {
        Group g = groups.get(group);
        if (g != null) {
            g.shareUnitId = -1;
            g.shareArea = null;
            g.shareSourceId = 0;
            g.destArea = null;
        }
    }

    public synchronized void removeAllUnits(int group) {
        Group g = groups.get(group);
        if (g != null) {
            g.preview = null;
            g.active = null;
            g.attendees.clear();
            removeShareUnit(group);
        }
    }

    /** The part of the shared content shown (scroll offset and zoomed size). */
    public synchronized void setDestArea(int x, int y, int width, int height, int group) {
        Group g = groups.get(group);
        if (g != null) {
            g.destArea = new int[] {x, y, width, height};
        }
    }

    public synchronized void setReceivingEnabled(int group, boolean enabled) {
        Group g = groups.get(group);
        if (g != null) {
            g.receivingEnabled = enabled;
        }
    }

    public synchronized void refreshGroup(int group) {
        Group g = groups.get(group);
        if (g != null) {
            g.refreshCount++;
        }
    }

    public synchronized void refreshActiveUnit(int group) {
        refreshGroup(group);
    }

    public synchronized void refreshUserUnits(long userId, int group) {
        refreshGroup(group);
    }

    public synchronized void refreshUserStatus(long userId, int group) {
        refreshGroup(group);
    }

    /** Subscribes again to the video of users whose subscription failed. */
    public synchronized void resubscribeUsers(int group, List<Long> userIds) {
        Group g = groups.get(group);
        if (g != null) {
            g.resubscribed.addAll(new ArrayList<>(userIds));
        }
    }
}
