package us.zoom.component.businessline.meeting.events

import us.zoom.proguard.DialogParam
import us.zoom.proguard.PasscodeParam

/**
 * Dialog Display Event Class
 *
 * Used to trigger dialog show/dismiss/update actions in the meeting interface.
 */
sealed class ZmMeetingDialogEvent {

    /**
     * The type of dialog display action to perform
     */
    enum class Action {
        SHOW,
        DISMISS,
        UPDATE
    }

    /**
     * Dialog action event with parameters
     * Used to trigger a parameterized dialog display
     */
    class DialogActionParamEvent(
        val action: Action,
        val param: DialogParam
    ): ZmMeetingDialogEvent()

    /**
     * Same shape as DialogActionParamEvent but with a PasscodeParam, so collectors must match on
     * the class to read the right parameter type.
     */
    class DialogActionOtherParamEvent(
        val action: Action,
        val param: PasscodeParam,
    ): ZmMeetingDialogEvent()

    /**
     * Simple dialog event without parameters
     */
    object DialogNoArgEvent : ZmMeetingDialogEvent()

}
