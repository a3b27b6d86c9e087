package com.belrozo.videobox;

import us.zoom.uicommon.activity.ZMActivity;

/** The screen that pairs this device with a room; while it is in front, picture-in-picture is left alone. */
public class ZmPairRoomActivity extends ZMActivity {
}
