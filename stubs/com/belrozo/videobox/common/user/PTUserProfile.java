// Stand-in for the native engine's profile of the signed-in user.
package com.belrozo.videobox.common.user;

public class PTUserProfile {
    private final String userID;

    public PTUserProfile(String userID) {
        this.userID = userID == null ? "" : userID;
    }

    public String getUserID() {
        return userID;
    }

    private boolean aiCompanionPlusEnabled;

    /** The account has the AI Companion page; the engine updates it with the account's config. */
    public boolean isAICompanionPlusEnabled() {
        return aiCompanionPlusEnabled;
    }

    public void setAICompanionPlusEnabled(boolean enabled) {
        aiCompanionPlusEnabled = enabled;
    }

    private String email = "";
    private String vanityURL = "";
    private long pmi;
    private boolean pmiDisabled;
    /** 0: calendar connected; a positive code says why the calendar's authorization failed; -1 unknown. */
    private int calendarAuthResult = -1;
    private String calendarAuthUrl = "";
    private boolean showCalendarBiSyncFeatureTips;

    public String getEmail() {
        return email;
    }

    /** The user's personal link (vanity URL); "" when they have none. */
    public String getVanityURL() {
        return vanityURL;
    }

    /** The user's personal meeting ID (0: none). */
    public long getPMI() {
        return pmi;
    }

    /** The account turned the personal meeting ID off for this user. */
    public boolean isDisablePMI() {
        return pmiDisabled;
    }

    public int getCalendarAuthResult() {
        return calendarAuthResult;
    }

    /** The web page where the user authorizes the calendar again. */
    public String getCalendarAuthUrl() {
        return calendarAuthUrl;
    }

    /** The account has two-way calendar sync on, so the meetings list shows its tip. */
    public boolean isShowCalendarBiSyncFeatureTips() {
        return showCalendarBiSyncFeatureTips;
    }

    /** The account's data for this user as the web sends it at sign-in. */
    public void setAccountInfo(String email, String vanityURL, long pmi, boolean pmiDisabled) {
        this.email = email;
        this.vanityURL = vanityURL;
        this.pmi = pmi;
        this.pmiDisabled = pmiDisabled;
    }

    /** The calendar service's state for this user (auth result and re-auth page, two-way sync). */
    public void setCalendarState(int authResult, String authUrl, boolean showBiSyncTips) {
        calendarAuthResult = authResult;
        calendarAuthUrl = authUrl;
        showCalendarBiSyncFeatureTips = showBiSyncTips;
    }
}
