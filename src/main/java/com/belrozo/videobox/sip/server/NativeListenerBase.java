package com.belrozo.videobox.sip.server;

/**
 * Base of the phone engine's service sinks (call history, handoff, park, live transcription, billing): the same
 * handle and listener bookkeeping as the module sinks, bound on their own rather than through the module base.
 */
public abstract class NativeListenerBase extends NativeListenerUIBase {
}
