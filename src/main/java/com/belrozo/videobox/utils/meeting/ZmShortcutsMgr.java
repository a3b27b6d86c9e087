package com.belrozo.videobox.utils.meeting;

import android.app.Activity;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Keyboard shortcuts of the meeting screen; shortcuts reach a view only while it holds focus.
 */
public final class ZmShortcutsMgr {
    private ZmShortcutsMgr() {
    }

    /**
     * The posted task's body: gives focus to the view when both it and its activity are still
     * alive; either reference being cleared means nothing is done.
     */
    public static void b(WeakReference activityRef, WeakReference viewRef) {
        Object activity = activityRef.get();
        Object view = viewRef.get();
        if (!(activity instanceof Activity) || !(view instanceof View)) {
            return;
        }
        if (((Activity) activity).isFinishing()) {
            return;
        }
        ((View) view).requestFocus();
    }
}
