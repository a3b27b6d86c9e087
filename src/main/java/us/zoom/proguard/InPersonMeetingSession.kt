/*
 * Declares the page's calls into the conference with no bodies or defaults, so an implementation
 * must supply every one. Recording runs through start, pause, resume and stop calls with three
 * state queries, transcript messages are read in index ranges, and speaker names and avatars are
 * looked up per message.
 */
package us.zoom.proguard

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.belrozo.videobox.confapp.ConfAppProtos.CCMessage
import com.belrozo.videobox.view.AvatarView.AvatarViewParams
import us.zoom.uicommon.activity.ZMActivity

/**
 * What the in-person meeting page needs from the conference: audio, recording, transcript
 * messages, speaker names, confirmations and teardown.
 */
interface InPersonMeetingSession {
    fun disableVideo(activity: ZMActivity)
    fun enableSpeakerDiarization(enable: Boolean)
    fun checkAudioStatus(activity: ZMActivity)
    fun initAudio()
    fun onAudioReady()
    fun onNewIntent(activity: Activity, intent: Intent)
    fun checkAndHidePip()
    fun showPip(activity: Activity, isCallInAllow: Boolean)
    fun backToConf(context: Context)
    fun startRecording()
    fun pauseRecording()
    fun resumeRecording()
    fun stopRecording()
    fun theMeetingisBeingRecording(): Boolean
    fun isRecordingInProgress(): Boolean
    fun isReccordingPaused(): Boolean
    /**
     * The index range is bounded by getCloseCaptionMessageCount; whether endIndex is included is
     * left to the implementation.
     */
    fun loadItems(startIndex: Int, endIndex: Int): List<CCMessage>
    fun getCloseCaptionMessageCount(): Int
    fun isTextDirectionLFT(msg: CCMessage): Boolean
    fun getNameByMsg(msgId: String, senderId: Long): String
    /**
     * Looks up by message ID and sender ID together, as getNameByMsg does, and also passes
     * needUpdate.
     */
    fun getAvatarParamsByMsg(msgId: String, senderId: Long, needUpdate: Boolean): AvatarViewParams
    fun getColorBgByName(name: String): Int
    fun canEditSpeakerTag(msgId: String): Boolean
    /**
     * ret is a long result code; isQActive is also what onRequestUserConfirm takes.
     */
    fun onConfFail(ret: Long, isQActive: Boolean)
    fun onUserConfirmTosPrivacy(agree: Boolean)
    fun onUserConfirmStartArchive(activity: FragmentActivity, title: String, description: String)
    fun onRequestUserConfirm(isQActive: Boolean)
    fun showContactsUI(activity: Activity, finishConference: Boolean, selectName: String, requestCode: Int)
    fun isSameUser(lastMessageId: String, newMessageId: String): Boolean
    fun isMultiLanguageTranscriptionEnabled(): Boolean
    fun isAICON(): Boolean
    fun autoStartSummary()
    /**
     * pause and resume take withRecording, unlike pauseRecording and resumeRecording, which take
     * no arguments.
     */
    fun pause(withRecording: Boolean)
    fun resume(withRecording: Boolean)
    fun endMeeting()
    fun leaveComplete()
    fun setConfDefaultTaskId(taskId: Int)
    fun unMuteMyself()
}
