package com.rsdeveloper.johntv.inmeetingfunction.customizedmeetingui.view.share;

import android.content.Context;
import android.widget.FrameLayout;

import remote.MouseMoveListener;
import us.zoom.sdk.InMeetingRemoteController;
import us.zoom.sdk.MobileRTCShareView;

// Shows another user's shared screen and, once remote control is granted, sends the cursor moves.
public class CustomShareView extends FrameLayout implements MouseMoveListener {
    public boolean remoteControlEnabled;
    public long remoteUserId;
    public MobileRTCShareView shareContentView;
    public InMeetingRemoteController remoteControlHelper;

    public CustomShareView(Context context) {
        super(context);
    }
}
