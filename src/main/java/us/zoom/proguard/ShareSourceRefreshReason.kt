package us.zoom.proguard

/** Why the list of share sources is read again from the engine (logged with the refresh). */
enum class ShareSourceRefreshReason {
    INFORMATION_SYNCHRONIZE,
    SessionCompleted,
    SourceClosed,
    NewShareSourceViewable,
    SourceStopped,
    SourceAborted,
    AudioEnabled,
    AudioDisabled,
    VideoEnabled,
    VideoDisabled,
    SharingEnabled,
    SharingDisabled,
    ControlRequested
}
