package com.belrozo.videobox.confapp;

/** One smart name tag of a room user: the name the room's camera shows for a person it picked out. */
public class CmmUserSmartNameTag {
    private final String name;

    public CmmUserSmartNameTag(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
