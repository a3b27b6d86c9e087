package us.zoom.proguard;

import com.belrozo.videobox.ptapp.PhoneProtos;

/** The two ends of a monitored call: who monitors it and who is monitored. */
public class CallMonitorEndpoints {
    private final String monitorEndpoint;
    private final String monitoredEndpoint;

    public CallMonitorEndpoints(PhoneProtos.CmmSIPCallMonitorEndpointsProto proto) {
        this.monitorEndpoint = proto.getMonitorEndpoint();
        this.monitoredEndpoint = proto.getMonitoredEndpoint();
    }

    public String getMonitorEndpoint() {
        return monitorEndpoint;
    }

    public String getMonitoredEndpoint() {
        return monitoredEndpoint;
    }

    /** How many ends the engine named. */
    public int getEndpointCount() {
        int count = 0;
        if (monitorEndpoint != null && !monitorEndpoint.isEmpty()) {
            count++;
        }
        if (monitoredEndpoint != null && !monitoredEndpoint.isEmpty()) {
            count++;
        }
        return count;
    }
}
