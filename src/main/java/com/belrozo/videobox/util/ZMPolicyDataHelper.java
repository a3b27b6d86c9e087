package com.belrozo.videobox.util;

import java.util.concurrent.ConcurrentHashMap;

/** The meeting's boolean policies by id (camera mirror 169, tablet layout 140, ...). */
public class ZMPolicyDataHelper {
    private static final ZMPolicyDataHelper INSTANCE = new ZMPolicyDataHelper();
    private final ConcurrentHashMap<Integer, Boolean> values = new ConcurrentHashMap<>();

    public static ZMPolicyDataHelper getInstance() {
        return INSTANCE;
    }

    public void setBoolean(int policyId, boolean value) {
        values.put(policyId, value);
    }

    /** The value set for the policy, or false when none was set. */
    public boolean getBoolean(int policyId) {
        Boolean v = values.get(policyId);
        return v != null && v;
    }
}
