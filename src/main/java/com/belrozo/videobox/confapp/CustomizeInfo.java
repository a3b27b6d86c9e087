package com.belrozo.videobox.confapp;

import java.io.Serializable;

/** A disclaimer the server asks to show: its title, text and kind (1: login disclaimer). */
public class CustomizeInfo implements Serializable {
    public String title;
    public String description;
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /** Nothing to show: no title and no text. */
    public boolean isEmpty() {
        return (title == null || title.isEmpty()) && (description == null || description.isEmpty());
    }
}
