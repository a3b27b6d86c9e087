package us.zoom.sdk;

import java.nio.ByteBuffer;

/**
 * Sends 16-bit PCM audio with the current share.
 */
public interface ZoomSDKShareAudioSender {
    MobileRTCRawDataError sendShareAudio(ByteBuffer data, int dataLength, int sampleRate, ZoomSDKAudioChannel channel);
}
