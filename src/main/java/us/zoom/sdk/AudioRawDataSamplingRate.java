package us.zoom.sdk;

/**
 * Sampling rate of the raw audio data; a meeting without one uses 32K.
 */
public enum AudioRawDataSamplingRate {
    AudioRawdataSamplingRate_32K,
    AudioRawdataSamplingRate_48K
}
