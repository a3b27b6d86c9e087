package us.zoom.sdk;

/**
 * One live transcription message.
 */
public interface ILiveTranscriptionMessageInfo {
}
