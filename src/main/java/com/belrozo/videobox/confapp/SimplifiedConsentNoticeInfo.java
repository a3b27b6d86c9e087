package com.belrozo.videobox.confapp;

import java.io.Serializable;

/** A short consent notice of one kind (recording, transcription, ...): its title and text. */
public class SimplifiedConsentNoticeInfo implements Serializable {
    public int type;
    public String title;
    public String description;
}
