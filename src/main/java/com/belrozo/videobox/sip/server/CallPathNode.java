package com.belrozo.videobox.sip.server;

import com.belrozo.videobox.ptapp.PhoneProtos;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** A node of a call path: the party (name and number) the call passed through; null for an unknown node. */
public class CallPathNode {
    private static final Map<Long, PhoneProtos.CmmSIPEntity2Proto> entities = new ConcurrentHashMap<>();

    private final long handle;

    public CallPathNode(long handle) {
        this.handle = handle;
    }

    /** Engine side: the party of the node with the handle. */
    public static void setEntity(long handle, PhoneProtos.CmmSIPEntity2Proto entity) {
        entities.put(handle, entity);
    }

    public PhoneProtos.CmmSIPEntity2Proto getEntity() {
        return handle == 0 ? null : entities.get(handle);
    }
}
