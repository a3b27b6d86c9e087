// Stand-in for the native meeting engine's subgroup-chat manager: keeps the meeting's subgroups in memory and tells its listeners.
package com.belrozo.videobox.confapp.subchat;

import com.belrozo.videobox.confapp.ConfAppProtos;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SubChatMgr {
    private static final SubChatMgr INSTANCE = new SubChatMgr();
    private final Map<String, ConfAppProtos.CmmSubChatGroupInfo> groups = Collections.synchronizedMap(new LinkedHashMap<>());
    private final List<IZmSubchatUIListener> listeners = new CopyOnWriteArrayList<>();

    public static SubChatMgr getInstance() {
        return INSTANCE;
    }

    public void addListener(IZmSubchatUIListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(IZmSubchatUIListener listener) {
        listeners.remove(listener);
    }

    /** The meeting's subgroups, oldest first. */
    public ConfAppProtos.SubChatGroupList getSubChatGroupList() {
        synchronized (groups) {
            return new ConfAppProtos.SubChatGroupList(new ArrayList<>(groups.values()));
        }
    }

    public ConfAppProtos.CmmSubChatGroupInfo getGroupById(String groupId) {
        return groupId == null ? null : groups.get(groupId);
    }

    /** A subgroup is created (buddyJid for a direct message, else null); the listeners are told. */
    public void createGroup(ConfAppProtos.CmmSubChatGroupInfo group) {
        groups.put(group.getGroupId(), group);
        ConfAppProtos.SubChatGroupList created = new ConfAppProtos.SubChatGroupList(Collections.singletonList(group));
        for (IZmSubchatUIListener listener : listeners) {
            listener.OnSubChatGroupCreated(created);
        }
    }

    /** The subgroup is removed; the listeners are told when it existed. */
    public void removeGroup(String groupId) {
        if (groups.remove(groupId) != null) {
            for (IZmSubchatUIListener listener : listeners) {
                listener.OnSubChatGroupRemoved(Collections.singletonList(groupId));
            }
        }
    }
}
