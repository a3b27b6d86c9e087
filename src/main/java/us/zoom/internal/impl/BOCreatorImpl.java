package us.zoom.internal.impl;

import us.zoom.internal.jni.bean.BOConfigData;
import us.zoom.sdk.BOOption;
import us.zoom.sdk.IBOCreator;

/** The creator rights behind the engine handle; released when the rights are lost. */
class BOCreatorImpl implements IBOCreator {
    private long handle;

    BOCreatorImpl(long handle) {
        this.handle = handle;
    }

    void release() {
        handle = 0;
    }

    /** The engine's options as the SDK's; null data gives the defaults. */
    static BOOption toBOOption(BOConfigData data) {
        BOOption option = new BOOption();
        if (data != null) {
            option.isParticipantCanChooseBO = data.attendeeCanChooseBO;
            option.isAutoMoveAllAssignedParticipantsEnabled = data.autoMoveAllAssigned;
            option.isParticipantCanReturnToMainSessionAtAnyTime = data.allowReturnToMainSession;
            option.isBOTimerEnabled = data.timerEnabled;
            option.timerDuration = data.timerDurationMinutes;
            option.countdownSeconds = data.countdownSeconds;
        }
        return option;
    }
}
