package us.zoom.sdk;

/**
 * Options that shape the meeting screen; each true no_* flag hides or turns off that feature.
 */
public class MeetingOptions {
    public boolean no_driving_mode;
    public boolean no_invite;
    public boolean no_meeting_end_message;
    public boolean no_meeting_error_message;
    public boolean no_titlebar;
    public boolean no_bottom_toolbar;
    public boolean no_dial_in_via_phone;
    public boolean no_dial_out_to_phone;
    public boolean no_disconnect_audio;
    public boolean no_share;
    public boolean no_video;
    public boolean no_record;
    public boolean no_webinar_register_dialog;
    public boolean no_chat_msg_toast;
    public boolean no_unmute_confirm_dialog;
    /** Bit mask of meeting views to hide. */
    public int meeting_views_options;
    /** Bit mask of invite options to offer. */
    public int invite_options;
    /** Sent as the participant id; only its first 35 characters are used. */
    public String customer_key;
    public String custom_meeting_id;
    public AudioRawDataSamplingRate audio_rawdata_samplingrate;
}
