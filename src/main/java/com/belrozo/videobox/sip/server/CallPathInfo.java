package com.belrozo.videobox.sip.server;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The path a redirected call took: handles of its last and its end node (0 = none). */
public class CallPathInfo {
    private static final Map<Long, long[]> nodesByHandle = new ConcurrentHashMap<>();

    private final long handle;

    public CallPathInfo(long handle) {
        this.handle = handle;
    }

    /** Engine side: the last and end node handles of the path with the handle. */
    public static void setNodes(long handle, long lastNodePtr, long endNodePtr) {
        nodesByHandle.put(handle, new long[]{lastNodePtr, endNodePtr});
    }

    public long getLastNodePtr() {
        long[] nodes = nodesByHandle.get(handle);
        return nodes == null ? 0 : nodes[0];
    }

    public long getEndNodePtr() {
        long[] nodes = nodesByHandle.get(handle);
        return nodes == null ? 0 : nodes[1];
    }
}
