/*
 * An immutable record of what opens a channel app page: the constructor stores all six values
 * once, and each getter returns its field unchanged, so any screen that receives an instance reads
 * exactly what its creator passed.
 */
package us.zoom.proguard;

/** What opens a channel app page: the app, its routing URL and the chat session it runs in. */
public final class ChannelAppInfo {
    private final String appId;
    private final String routingUrl;
    private final String sessionId;
    private final String actionId;
    private final String openSrc;
    private final boolean group;

    /**
     * No value is checked or defaulted, so a null or empty string passed here comes back unchanged
     * from its getter.
     */
    public ChannelAppInfo(String appId, String routingUrl, String sessionId, String actionId, String openSrc,
            boolean group) {
        this.appId = appId;
        this.routingUrl = routingUrl;
        this.sessionId = sessionId;
        this.actionId = actionId;
        this.openSrc = openSrc;
        this.group = group;
    }

    public String getAppId() {
        return appId;
    }

    public String getRoutingUrl() {
        return routingUrl;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getActionId() {
        return actionId;
    }

    public String getOpenSrc() {
        return openSrc;
    }

    public boolean isGroup() {
        return group;
    }
}
