package us.zoom.proguard;

import android.content.Context;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import us.zoom.zimmsg.module.ZoomServiceHolder;
import us.zoom.zmsg.ptapp.jnibean.ZoomChatSession;
import us.zoom.zmsg.ptapp.jnibean.ZoomMessage;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;
import us.zoom.zmsg.view.mm.MMMessageItem;

/** Reads the starred messages of the team-chat messenger for the starred list. */
public final class StarredMessageHelper {
    private StarredMessageHelper() {
    }

    /** Whether the item is among the stars last loaded into the map (session id to server times). */
    public static boolean isStarred(MMMessageItem item, Map<String, ? extends Set<Long>> starredTimes) {
        if (item == null || starredTimes == null) {
            return false;
        }
        Set<Long> times = starredTimes.get(item.getSessionId());
        return times != null && times.contains(item.getServerSideTime());
    }

    /**
     * The starred messages of the session (of all sessions for a null or empty id), oldest first; the map is
     * refilled with their server times by session. onStart runs when there is a messenger to load from.
     */
    @SuppressWarnings("unchecked")
    public static List<StarredMessageInfo> loadStarredMessages(String sessionId, Map<String, ? extends Set<Long>> starredTimes,
                                                               Runnable onStart) {
        List<StarredMessageInfo> infos = new ArrayList<>();
        ZoomMessenger messenger = ZoomServiceHolder.getInstance().getZoomMessenger();
        if (messenger == null) {
            return infos;
        }
        if (onStart != null) {
            onStart.run();
        }
        Map<String, Set<Long>> times = (Map<String, Set<Long>>) starredTimes;
        times.clear();
        for (ZoomMessage message : messenger.getStarredMessages(sessionId)) {
            infos.add(new StarredMessageInfo(message.getSessionId(), message.getServerSideTime()));
            times.computeIfAbsent(message.getSessionId(), k -> new HashSet<>()).add(message.getServerSideTime());
        }
        return infos;
    }

    /**
     * The items of the stars from index start up to end (exclusive), in time order; stars whose message is not
     * on this device are added to pending, to be synced.
     */
    public static List<MMMessageItem> loadMessageItems(List<StarredMessageInfo> all, List<StarredMessageInfo> pending,
                                                       int start, int end, Context context, String sessionId,
                                                       MessageItemSource source) {
        List<MMMessageItem> items = new ArrayList<>();
        ZoomMessenger messenger = ZoomServiceHolder.getInstance().getZoomMessenger();
        for (int i = Math.max(0, start); all != null && i < Math.min(end, all.size()); i++) {
            StarredMessageInfo info = all.get(i);
            ZoomChatSession session = messenger == null ? null : messenger.getSessionById(info.getSessionId());
            ZoomMessage message = session == null ? null : session.getMessageByServerTime(info.getServerTime());
            MMMessageItem item = message == null ? null : source.findMessageItem(info.getSessionId(), message.getMessageID());
            if (item != null) {
                items.add(item);
            } else if (pending != null) {
                pending.add(info);
            }
        }
        items.sort(Comparator.comparingLong(MMMessageItem::getServerSideTime));
        return items;
    }
}
