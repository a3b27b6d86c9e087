/*
 * Bundles the three values of an activity result into one value whose fields are fixed at
 * construction, so they can be passed on as a unit.
 */
package us.zoom.proguard;

import android.content.Intent;

/** An activity result handed on to the views of a screen. */
public class ActivityResultData {
    private final int requestCode;
    private final int resultCode;
    /**
     * This may be null when the finished activity returned no intent.
     */
    private final Intent data;

    public ActivityResultData(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getData() {
        return data;
    }
}
