package us.zoom.proguard;

/** A change of an app's web view: type 0 is none, any other type asks for a reload of the app. */
public class ZappStateEvent {
    private final int type;
    private final String appId;

    public ZappStateEvent(int type, String appId) {
        this.type = type;
        this.appId = appId;
    }

    public int getType() {
        return type;
    }

    public String getAppId() {
        return appId;
    }
}
