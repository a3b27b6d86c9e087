package us.zoom.proguard

import com.belrozo.videobox.ptapp.ZmPTApp
import java.util.concurrent.ConcurrentHashMap
import us.zoom.component.sdk.meetingsdk.sink.ltt.ZmLTTTextSink
import us.zoom.internal.jni.helper.ZoomMeetingSDKUIControllerHelper

/**
 * The meeting engine as the in-person meeting page reaches it: the conference and caption APIs of
 * the meeting in progress, and the engine's event sinks to listen to.
 */
object ConfServiceHub {

    fun getApis(): Apis = Apis

    fun getObservers(): Observers = Observers

    object Apis {
        fun getConfApi(): ConfApi = ConfApi
        fun getCaptionApi(): CaptionApi = CaptionApi
    }

    object ConfApi {
        /** The type of the conference instance in use. */
        fun getCurrentConfType(): Int = ConfInstanceMgr.getInstance().getCurrentConfType()

        fun getMeetingInfoApi(): MeetingInfoApi = MeetingInfoApi

        /** The meeting in progress is an in-person meeting. */
        fun isF2FMeeting(): Boolean = ZmPTApp.getInstance().confApp.isF2FMeeting
    }

    object MeetingInfoApi {
        /** Renames the meeting; false when this user may not (only the host may) or no meeting runs. */
        fun setMeetingTopic(confInstInfo: ConfInstInfo, topic: String): Boolean =
            ZoomMeetingSDKUIControllerHelper.getInstance().setMeetingTopic(topic) == 0

        /** The topic of the meeting in progress, null outside one. */
        fun getMeetingTopic(confInstInfo: ConfInstInfo): String? =
            ZmPTApp.getInstance().confApp.meetingItem?.topic
    }

    object CaptionApi {
        fun getSpeakerApi(): SpeakerApi = SpeakerApi
    }

    /** Names given to the speakers of transcript messages. */
    object SpeakerApi {
        private val names = ConcurrentHashMap<String, String>()

        /** Names the speaker of message [msgId]: [nameType] 1 a typed name, 2 a contact given by [jid]. */
        fun renameSpeaker(msgId: String, name: String, nameType: Int, jid: String, confInstInfo: ConfInstInfo): Boolean {
            if (name.isEmpty() || (nameType == 2 && jid.isEmpty())) return false
            names[msgId] = name
            return true
        }

        /** The name given to the speaker of [msgId], null when none was given. */
        fun getSpeakerName(msgId: String): String? = names[msgId]
    }

    object Observers {
        /** The observers the engine's meeting UI sink hands its events to (conference status, prompts, audio levels, captions). */
        fun getConfObservable(): AppContext2.Observers<MeetingUIObserver> = AppContext2.callbacks().meetingObservers()

        /** The engine's live-transcription events. */
        fun getCaptionObservable(): ObservableSink<ConfInstListener> = ZmLTTTextSink
    }
}
