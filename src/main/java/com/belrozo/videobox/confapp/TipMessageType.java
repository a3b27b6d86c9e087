package com.belrozo.videobox.confapp;

/** The kinds of meeting tips; a tip's name is its tag, so one of each shows at a time. */
public enum TipMessageType {
    TIP_HOLDING_AUDIO
}
