/*
 * Declares the sidecar callbacks that native code invokes. They cover closing the sidecar,
 * checking, downloading and opening documents from JSON requests, a confirm dialog and CTA status
 * from protobuf bytes, speaker and document updates, action status and the current locale. The
 * view-model binding lifecycle comes from IZappJNICallBackLifeCycle.
 */
package us.zoom.zapp.internal.jni.sidecar;

import us.zoom.zapp.jni.common.IZappJNICallBackLifeCycle;

public abstract class AbsZappSidecarNativeCall implements IZappJNICallBackLifeCycle {
    public abstract void sinkCloseSidecar(String params);

    public abstract String sinkGetDocumentsStatus(String reqId, String text);

    public abstract String sinkDownloadDocuments(String reqId, String jsonData);

    public abstract String sinkOpenDocuments(String reqId, String jsonData);

    public abstract void sinkShowUserConfirmDialog(byte[] data);

    public abstract void sinkUpdateCTAStatus(byte[] data, String jsonData);

    public abstract void sinkUpdateSpeakersStatus(String reqId, String text);

    public abstract void sinkUpdateSpeakersChange(String reqId, String text);

    public abstract void sinkUpdateDocumentsStatus(String reqId, String text);

    public abstract void sinkUpdateDocumentsChange(String reqId, String text);

    public abstract String sinkGetSidecarActionStatus();

    public abstract String sinkGetCurrentLocale();
}
