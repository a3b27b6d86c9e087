package us.zoom.zmsg.ptapp;

import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.PTAppProtos;

/** A messenger UI listener that ignores every callback; subclasses override the ones they need. */
public class SimpleZoomMessengerUIListener {

    /** The downloaded chat files were listed for a clean-up. */
    public void FT_OnCleanDownloadedFilesResult(PTAppProtos.DownloadedLocalFileInfoList downloadedLocalFileInfoList) {
    }

    /** The total size in bytes of the downloaded chat files. */
    public void FT_OnQueryDownloadedFileTotalSize(long totalSize) {
    }

    /** The stars changed: a message was starred or unstarred. */
    public void notify_StarMessageDataUpdate() {
    }

    /** The answer to a star sync request: result 0 with the guids found as a StarredGuidList. */
    public void notify_StarMessagesData(String reqID, int result, byte[] data) {
    }

    /** The outdated-message check of the session, for that entry point, has ended. */
    public void Notify_RemovedSessionForOutdatedMsgCheck(String sessionId, int entryPoint) {
    }

    /** Something in the chat session changed, such as a new message. */
    public void onNotify_ChatSessionUpdate(String sessionId) {
    }

    /** A message was pinned at the top of its session. */
    public void Indicate_TopPinMessage(IMProtos.PinMessageCallBackInfo info, String messageId) {
    }

    /** The top pin of a session was taken off. */
    public void Indicate_UnTopPinMessage(IMProtos.PinMessageCallBackInfo info, String messageId) {
    }

    /** A pinned message was removed. */
    public void Indicate_RemovePinMessage(IMProtos.PinMessageCallBackInfo info, String messageId) {
    }
}
