package com.belrozo.cmmlib;

/** The engine's app property data: whether it is ready to be read. */
public class ZoomAppPropData {
    private static volatile boolean ready;

    public static void setIsReady(boolean isReady) {
        ready = isReady;
    }

    public static boolean isReady() {
        return ready;
    }
}
