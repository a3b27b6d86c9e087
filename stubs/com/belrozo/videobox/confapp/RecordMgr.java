// Stand-in for the native meeting engine's recording manager: cloud recording (CMR) of the meeting in progress.
package com.belrozo.videobox.confapp;

import com.belrozo.videobox.ptapp.ZmPTApp;

public class RecordMgr {
    private boolean cmr;
    private boolean paused;

    private static ZmPTApp.ConfApp conf() {
        return ZmPTApp.getInstance().getConfApp();
    }

    /** The host or a co-host of the meeting in progress. */
    private static boolean mayRecord() {
        ZmPTApp.ConfUser me = conf().getMyself();
        return conf().isInMeeting() && me != null && (me.host || me.coHost);
    }

    public boolean canStartCMR() {
        return mayRecord() && !conf().isRecording();
    }

    public boolean canControlCMR() {
        return mayRecord() && conf().isRecording() && cmr;
    }

    public void startCMR() {
        if (!canStartCMR()) {
            return;
        }
        cmr = true;
        paused = false;
        conf().setRecording(true);
        notifyStatus(95);
    }

    public void pauseCMR() {
        if (canControlCMR() && !paused) {
            paused = true;
            notifyStatus(96);
        }
    }

    public void resumeCMR() {
        if (canControlCMR() && paused) {
            paused = false;
            notifyStatus(96);
        }
    }

    /** Stops the recording; [cmr] true stops the cloud recording, false a local one. */
    public void stopRecord(boolean cmr) {
        if (!conf().isRecording() || this.cmr != cmr) {
            return;
        }
        conf().setRecording(false);
        this.cmr = false;
        paused = false;
        notifyStatus(95);
    }

    /** Somebody records the meeting (cloud or local). */
    public boolean theMeetingisBeingRecording() {
        return conf().isInMeeting() && conf().isRecording();
    }

    /** A local recording runs. */
    public boolean isRecordingInProgress() {
        return theMeetingisBeingRecording() && !cmr;
    }

    /** A cloud recording runs, paused or not. */
    public boolean isCMRInProgress() {
        return theMeetingisBeingRecording() && cmr;
    }

    public boolean isCMRPaused() {
        return isCMRInProgress() && paused;
    }

    /** The meeting UI hears the recording status change (conference command [cmd]). */
    private static void notifyStatus(int cmd) {
        us.zoom.proguard.ConfInstInfo info = new us.zoom.proguard.ConfInstInfo(
                us.zoom.proguard.ConfInstanceMgr.getInstance().getCurrentConfType(), 0);
        us.zoom.proguard.AppContext2.INSTANCE.callbacks().meetingObservers().dispatch(o -> {
            o.onConfStatusChangedCmd(info, cmd, 0L);
            return kotlin.Unit.INSTANCE;
        });
    }
}
