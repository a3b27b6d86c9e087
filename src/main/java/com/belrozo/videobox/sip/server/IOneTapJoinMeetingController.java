package com.belrozo.videobox.sip.server;

/** Reads the meeting number out of a call's one-tap-join information (a dial string with the meeting id). */
public interface IOneTapJoinMeetingController {
    String getMeetingNumber(String oneTapJoinInfo);
}
