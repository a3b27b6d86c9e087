/*
 * Declares how the meeting process is launched, watched and ended: its pid, running flag and
 * state, adding and removing listeners, launching with a command line, terminating by pid, and
 * leaving.
 */
package us.zoom.proguard

import android.os.Bundle

/** Starts, ends and watches the meeting process. */
interface MeetingCtrlApi {
    val pid: Int
    val isRunning: Boolean
    val state: Int
    fun addListener(listener: MeetingListener): Boolean
    fun removeListener(listener: MeetingListener): Boolean
    fun startLaunch(commandLine: String, ptServiceName: String, args: Bundle): Int
    fun terminateMeeting(pid: Int): Boolean
    fun leaveMeeting(callFromInside: Boolean): Boolean
}
