package us.zoom.sdk;

/**
 * Where raw audio, video and share frames are kept: Heap makes the SDK use heap buffers.
 */
public enum ZoomSDKRawDataMemoryMode {
    ZoomSDKRawDataMemoryModeStack,
    ZoomSDKRawDataMemoryModeHeap
}
