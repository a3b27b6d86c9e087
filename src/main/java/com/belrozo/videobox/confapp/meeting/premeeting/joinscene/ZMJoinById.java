/*
 * Builds a join link from the meeting number, an optional password and an optional display name.
 * It hands the link to the conference app's URL handler and maps the handler's boolean answer to a
 * result code.
 */
package com.belrozo.videobox.confapp.meeting.premeeting.joinscene;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.belrozo.videobox.ptapp.ZmPTApp;

/** Joins a meeting by its number, password and the name to show. */
public class ZMJoinById {
    /** startConfrence's results. */
    public static final int RESULT_OK = 0;
    public static final int RESULT_INVALID_NUMBER = 1;
    public static final int RESULT_BUSY = 2;

    private final long meetingNumber;
    private final String password;
    private final String screenName;

    public ZMJoinById(long meetingNumber, String password, String screenName) {
        this.meetingNumber = meetingNumber;
        this.password = password;
        this.screenName = screenName;
    }

    /** RESULT_OK once the join has started; RESULT_BUSY while another meeting runs. */
    public int startConfrence(Context context) {
        // Zero or negative numbers stop here, before any link is built.
        if (meetingNumber <= 0) {
            return RESULT_INVALID_NUMBER;
        }
        Uri.Builder url = Uri.parse("https:///join").buildUpon()
                .appendQueryParameter("confno", String.valueOf(meetingNumber));
        // Empty or null values leave their parameter out; for example, number 123, password "abc"
        // and no name give the query confno=123&pwd=abc.
        if (!TextUtils.isEmpty(password)) {
            url.appendQueryParameter("pwd", password);
        }
        if (!TextUtils.isEmpty(screenName)) {
            url.appendQueryParameter("uname", screenName);
        }
        // A false answer from the handler always maps to RESULT_BUSY.
        return ZmPTApp.getInstance().getConfApp().onUrlAction(url.build().toString()) ? RESULT_OK : RESULT_BUSY;
    }
}
