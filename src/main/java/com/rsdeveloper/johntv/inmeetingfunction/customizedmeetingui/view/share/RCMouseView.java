/*
 * A plain view that keeps a cursor drawable and a cursor-move listener in public fields; its
 * constructor only passes the context to View.
 */
package com.rsdeveloper.johntv.inmeetingfunction.customizedmeetingui.view.share;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import remote.MouseMoveListener;

// The remote-control cursor drawn over shared content.
public class RCMouseView extends View {
    public Drawable cursor;
    public MouseMoveListener moveListener;

    public RCMouseView(Context context) {
        super(context);
    }
}
