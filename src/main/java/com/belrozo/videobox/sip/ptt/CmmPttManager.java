package com.belrozo.videobox.sip.ptt;

/**
 * Push-to-talk manager: the phone engine's push-to-talk channels. This user is connected to one channel at a
 * time and can talk in it.
 */
public class CmmPttManager {
    private static final CmmPttManager instance = new CmmPttManager();

    private String activeChannelId = "";
    /** The channel this user holds the mic of, null while not talking. */
    private String talkingChannelId;

    public static CmmPttManager getInstance() {
        return instance;
    }

    /** Button handler of a dialog this screen shows: closes the dialog. */
    public static void b(android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /** Connects this user to the channel, leaving the one connected before; false for no channel. */
    public synchronized boolean connectChannel(String channelId) {
        if (channelId == null || channelId.isEmpty()) {
            return false;
        }
        disconnectChannel(activeChannelId);
        activeChannelId = channelId;
        return true;
    }

    /** Leaves the connected channel (and its mic); false for a channel this user is not connected to. */
    public synchronized boolean disconnectChannel(String channelId) {
        if (activeChannelId.isEmpty() || !activeChannelId.equals(channelId)) {
            return false;
        }
        releaseMic(channelId);
        activeChannelId = "";
        return true;
    }

    /** This user takes the mic of the connected channel; refused for another channel. */
    public synchronized boolean requestMic(String channelId) {
        if (activeChannelId.isEmpty() || !activeChannelId.equals(channelId)) {
            return false;
        }
        talkingChannelId = channelId;
        return true;
    }

    /** This user gives the mic of the channel back; false when not holding it. */
    public synchronized boolean releaseMic(String channelId) {
        if (talkingChannelId == null || !talkingChannelId.equals(channelId)) {
            return false;
        }
        talkingChannelId = null;
        return true;
    }

    /** The channel this user is connected to, "" for none. */
    public synchronized String getActiveChannelId() {
        return activeChannelId;
    }
}
