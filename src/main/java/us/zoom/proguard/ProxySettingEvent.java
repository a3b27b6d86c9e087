package us.zoom.proguard;

/** A proxy request as the SDK's network listeners receive it: its type (b) and status (a). */
public class ProxySettingEvent {
    private String type;
    private int status;

    public void b(String type) {
        this.type = type;
    }

    public void a(int status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }
}
