package com.belrozo.videobox.common;

import us.zoom.proguard.RingtoneMgrProvider;

/** Ringtone customisation of the app. */
public final class ZMRingtoneMgr {
    private ZMRingtoneMgr() {
    }

    /** Ringtones can be customised: a ringtone module is installed. */
    public static boolean isRingtoneEnabled() {
        return RingtoneMgrProvider.getRingtoneMgr() != null;
    }
}
