package us.zoom.proguard;

import com.belrozo.videobox.ptapp.PhoneProtos;

/** A mailbox shared with the user, as the voicemail filters use it. */
public class CmmSIPVoiceMailSharedRelationshipBean {
    private final String id;
    private final String ownerName;
    private final boolean flag;

    private CmmSIPVoiceMailSharedRelationshipBean(String id, String ownerName, boolean flag) {
        this.id = id;
        this.ownerName = ownerName;
        this.flag = flag;
    }

    public static CmmSIPVoiceMailSharedRelationshipBean fromProto(PhoneProtos.CmmSIPVoiceMailSharedRelationshipProto proto) {
        return new CmmSIPVoiceMailSharedRelationshipBean(proto.getId(), proto.getOwnerName(), proto.getFlag());
    }

    public String getId() {
        return id;
    }

    public String getOwnerName() {
        return ownerName;
    }

    /** True when the owner flagged the shared mailbox. */
    public boolean hasFlag() {
        return flag;
    }
}
