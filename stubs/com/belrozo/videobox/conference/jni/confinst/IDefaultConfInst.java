// Stand-in for the native meeting engine's default conference instance: its transcript (closed-caption) messages, leaving and ending.
package com.belrozo.videobox.conference.jni.confinst;

import com.belrozo.videobox.confapp.ConfAppProtos.CCMessage;
import com.belrozo.videobox.ptapp.ZmPTApp;

import java.util.ArrayList;
import java.util.List;

import us.zoom.component.sdk.meetingsdk.sink.ltt.ZmLTTTextSink;
import us.zoom.proguard.ConfInstInfo;

public class IDefaultConfInst {
    private final List<CCMessage> messages = new ArrayList<>();
    private boolean disclaimerAgreed;

    public synchronized CCMessage getCCMessageAt(int index) {
        return index >= 0 && index < messages.size() ? messages.get(index) : null;
    }

    /** The message of that id, null when there is none. */
    public synchronized CCMessage getCCMessageById(String id) {
        for (CCMessage msg : messages) {
            if (msg.getId().equals(id)) {
                return msg;
            }
        }
        return null;
    }

    public synchronized int getClosedCaptionMessageCount() {
        return messages.size();
    }

    /**
     * The engine transcribed what user [speakerId] said in the meeting in progress: the message
     * is kept and the live-transcript observers hear of it (operation 1, new message). Null
     * outside a meeting.
     */
    public CCMessage onSpeech(long speakerId, String text) {
        if (!ZmPTApp.getInstance().getConfApp().isInMeeting()) {
            return null;
        }
        CCMessage msg;
        synchronized (this) {
            msg = new CCMessage("cc-" + (messages.size() + 1), speakerId, System.currentTimeMillis() / 1000, text, 0, 0, 0);
            messages.add(msg);
        }
        byte[] content = msg.toByteArray();
        ConfInstInfo info = new ConfInstInfo(us.zoom.proguard.ConfInstanceMgr.getInstance().getCurrentConfType(), 0);
        ZmLTTTextSink.INSTANCE.dispatchToObservers(l -> {
            l.onLTTTextMessageReceived(info, content, 1);
            return kotlin.Unit.INSTANCE;
        });
        return msg;
    }

    /** Leaves the meeting in progress (the meeting goes on for the others). */
    public void leaveConference() {
        ZmPTApp.getInstance().getConfApp().leave(true);
    }

    /** Ends the meeting in progress for everybody. */
    public void endConference() {
        ZmPTApp.getInstance().getConfApp().leave(false);
    }

    public synchronized void agreeJoinMeetingDisclaimer(boolean agree) {
        disclaimerAgreed = agree;
    }

    public synchronized boolean isJoinMeetingDisclaimerAgreed() {
        return disclaimerAgreed;
    }

    /** Drops what the finished meeting left (its transcript, the disclaimer answer). */
    public synchronized void cleanupConf() {
        messages.clear();
        disclaimerAgreed = false;
    }
}
