/*
 * Fans the messenger's UI callbacks out to registered SimpleZoomMessengerUIListener objects, in
 * registration order. Each dispatch method loops over a copy-on-write list, so a listener that
 * adds or removes listeners inside a callback does not disturb the loop in progress; the change
 * shows from the next callback.
 */
package us.zoom.zmsg.ptapp;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.belrozo.videobox.ptapp.PTAppProtos;

/** The messenger's UI listeners; each callback goes to the listeners registered when it is fired. */
public class MessengerUIListenerMgr {
    /**
     * Iteration works on a snapshot, so changes made during a dispatch do not affect it.
     */
    private final List<SimpleZoomMessengerUIListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(SimpleZoomMessengerUIListener listener) {
        // Null and repeats are ignored; contains uses equals, so an equal listener counts as a
        // repeat.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(SimpleZoomMessengerUIListener listener) {
        // Removing a listener that was never added changes nothing.
        listeners.remove(listener);
    }

    public void FT_OnCleanDownloadedFilesResult(PTAppProtos.DownloadedLocalFileInfoList list) {
        for (SimpleZoomMessengerUIListener listener : listeners) {
            listener.FT_OnCleanDownloadedFilesResult(list);
        }
    }

    public void FT_OnQueryDownloadedFileTotalSize(long totalSize) {
        for (SimpleZoomMessengerUIListener listener : listeners) {
            listener.FT_OnQueryDownloadedFileTotalSize(totalSize);
        }
    }

    public void notify_StarMessageDataUpdate() {
        for (SimpleZoomMessengerUIListener listener : listeners) {
            listener.notify_StarMessageDataUpdate();
        }
    }

    /**
     * The same data array is handed to every listener in turn.
     */
    public void notify_StarMessagesData(String reqID, int result, byte[] data) {
        for (SimpleZoomMessengerUIListener listener : listeners) {
            listener.notify_StarMessagesData(reqID, result, data);
        }
    }

    public void Notify_RemovedSessionForOutdatedMsgCheck(String sessionId, int entryPoint) {
        for (SimpleZoomMessengerUIListener listener : listeners) {
            listener.Notify_RemovedSessionForOutdatedMsgCheck(sessionId, entryPoint);
        }
    }

    public void onNotify_ChatSessionUpdate(String sessionId) {
        for (SimpleZoomMessengerUIListener listener : listeners) {
            listener.onNotify_ChatSessionUpdate(sessionId);
        }
    }

}
