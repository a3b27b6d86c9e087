package us.zoom.proguard;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.zmsg.model.ZmBuddyMetaInfo;

/** Builds the round avatar of a contact. */
public final class AvatarParamsFactory {
    private AvatarParamsFactory() {
    }

    /** accessibilityName, when given, is read out instead of the contact's name. */
    public static AvatarView.AvatarViewParams create(ZmBuddyMetaInfo buddy, String accessibilityName) {
        AvatarView.AvatarViewParams params = new AvatarView.AvatarViewParams(0, true);
        if (buddy == null) {
            return params;
        }
        String name = buddy.getDisplayName();
        return params.setName(name, accessibilityName == null ? name : accessibilityName).setBuddyJid(buddy.getJid());
    }
}
