package com.belrozo.videobox.view.sip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.belrozo.videobox.sip.server.CmmSIPCallManager;

import java.util.ArrayList;
import java.util.List;

import us.zoom.proguard.PBXCallHistoryItem;

/**
 * The phone tab's voicemail list: its entries and the requests its covers make on them (call back, delete,
 * play, more actions).
 */
public class PhonePBXVoiceMailListView extends FrameLayout {
    private final List<PBXCallHistoryItem> items = new ArrayList<>();
    private String playingId;
    private boolean playingFromStart;
    private String moreActionsId;

    public PhonePBXVoiceMailListView(Context context) {
        super(context);
    }

    public PhonePBXVoiceMailListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItems(List<PBXCallHistoryItem> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
    }

    public List<PBXCallHistoryItem> getItems() {
        return new ArrayList<>(items);
    }

    /** Calls back the person who left the voicemail. */
    public void requestCallback(String phoneNumber, String displayName) {
        CmmSIPCallManager.getInstance().callNumber(phoneNumber);
    }

    /** Removes the voicemail from the list; a playing one stops. */
    public void requestDelete(String id) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId().equals(id)) {
                items.remove(i);
                break;
            }
        }
        if (id != null && id.equals(playingId)) {
            playingId = null;
        }
    }

    /** Plays the voicemail, from the start or from where it was left. */
    public void requestPlay(String id, boolean fromStart) {
        playingId = id;
        playingFromStart = fromStart;
    }

    /** Opens the more-actions menu of the voicemail. */
    public void requestMore(String id) {
        moreActionsId = id;
    }

    public String getPlayingId() {
        return playingId;
    }

    public boolean isPlayingFromStart() {
        return playingFromStart;
    }

    public String getMoreActionsId() {
        return moreActionsId;
    }
}
