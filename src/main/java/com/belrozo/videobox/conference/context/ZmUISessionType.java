package com.belrozo.videobox.conference.context;

/** The kind of meeting UI a listener belongs to. */
public enum ZmUISessionType {
    Dialog
}
