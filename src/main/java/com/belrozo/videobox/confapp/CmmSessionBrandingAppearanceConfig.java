package com.belrozo.videobox.confapp;

import java.io.Serializable;

/** The branding of a session the host applies: a background colour and an image path. */
public class CmmSessionBrandingAppearanceConfig implements Serializable {
    public int backgroundColor;
    public String imagePath;
}
