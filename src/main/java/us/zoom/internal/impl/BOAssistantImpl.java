package us.zoom.internal.impl;

import us.zoom.sdk.IBOAssistant;

/** The assistant rights behind the engine handle; released when the rights are lost. */
class BOAssistantImpl implements IBOAssistant {
    private long handle;

    BOAssistantImpl(long handle) {
        this.handle = handle;
    }

    void release() {
        handle = 0;
    }
}
