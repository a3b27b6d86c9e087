package us.zoom.proguard;

import com.belrozo.videobox.ptapp.VerifyCertEvent;

/** A certificate the engine could not verify, as the SDK's network listeners receive it. */
public class SslCertVerifyEvent {
    private final VerifyCertEvent event;

    public SslCertVerifyEvent(VerifyCertEvent event) {
        this.event = event;
    }

    public String getHostName() {
        return event.host_name_;
    }

    public String getCertItem() {
        return event.cert_item_;
    }
}
