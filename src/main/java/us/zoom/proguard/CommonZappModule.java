package us.zoom.proguard;

import us.zoom.zapp.jni.common.CommonZapp;

/** The common app module of the client: it holds the engine's common facade. */
public final class CommonZappModule {
    private final CommonZapp commonZapp = new CommonZapp();

    public CommonZapp getCommonZapp() {
        return commonZapp;
    }

    /** Same as getCommonZapp. */
    public CommonZapp commonZapp() {
        return commonZapp;
    }
}
