package com.belrozo.videobox.confapp.subchat;

import com.belrozo.videobox.confapp.ConfAppProtos;

import java.util.List;

/** Told about the meeting's subgroup chats: whether they are allowed and on, and groups created or removed. */
public interface IZmSubchatUIListener {
    void onAllowSubChatStatusChanged(boolean isAllowSubChat);

    void onSubChatEnableStatusChanged(boolean isStarted);

    void OnSubChatGroupCreated(ConfAppProtos.SubChatGroupList groups);

    void OnSubChatGroupRemoved(List<String> groupIds);
}
