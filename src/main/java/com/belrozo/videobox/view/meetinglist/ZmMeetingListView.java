package com.belrozo.videobox.view.meetinglist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.ptapp.ZmPTApp;

import us.zoom.proguard.StringUtils;

/** The user's scheduled meetings, one row each (topic and meeting ID), read from the engine when shown. */
public class ZmMeetingListView extends LinearLayout {
    public ZmMeetingListView(Context context) {
        this(context, null);
    }

    public ZmMeetingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** The manager of the fragment showing the list: the rows are read then; null once its view is gone. */
    public void setParentFragmentMgr(FragmentManager fm) {
        if (fm != null) {
            reload();
        }
    }

    private void reload() {
        removeAllViews();
        for (MeetingInfoProtos.MeetingInfoProto m : ZmPTApp.getInstance().getConfApp().getMeetingHelper().getMeetingList()) {
            TextView row = new TextView(getContext());
            row.setText(m.getTopic() + "\n" + StringUtils.formatConfNumber(m.getMeetingNumber(), 0));
            addView(row);
        }
    }
}
