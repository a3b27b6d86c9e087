package com.belrozo.videobox.view.ptvideo;

import android.content.Context;
import android.view.View;

import com.belrozo.videobox.sip.server.c_2;

/**
 * Camera preview of the phone video settings; keeps the virtual background it shows.
 */
public class ZmPtCameraView extends View {
    public c_2 virtualBackground;

    public ZmPtCameraView(Context context) {
        super(context);
    }
}
