// Stand-in for the native messenger's file manager: the chat files downloaded to this device.
package us.zoom.zmsg.ptapp.mgr;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import com.belrozo.videobox.ptapp.PTAppProtos;

import us.zoom.zmsg.ptapp.MessengerUIListenerMgr;

public class MMFileContentMgr {
    private final MessengerUIListenerMgr listeners;
    private final Set<String> downloadedPaths = new LinkedHashSet<>();

    public MMFileContentMgr(MessengerUIListenerMgr listeners) {
        this.listeners = listeners;
    }

    /** Records a chat file saved on this device. */
    public synchronized void addDownloadedFile(String path) {
        if (path != null && !path.isEmpty()) {
            downloadedPaths.add(path);
        }
    }

    /** Reports the downloaded files' total size (files gone from disk count 0). */
    public void queryDownloadedFilesTotalSize() {
        long total = 0;
        for (String path : snapshot()) {
            File file = new File(path);
            if (file.isFile()) {
                total += file.length();
            }
        }
        listeners.FT_OnQueryDownloadedFileTotalSize(total);
    }

    /** Reports the downloaded files' list, for the caller to delete them. */
    public void queryDownloadedFilesInfo() {
        List<PTAppProtos.DownloadedLocalFileInfo> infos = new ArrayList<>();
        for (String path : snapshot()) {
            infos.add(new PTAppProtos.DownloadedLocalFileInfo(path));
        }
        listeners.FT_OnCleanDownloadedFilesResult(new PTAppProtos.DownloadedLocalFileInfoList(infos));
    }

    /** Forgets the downloaded files whose file is gone from disk. */
    public synchronized void cleanupDownloadedFiles() {
        downloadedPaths.removeIf(path -> !new File(path).exists());
    }

    private synchronized List<String> snapshot() {
        return new ArrayList<>(downloadedPaths);
    }
}
