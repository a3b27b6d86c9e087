package us.zoom.zmsg.ptapp;

import com.belrozo.videobox.ptapp.PTAppProtos;

/** A messenger UI listener that ignores every callback; subclasses override the ones they need. */
public class SimpleZoomMessengerUIListener {

    /** The downloaded chat files were listed for a clean-up. */
    public void FT_OnCleanDownloadedFilesResult(PTAppProtos.DownloadedLocalFileInfoList downloadedLocalFileInfoList) {
    }

    /** The total size in bytes of the downloaded chat files. */
    public void FT_OnQueryDownloadedFileTotalSize(long totalSize) {
    }
}
