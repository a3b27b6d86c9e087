package com.belrozo.videobox.mainboard.module;

import com.belrozo.videobox.mainboard.IMainBoard;

import us.zoom.core.model.ZmMainboardType;
import us.zoom.proguard.IZmMainBoard;

/** Gives the main board of a kind for the process's main board. */
public final class ZmMainBoardFactory {
    private ZmMainBoardFactory() {
    }

    /** The SDK kind is the process board's SDK main board; null without a process board. */
    public static IZmMainBoard createMainBoard(ZmMainboardType type, IMainBoard mainBoard) {
        if (mainBoard == null || type != ZmMainboardType.zSdk) {
            return null;
        }
        return mainBoard.getSdkMainBoard();
    }
}
