// Stands in for play-services-base's string-to-int converter wrapper (common.server.converter), whose constructor is not public.
package requests;

public class RequestHolder {
    public final int versionCode;
    public final RequestList converter;

    public RequestHolder(int versionCode, RequestList converter) {
        this.versionCode = versionCode;
        this.converter = converter;
    }
}
