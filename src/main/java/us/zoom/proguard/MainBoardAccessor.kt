package us.zoom.proguard

import com.belrozo.videobox.mainboard.Mainboard
import com.belrozo.videobox.mainboard.ZmMainBoardMgr

/** Reaches the process's main board from the meeting helpers. */
object MainBoardAccessor {

    @JvmStatic
    fun getMainBoard(): Mainboard = ZmMainBoardMgr.getMainboard()
}
