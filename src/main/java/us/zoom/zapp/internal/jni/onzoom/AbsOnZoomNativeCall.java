/*
 * Defines the callbacks the lobby layer invokes, each taking strings: three answer with a boolean,
 * one with a download path, and the rest return nothing. Implementations also inherit the bind and
 * unbind hooks for a ViewModelProvider from IZappJNICallBackLifeCycle, which they use to reach
 * view models.
 */
package us.zoom.zapp.internal.jni.onzoom;

import us.zoom.zapp.jni.common.IZappJNICallBackLifeCycle;

public abstract class AbsOnZoomNativeCall implements IZappJNICallBackLifeCycle {

    public abstract boolean sinkCheckFileStatus(String filePath);

    public abstract String sinkGetDownloadFilePath(String fileName);

    public abstract boolean sinkOnCommonNotificationToLobby(String eventJson);

    public abstract void sinkOnGetAppContextDoneCall(String reqId);

    public abstract void sinkOnJ2cCloseLobby(String url,String data);

    public abstract void sinkOnJ2cLobbyPageLoad(String url,String data);

    public abstract void sinkOnJ2cMinimizeLobby(String url,String data);

    public abstract void sinkOnJ2cScreenShot(String url, String data);

    public abstract void sinkOnJoinNewLobby(String url, String data);

    public abstract boolean sinkOpenFile(String filePath);

    public abstract void sinkScanHybridQRCode(String url,String eventJson);

    public abstract void sinkSetHybridHeader(String eventJson);

    public abstract void sinkSwitchZELobbyMode(String zelobbyMode);
}
