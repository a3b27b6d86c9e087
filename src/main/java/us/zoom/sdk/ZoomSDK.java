package us.zoom.sdk;

import android.content.Context;

import us.zoom.internal.impl.ZoomSdkManager;

/**
 * Entry point of the meeting SDK: initialize once with the app's JWT, then get the services.
 * Everything is done by ZoomSdkManager; every service getter returns null until initialization
 * has succeeded. Like the manager, these calls belong on the main thread.
 */
public class ZoomSDK {
    private static ZoomSDK instance;

    public static synchronized ZoomSDK getInstance() {
        if (instance == null) {
            instance = new ZoomSDK();
        }
        return instance;
    }

    private static ZoomSdkManager manager() {
        return ZoomSdkManager.getInstance();
    }

    /**
     * The result arrives through the listener (0 when ready). A null context, params, listener or
     * an empty jwtToken is refused with NullPointerException.
     */
    public void initialize(Context context, ZoomSDKInitializeListener listener, ZoomSDKInitParams params) {
        manager().initialize(context, listener, params);
    }

    public void unInitialize() {
        manager().unInitialize2();
    }

    public boolean isInitialized() {
        return manager().isInitialized();
    }

    /**
     * The web domain given to initialize, without its scheme.
     */
    public String getDomain() {
        return manager().getDomain();
    }

    public boolean switchDomain(String domain, boolean force) {
        return manager().switchDomain2(domain, force);
    }

    public boolean isWebSignedOn() {
        return manager().isWebSignedOn2();
    }

    public MeetingService getMeetingService() {
        return manager().getMeetingService();
    }

    public InMeetingService getInMeetingService() {
        return manager().getInMeetingService();
    }

    public MeetingSettingsHelper getMeetingSettingsHelper() {
        return manager().getMeetingSettingsHelper();
    }

    public SmsService getSmsService() {
        return manager().getSmsService();
    }

    public PreMeetingService getPreMeetingService() {
        return manager().getPreMeetingService2();
    }

    public INotificationServiceHelper getNotificationServiceHelper() {
        return manager().getNotificationServiceHelper();
    }
}
