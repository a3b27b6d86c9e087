/*
 * Forwards share-manager calls for one conference instance to native code. Each method encodes the
 * ConfInstInfo with toBytes and passes it, plus any user id, to its private native counterpart,
 * returning the result unchanged. No fields are held, so calls share no Java state.
 */
package us.zoom.component.sdk.meetingsdk.jni.share;

import us.zoom.proguard.ASShareMgr;
import us.zoom.proguard.ConfContextCodec;
import us.zoom.proguard.ConfInstInfo;

public class ZmASShareMgrNative implements ASShareMgr {
    private native boolean isViewingPureComputerAudioImpl(byte[] confInstBytes);

    private native long getPureComputerAudioSharingUserIdImpl(byte[] confInstBytes);

    private native boolean requestToStopPureComputerAudioShareImpl(byte[] confInstBytes, long attendeeToStopId);

    private native boolean requestToStopAllShareImpl(byte[] confInstBytes);

    /**
     * Encodes on every call and keeps nothing, so each native call sees its own encoding.
     */
    private byte[] toBytes(ConfInstInfo inst) {
        return ConfContextCodec.ConfInstCodecImpl.encode(inst);
    }

    @Override
    public long getPureComputerAudioSharingUserId(ConfInstInfo inst) {
        return getPureComputerAudioSharingUserIdImpl(toBytes(inst));
    }

    /**
     * attendeeToStopId is a long, the same type getPureComputerAudioSharingUserId returns, so that
     * value can be passed back here without conversion.
     */
    @Override
    public boolean requestToStopPureComputerAudioShare(ConfInstInfo inst, long attendeeToStopId) {
        return requestToStopPureComputerAudioShareImpl(toBytes(inst), attendeeToStopId);
    }

    @Override
    public boolean isViewingPureComputerAudio(ConfInstInfo inst) {
        return isViewingPureComputerAudioImpl(toBytes(inst));
    }

    @Override
    public boolean requestToStopAllShare(ConfInstInfo inst) {
        return requestToStopAllShareImpl(toBytes(inst));
    }

}
