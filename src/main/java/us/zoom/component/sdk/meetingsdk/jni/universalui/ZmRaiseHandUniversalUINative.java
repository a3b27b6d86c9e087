/*
 * Asks native code for a user's raise-hand rank and for a timestamp record. Each call passes the
 * encoded ConfInstInfo and the user id. The timestamp arrives as protobuf bytes and is parsed into
 * a RaiseHandTimeStampInfoProto.
 */
package us.zoom.component.sdk.meetingsdk.jni.universalui;

import com.belrozo.videobox.confapp.ConfAppProtos;

import us.google.protobuf.InvalidProtocolBufferException;
import us.zoom.proguard.ConfInstInfo;
import us.zoom.proguard.ErrorReporter;
import us.zoom.proguard.Logger2;
import us.zoom.proguard.RaiseHandUniversalUI;
import us.zoom.proguard.ConfContextCodec;

public class ZmRaiseHandUniversalUINative implements RaiseHandUniversalUI{

    private static final String TAG = "ZmRaiseHandUniversalUINative";

    @Override
    public int getRaiseHandRankById(ConfInstInfo confInst, long userId) {
        int rank = getRaiseHandRankByIdImpl(ConfContextCodec.INSTANCE.encodeConfInst(confInst),userId);
        // The log line is written after the native call so that it can include the returned rank
        // alongside the inputs.
        Logger2.error(TAG, "getRaiseHandRankById called, confInstInfo=" + confInst + ", userId=" + userId + ", rank=" + rank);
        return rank;
    }
    @Override
    public ConfAppProtos.RaiseHandTimeStampInfoProto getMinRaiseHandTimeStampInGroup(ConfInstInfo confInst, long userId) {
        Logger2.error(TAG, "getMinRaiseHandTimeStampInGroup called, confInstInfo=" + confInst + ", userId=" + userId);
        byte[] pResult = getMinRaiseHandTimeStampInGroupImpl(ConfContextCodec.INSTANCE.encodeConfInst(confInst), userId);
        // There are two null paths: no bytes from native returns null before parsing, and a parse
        // failure is reported through ErrorReporter and also yields null.
        if (pResult == null) {
            return null;
        }
        ConfAppProtos.RaiseHandTimeStampInfoProto timeStampInfo;
        try {
            timeStampInfo = ConfAppProtos.RaiseHandTimeStampInfoProto.parseFrom(pResult);
        } catch (InvalidProtocolBufferException e) {
            ErrorReporter.report("getMinRaiseHandTimeStampInGroup parse failed: " + e);
            timeStampInfo = null;
        }
        return timeStampInfo;
    }
    //impl
    private native int getRaiseHandRankByIdImpl(byte[] bInfo, long userId);

    private native byte[] getMinRaiseHandTimeStampInGroupImpl(byte[] bInfo, long userId);



}
