package com.belrozo.videobox.mainboard;

import us.zoom.proguard.IZmMainBoard;

/** The process's main board, as the main board factory sees it. */
public interface IMainBoard {
    /** The SDK main board of this process. */
    IZmMainBoard getSdkMainBoard();
}
