package com.belrozo.cmmlib;

/** The engine's app property data: whether it is ready to be read. */
public class ZoomAppPropData {
    public static void setIsReady(boolean isReady) {
    }
}
