package us.zoom.proguard;

import us.zoom.sdk.DirectShareService;
import us.zoom.sdk.DirectShareStatus;

/** Direct share to a room; a() is its state (Ended when none runs). */
public class DirectShareServiceImpl implements DirectShareService {
    private DirectShareStatus status = DirectShareStatus.DirectShare_Ended;

    public DirectShareStatus a() {
        return status;
    }
}
