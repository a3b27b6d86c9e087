package us.zoom.proguard;

import com.belrozo.videobox.confapp.ConfAppProtos;

/** Archiving universal UI requests, answered by the native engine. */
public interface ArchiveUniversalUI {
    ConfAppProtos.UuiDisclaimerInfo getArchiveDisclaimerStrSectionInfo();
}
