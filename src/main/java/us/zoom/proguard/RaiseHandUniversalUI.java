package us.zoom.proguard;

import com.belrozo.videobox.confapp.ConfAppProtos;

/** Raise-hand universal UI requests of a conference instance, answered by the native engine. */
public interface RaiseHandUniversalUI {
    int getRaiseHandRankById(ConfInstInfo confInst, long userId);

    ConfAppProtos.RaiseHandTimeStampInfoProto getMinRaiseHandTimeStampInGroup(ConfInstInfo confInst, long userId);
}
