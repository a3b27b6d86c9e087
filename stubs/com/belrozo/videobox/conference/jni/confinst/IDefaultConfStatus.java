// Stand-in for the native meeting engine's status of the default conference instance.
package com.belrozo.videobox.conference.jni.confinst;

public class IDefaultConfStatus {
    /** A meeting is in progress. */
    public boolean isConfReady() {
        return com.belrozo.videobox.ptapp.ZmPTApp.getInstance().getConfApp().isInMeeting();
    }
}
