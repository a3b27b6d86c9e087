/*
 * Emoji overlay for a render unit. Its visibility and subscribed user come from
 * ZmOldUnitExtensionHelper, and its emoji lookup comes from a MeetingEmojiQuerier; the
 * constructors only choose whether it shows on remote views and which options to use.
 */
package com.belrozo.videobox.confapp.meeting.scene.uservideo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.meeting.reaction.MeetingEmojiQuerier;

import us.zoom.proguard.BaseEmojiRenderUnitExtension;
import us.zoom.proguard.DefaultRenderUnitOptions;
import us.zoom.proguard.EmojiTypes;
import us.zoom.proguard.RenderUnitConfig;
import us.zoom.proguard.UserInfo;

public class ZmOldEmojiRenderUnitExtension extends BaseEmojiRenderUnitExtension {

    public ZmOldEmojiRenderUnitExtension() {
        // With no arguments it is not shown on remote views and uses default options, the same as
        // passing false to the one-argument form.
        this(false, new DefaultRenderUnitOptions());
    }

    public ZmOldEmojiRenderUnitExtension(boolean shownOnRemote) {
        this(shownOnRemote, new DefaultRenderUnitOptions());
    }

    public ZmOldEmojiRenderUnitExtension(boolean shownOnRemote, @Nullable RenderUnitConfig.Options options) {
        super(shownOnRemote, options);
    }

    @Override
    public boolean allowShowExtension() {
        return ZmOldUnitExtensionHelper.allowShowExtension();
    }

    @NonNull
    @Override
    public EmojiTypes.Querier getEmojiQuerier() {
        // Each call builds a new querier, so callers should not expect the same instance back.
        return new MeetingEmojiQuerier();
    }

    @Override
    public UserInfo getSubscribedUser() {
        // Gives null for a host that is not a ConfUserRenderUnit, so there is no user to read
        // emoji state for.
        return ZmOldUnitExtensionHelper.getSubscribedUser(mHostUnit);
    }

}
