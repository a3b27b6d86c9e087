package app.status;

import org.json.JSONObject;

import com.rsdeveloper.johntv.inmeetingfunction.customizedmeetingui.MyMeetingActivity;

import app.core.ResultCallback;
import app.dispatch.ActionRunnable;

/**
 * Answer of the in-meeting session check: the server's JSON goes to ActionRunnable 13 and a
 * transport error to ActionRunnable 14, both on the meeting activity's UI thread.
 */
public final class MeetingStatusCallback implements ResultCallback {
    public final MyMeetingActivity activity;

    public MeetingStatusCallback(MyMeetingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        activity.runOnUiThread(new ActionRunnable(13, this, jsonObject));
    }

    @Override
    public void onError(String message) {
        activity.runOnUiThread(new ActionRunnable(14, this, message));
    }
}
