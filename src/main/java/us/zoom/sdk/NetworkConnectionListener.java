package us.zoom.sdk;

import us.zoom.proguard.ListenerCallback;
import us.zoom.proguard.ProxySettingEvent;
import us.zoom.proguard.SslCertVerifyEvent;

/** Network events that need the user: a proxy asking for settings, a certificate not verified. */
public interface NetworkConnectionListener extends ListenerCallback {
    void onProxySettingNotification(ProxySettingEvent event);

    void onSSLCertVerifyNotification(SslCertVerifyEvent event);
}
