package us.zoom.zmsg.ptapp;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.belrozo.videobox.ptapp.PTAppProtos;

/** The messenger's UI listeners; each callback goes to the listeners registered when it is fired. */
public class MessengerUIListenerMgr {
    private final List<SimpleZoomMessengerUIListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(SimpleZoomMessengerUIListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(SimpleZoomMessengerUIListener listener) {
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
}
