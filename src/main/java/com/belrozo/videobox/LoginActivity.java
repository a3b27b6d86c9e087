package com.belrozo.videobox;

/** SDK sign-in screen. */
public class LoginActivity extends us.zoom.uicommon.activity.ZMActivity {
}
