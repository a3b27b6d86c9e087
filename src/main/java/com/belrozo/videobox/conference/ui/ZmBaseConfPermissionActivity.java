package com.belrozo.videobox.conference.ui;

import us.zoom.proguard.ServiceRegistry;
import us.zoom.proguard.SpeakerTagController;
import us.zoom.proguard.SpeakerTagModule;
import us.zoom.uicommon.activity.ZMActivity;

/** Base of the meeting screens that ask for the meeting's permissions (microphone, camera). */
public class ZmBaseConfPermissionActivity extends ZMActivity {
    /** The screen's speaker-tag service, whose mute control follows the microphone's permission and state. */
    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceRegistry.getInstance().registerService(this, SpeakerTagModule.class.getName(), new SpeakerTagController());
    }
}
