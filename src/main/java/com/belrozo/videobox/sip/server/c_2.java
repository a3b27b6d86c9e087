package com.belrozo.videobox.sip.server;

/**
 * A virtual background choice of the phone video settings, shown on the camera preview.
 */
public class c_2 {
}
