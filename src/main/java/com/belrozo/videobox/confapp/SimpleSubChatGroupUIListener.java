package com.belrozo.videobox.confapp;

import com.belrozo.videobox.confapp.subchat.IZmSubchatUIListener;

import java.util.List;

/** A subgroup-chat listener that ignores every callback; subclasses override the ones they need. */
public class SimpleSubChatGroupUIListener implements IZmSubchatUIListener {
    @Override
    public void onAllowSubChatStatusChanged(boolean isAllowSubChat) {
    }

    @Override
    public void onSubChatEnableStatusChanged(boolean isStarted) {
    }

    @Override
    public void OnSubChatGroupCreated(ConfAppProtos.SubChatGroupList groups) {
    }

    @Override
    public void OnSubChatGroupRemoved(List<String> groupIds) {
    }
}
