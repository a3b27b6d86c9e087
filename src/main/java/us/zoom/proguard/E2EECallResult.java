package us.zoom.proguard;

import com.belrozo.videobox.ptapp.PhoneProtos;

/** Outcome of starting end-to-end encryption on a phone call, as the engine reported it. */
public class E2EECallResult {
    public static final int RESULT_SUCCESS = 0;

    private final int resultCode;
    private final int reason;

    public E2EECallResult(PhoneProtos.CmmSIPCallE2EEResultProto proto) {
        this.resultCode = proto.getResult();
        this.reason = proto.getReason();
    }

    public int getResultCode() {
        return resultCode;
    }

    public int getReason() {
        return reason;
    }

    public boolean isSuccess() {
        return resultCode == RESULT_SUCCESS;
    }
}
