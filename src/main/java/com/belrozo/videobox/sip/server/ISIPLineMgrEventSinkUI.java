package com.belrozo.videobox.sip.server;

import com.belrozo.videobox.ptapp.PhoneProtos;

import java.util.List;

/** Events of the engine's line manager that screens listen to. */
public final class ISIPLineMgrEventSinkUI {
    private ISIPLineMgrEventSinkUI() {
    }

    /** Listener with empty defaults; screens override the events they need. */
    public static class SipLineMgrEventAdapter {
        /** Answer to a member-list query of line conferences: one entry per line call. */
        public void OnQueryConferenceMemberList(List<PhoneProtos.PBXQueryConferenceMemberListResultProto> result) {
        }
    }
}
