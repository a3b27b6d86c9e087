package com.belrozo.videobox.sip.server;

/** Wrapper of a file attached to a PBX message, held by the phone engine; 0 means no file. */
public class IPBXFile {
    private final long nativePtr;

    public IPBXFile(long nativePtr) {
        this.nativePtr = nativePtr;
    }

    public long getNativePtr() {
        return nativePtr;
    }
}
