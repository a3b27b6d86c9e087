// Stand-in for the native engine's account settings of the signed-in users (companion privileges per user id).
package com.belrozo.videobox.common.user;

import com.belrozo.videobox.ptapp.MeetingInfoProtos;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PTUserSetting {

    /** One user's companion privilege settings: whether held, turned on automatically, allowed, and the choices. */
    private static final class Privilege {
        boolean has;
        boolean autoEnabled;
        boolean allowed;
        List<MeetingInfoProtos.PrivilegeSettingItem> items;
    }

    private final Map<String, Privilege> summary = new HashMap<>();
    private final Map<String, Privilege> query = new HashMap<>();

    /** The account's summary privilege of a user as the web back end sends it. */
    public void setSummaryPrivilege(String userId, boolean has, boolean autoEnabled, boolean allowed,
                                    List<MeetingInfoProtos.PrivilegeSettingItem> items) {
        summary.put(userId, privilege(has, autoEnabled, allowed, items));
    }

    /** The account's query privilege of a user as the web back end sends it. */
    public void setQueryPrivilege(String userId, boolean has, boolean autoEnabled, boolean allowed,
                                  List<MeetingInfoProtos.PrivilegeSettingItem> items) {
        query.put(userId, privilege(has, autoEnabled, allowed, items));
    }

    private static Privilege privilege(boolean has, boolean autoEnabled, boolean allowed,
                                       List<MeetingInfoProtos.PrivilegeSettingItem> items) {
        Privilege p = new Privilege();
        p.has = has;
        p.autoEnabled = autoEnabled;
        p.allowed = allowed;
        p.items = items;
        return p;
    }

    public boolean hasSummaryPrivilege(String userId) {
        Privilege p = summary.get(userId);
        return p != null && p.has;
    }

    public boolean hasQueryPrivilege(String userId) {
        Privilege p = query.get(userId);
        return p != null && p.has;
    }

    public boolean isSummaryAutoEnabled(String userId) {
        Privilege p = summary.get(userId);
        return p != null && p.autoEnabled;
    }

    public boolean isQueryAutoEnabled(String userId) {
        Privilege p = query.get(userId);
        return p != null && p.autoEnabled;
    }

    public boolean isSummaryAllowed(String userId) {
        Privilege p = summary.get(userId);
        return p != null && p.allowed;
    }

    public boolean isQueryAllowed(String userId) {
        Privilege p = query.get(userId);
        return p != null && p.allowed;
    }

    /** The summary choices of the user, or null when the account sent none. */
    public MeetingInfoProtos.arrSummaryPrivilegeSettings getSummaryPrivilegeSettings(String userId) {
        Privilege p = summary.get(userId);
        return p == null || p.items == null ? null : new MeetingInfoProtos.arrSummaryPrivilegeSettings(p.items);
    }

    /** The query choices of the user, or null when the account sent none. */
    public MeetingInfoProtos.arrQueryPrivilegeSettings getQueryPrivilegeSettings(String userId) {
        Privilege p = query.get(userId);
        return p == null || p.items == null ? null : new MeetingInfoProtos.arrQueryPrivilegeSettings(p.items);
    }
}
