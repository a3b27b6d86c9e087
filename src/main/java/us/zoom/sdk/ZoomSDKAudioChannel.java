/*
 * Mono or stereo layout of the audio given to ZoomSDKShareAudioSender.sendShareAudio.
 */
package us.zoom.sdk;

public enum ZoomSDKAudioChannel {
    ZoomSDKAudioChannel_Mono,
    ZoomSDKAudioChannel_Stereo
}
