/*
 * Creates one Mainboard when the class loads; getMainboard always returns that instance.
 */
package com.belrozo.videobox.mainboard;

/** Holds the process's main board. */
public final class ZmMainBoardMgr {
    private static final Mainboard MAINBOARD = new Mainboard();

    private ZmMainBoardMgr() {
    }

    public static Mainboard getMainboard() {
        return MAINBOARD;
    }
}
