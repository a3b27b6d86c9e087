package us.zoom.zapp.jni.common;

import us.zoom.zapp.protos.ZappProtos;

/** The app engine's common calls that pages make. */
public interface ICommonZapp {
    /** 0 when the app's web view may follow the navigation itself; any other value: open it outside. */
    int verifyUrl(ZappProtos.ZappVerifyUrl param);
}
