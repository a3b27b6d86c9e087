/*
 * Each callback gets the conference instance its event belongs to. An implementer overrides only
 * the events it needs, and the empty bodies let the rest pass silently.
 */
package us.zoom.proguard

/** Hears the breakout-room (sub conference) join, leave and switch events. Every event has a default that ignores it. */
interface MultiConfEventListener {
    fun onBeginJoinSub(confInstInfo: ConfInstInfo, nRoomID: Int, reason: Int, sponsorJoinIndex: Int) {
    }

    fun onBeginLeaveSub(confInstInfo: ConfInstInfo, nRoomID: Int, reason: Int, sponsorJoinIndex: Int) {
    }

    /**
     * Carries both rooms, the one entered (newRoomID) and the one left (oldRoomID), unlike the
     * single-room events.
     */
    fun onBeginSwitchSub(confInstInfo: ConfInstInfo, newRoomID: Int, oldRoomID: Int, reason: Int, sponsorJoinIndex: Int) {
    }

    fun onJoinSub(confInstInfo: ConfInstInfo, nRoomID: Int, errorCode: Int) {
    }

    fun onLeaveSub(confInstInfo: ConfInstInfo, nRoomID: Int, errorCode: Int) {
    }

    fun onLocalStateChanged(confInstInfo: ConfInstInfo, hasOldState: Boolean, oldState: Int, newState: Int) {
    }

    fun onPrepareSubConfMaterial(confInstInfo: ConfInstInfo, nRoomID: Int) {
    }

    fun onSignDisclaimer(confInstInfo: ConfInstInfo, nRoomID: Int, reason: Int, sponsorJoinIndex: Int) {
    }

    /**
     * subInstHandle is the same kind of handle that onSubConfDestroying later receives for a room.
     */
    fun onSubConfCreated(confInstInfo: ConfInstInfo, nRoomID: Int, isOK: Boolean, subInstHandle: Long) {
    }

    fun onSubConfDestroying(confInstInfo: ConfInstInfo, nRoomID: Int, subInstHandle: Long) {
    }

    fun onSwitchSub(confInstInfo: ConfInstInfo, nRoomID: Int, errorCode: Int) {
    }
}
