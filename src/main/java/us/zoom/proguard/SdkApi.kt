package us.zoom.proguard

/**
 * The meeting engine as the meeting screen's controllers and DI containers receive it: the
 * observer lists the engine's events reach, and the conference APIs of the current meeting.
 */
interface SdkApi {

    /** Observers of the engine's meeting UI events (conference events, prompts, ...). */
    interface Events {
        fun confInstEvents(): AppContext2.Observers<MeetingUIObserver>
    }

    interface CallbackApi {
        /** The observers asked to confirm, give a passcode or see a failure; the same list as [Events.confInstEvents]. */
        fun getUserInteractCallbacks(): AppContext2.Observers<MeetingUIObserver>
    }

    interface Apis {
        fun confApi(): ConfApi
        fun deviceApi(): DeviceApi
    }

    /** The conference of the meeting in progress. */
    interface ConfApi {
        fun currentInstInfo(): ConfInstInfo
        fun getCurrentConfInstInfo(): ConfInstInfo = currentInstInfo()
        fun getConfContextApi(): ConfContextApi
        fun getConfStatusApi(): ConfStatusApi
        fun eventApi(): EventApi
        fun meetingApi(): MeetingApi
    }

    /** What the platform's meeting-end message says about how the meeting ended. */
    interface EventApi {
        /** The end code: the engine's error code of the leave reason, 0 without one. */
        fun endMsgInfo(instInfo: ConfInstInfo): Int
    }

    interface MeetingApi {
        /** The meeting put everyone into the waiting room when the host left. */
        fun endMsgOption(instInfo: ConfInstInfo): Boolean
        /** The meeting was a webinar. */
        fun endMsgExtra(instInfo: ConfInstInfo): Boolean
        fun getConfApi(): ConfApi
    }

    interface DeviceApi {
        fun cameraApi(): CameraApi
    }

    interface CameraApi {
        /** Applies the camera configuration read from [configPath]; [mirror] mirrors the local video. */
        fun applyCameraConfig(instInfo: ConfInstInfo, configPath: String, mirror: Boolean)
    }

    fun events(): Events
    fun getCallbackApi(): CallbackApi
    fun apis(): Apis
    fun getMeetingApi(): MeetingApi
}
