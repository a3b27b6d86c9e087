package us.zoom.proguard;

/** Top-level screen-share state of a conference instance, answered by the native engine. */
public interface ASShareMgr {
    long getPureComputerAudioSharingUserId(ConfInstInfo inst);

    boolean requestToStopPureComputerAudioShare(ConfInstInfo inst, long attendeeToStopId);

    boolean isViewingPureComputerAudio(ConfInstInfo inst);

    boolean requestToStopAllShare(ConfInstInfo inst);
}
