/*
 * Builds the screen in code as a vertical list of three text lines: topic, formatted meeting
 * number and join link. The meeting item arrives as a Serializable extra, and the just-scheduled
 * flag only changes the title.
 */
package com.belrozo.videobox;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrozo.videobox.view.ScheduledMeetingItem;

import us.zoom.proguard.StringUtils;
import us.zoom.uicommon.activity.ZMActivity;

/** Shows a meeting of the user's schedule: topic, meeting ID and join link (just scheduled, when the flag says so). */
public class MeetingInfoActivity extends ZMActivity {
    public static final String EXTRA_MEETING_ITEM = "meetingItem";
    public static final String EXTRA_JUST_SCHEDULED = "justScheduled";

    public static void show(ZMActivity activity, ScheduledMeetingItem item, boolean justScheduled, int requestCode) {
        // With no caller or no item nothing starts, so the screen is never opened without its
        // item.
        if (activity == null || item == null) {
            return;
        }
        Intent intent = new Intent(activity, MeetingInfoActivity.class);
        intent.putExtra(EXTRA_MEETING_ITEM, item);
        intent.putExtra(EXTRA_JUST_SCHEDULED, justScheduled);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScheduledMeetingItem item = (ScheduledMeetingItem) getIntent().getSerializableExtra(EXTRA_MEETING_ITEM);
        // A missing or unreadable extra closes the screen at once instead of showing empty lines.
        if (item == null) {
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // The array order sets the on-screen order, top to bottom.
        for (String line : new String[]{item.getTopic(), StringUtils.formatConfNumber(item.getMeetingNo(), 0),
                item.getJoinMeetingUrl()}) {
            TextView text = new TextView(this);
            text.setText(line);
            root.addView(text);
        }
        // The flag defaults to false, so a launch without it keeps the activity's usual title.
        if (getIntent().getBooleanExtra(EXTRA_JUST_SCHEDULED, false)) {
            setTitle(us.zoom.videomeetings.R.string.zm_title_meeting_scheduled);
        }
        setContentView(root);
    }
}
