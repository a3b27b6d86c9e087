/*
 * Fetches archive disclaimer section info from native code as serialized protobuf bytes and parses
 * them into a UuiDisclaimerInfo message.
 */
package us.zoom.component.sdk.meetingsdk.jni.universalui;

import com.belrozo.videobox.confapp.ConfAppProtos;

import us.google.protobuf.InvalidProtocolBufferException;
import us.zoom.proguard.ArchiveUniversalUI;
import us.zoom.proguard.Logger2;

public class ZmArchiveUniversalUINative implements ArchiveUniversalUI{

    private static final String TAG = "ZmArchiveUniversalUINative";

    @Override
    public ConfAppProtos.UuiDisclaimerInfo getArchiveDisclaimerStrSectionInfo() {
        byte[] pResult = getArchiveDisclaimerStrSectionInfoImpl();
        // A malformed payload is logged and the method falls through to return null, so callers
        // must handle a null result.
        try{
            return ConfAppProtos.UuiDisclaimerInfo.parseFrom(pResult);
        }catch (InvalidProtocolBufferException e){
            Logger2.error("getArchiveDisclaimerStrSectionInfo", "error");
        }
        return null;
    }
    private native byte[] getArchiveDisclaimerStrSectionInfoImpl();
}
