package com.rsdeveloper.johntv.inmeetingfunction.customizedmeetingui.view;

import android.content.Context;
import android.widget.LinearLayout;

// The row that holds the gallery tiles of the in-meeting video list.
public class VideoListLayout extends LinearLayout {
    public VideoListLayout(Context context) {
        super(context);
    }

    public void setup() {
        setOrientation(HORIZONTAL);
    }

    public void reset() {
        removeAllViews();
    }
}
