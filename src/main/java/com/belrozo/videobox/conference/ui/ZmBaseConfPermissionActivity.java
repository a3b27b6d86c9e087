package com.belrozo.videobox.conference.ui;

import us.zoom.uicommon.activity.ZMActivity;

/** Base of the meeting screens that ask for the meeting's permissions (microphone, camera). */
public class ZmBaseConfPermissionActivity extends ZMActivity {
}
