/*
 * Integer codes naming the place in the client where a user interaction took place. They are kept
 * as fields of an interface, so callers read them as ClientEventSource.NAME, or by bare name in a
 * class that implements it. Each field is a compile-time constant, so javac copies the number into
 * every class that uses it, and a renumbered entry only reaches callers after they are recompiled.
 * The codes cover 0 through 111 with no number skipped, and max_value_ sits just above them.
 */
package com.belrozo.videobox.ptapp.mm.enums;

/**
 * Interface fields are public, static and final whether or not those words are written, so every
 * entry here is a fixed int with no instance state. The type gives no compile-time separation from
 * ClientEventType or ClientFeatureName: 2 read as a source is chat_main_panel, yet the same int
 * passed as an event type means clicked.
 */
public interface ClientEventSource {

    /**
     * Zero is the default of any int field or array slot, so an event whose source was never
     * assigned reads as not_set_ rather than as a real place.
     */
    public static final int client_ClientInteract_event_source_not_set_ = 0;
    public static final int client_ClientInteract_event_source_channels_tab = 1;
    public static final int client_ClientInteract_event_source_chat_main_panel = 2;
    public static final int client_ClientInteract_event_source_chat_sidebar = 3;
    public static final int client_ClientInteract_event_source_client_banner = 4;
    public static final int client_ClientInteract_event_source_contacts_tab = 5;
    /**
     * desktop_client is 6 while mobile_client is 67, so the numbers carry no grouping and related
     * sources cannot be picked out by a numeric range.
     */
    public static final int client_ClientInteract_event_source_desktop_client = 6;
    public static final int client_ClientInteract_event_source_face_profile_menu = 7;
    public static final int client_ClientInteract_event_source_global_navigation_bar = 8;
    public static final int client_ClientInteract_event_source_home_tab = 9;
    public static final int client_ClientInteract_event_source_leave_meeting = 10;
    public static final int client_ClientInteract_event_source_main_meeting_toolbar = 11;
    public static final int client_ClientInteract_event_source_meeting_video_panel = 12;
    public static final int client_ClientInteract_event_source_menu_bar = 13;
    public static final int client_ClientInteract_event_source_profile_tab = 14;
    public static final int client_ClientInteract_event_source_recents_more_dropdown = 15;
    public static final int client_ClientInteract_event_source_change_tab_prompt = 16;
    public static final int client_ClientInteract_event_source_chat_tab = 17;
    public static final int client_ClientInteract_event_source_phone_tab = 18;
    public static final int client_ClientInteract_event_source_meetings_tab = 19;
    public static final int client_ClientInteract_event_source_meeting_tab_prompt = 20;
    /**
     * in_meeting (21), inmeeting_dialog (26) and in_meeting_more (93) are three separate codes, so
     * names that look alike do not share a number.
     */
    public static final int client_ClientInteract_event_source_in_meeting = 21;
    /**
     * apps_tab is declared before post_meeting_prompt but holds 23 against its 22, so position in
     * this list is not numeric order, and anything needing sorted codes must sort by value.
     */
    public static final int client_ClientInteract_event_source_apps_tab = 23;
    public static final int client_ClientInteract_event_source_post_meeting_prompt = 22;
    public static final int client_ClientInteract_event_source_whiteboards = 24;
    public static final int client_ClientInteract_event_source_settings_window = 25;
    public static final int client_ClientInteract_event_source_inmeeting_dialog = 26;
    public static final int client_ClientInteract_event_source_end_meeting = 27;
    public static final int client_ClientInteract_event_source_schedule_meeting = 28;
    public static final int client_ClientInteract_event_source_schedule_meeting_prompt = 29;
    public static final int client_ClientInteract_event_source_more_tab_banner = 30;
    public static final int client_ClientInteract_event_source_post_schedule_meeting_prompt = 31;
    public static final int client_ClientInteract_event_source_postmeeting_dialog = 32;
    public static final int client_ClientInteract_event_source_mail_tab = 33;
    public static final int client_ClientInteract_event_source_plan_messaging_screen = 34;
    public static final int client_ClientInteract_event_source_more_tab = 35;
    public static final int client_ClientInteract_event_source_cci_tab = 36;
    public static final int client_ClientInteract_event_source_lab_tab = 37;
    public static final int client_ClientInteract_event_source_iq_tab = 38;
    public static final int client_ClientInteract_event_source_email_tab = 39;
    public static final int client_ClientInteract_event_source_calendar_tab = 40;
    /**
     * unknown, 41, is its own code, separate from not_set_ at 0 and other at 83, so a test for any
     * one of the three does not catch the others.
     */
    public static final int client_ClientInteract_event_source_unknown = 41;
    public static final int client_ClientInteract_event_source_sign_in_page = 42;
    public static final int client_ClientInteract_event_source_age_verification_page = 43;
    public static final int client_ClientInteract_event_source_welcome_page = 44;
    public static final int client_ClientInteract_event_source_age_not_allowed_page = 45;
    public static final int client_ClientInteract_event_source_sign_up_page = 46;
    public static final int client_ClientInteract_event_source_email_verification_page = 47;
    public static final int client_ClientInteract_event_source_activation_page = 48;
    public static final int client_ClientInteract_event_source_join_a_meeting_modal = 49;
    public static final int client_ClientInteract_event_source_spots_tab = 50;
    public static final int client_ClientInteract_event_source_activity_center = 51;
    public static final int client_ClientInteract_event_source_postmeeting_dialog_signup_page = 52;
    public static final int client_ClientInteract_event_source_instructions_onboarding_page = 53;
    public static final int client_ClientInteract_event_source_profile_onboarding_page = 54;
    public static final int client_ClientInteract_event_source_edit_profile_modal = 55;
    public static final int client_ClientInteract_event_source_notifications_onboarding_page = 56;
    public static final int client_ClientInteract_event_source_calendar_onboarding_page = 57;
    public static final int client_ClientInteract_event_source_calendar_onboarding_complete_page = 58;
    public static final int client_ClientInteract_event_source_congratulations_onboarding_page = 59;
    public static final int client_ClientInteract_event_source_notification_priming_page = 60;
    public static final int client_ClientInteract_event_source_notification_request_page = 61;
    public static final int client_ClientInteract_event_source_calendar_request_page = 62;
    public static final int client_ClientInteract_event_source_biometric_sign_in_request_page = 63;
    /**
     * app_start, 64, sits between biometric_sign_in_request_page at 63 and
     * biometric_sign_in_priming_page at 65, so even adjacent numbers need not be the same kind of
     * source.
     */
    public static final int client_ClientInteract_event_source_app_start = 64;
    public static final int client_ClientInteract_event_source_biometric_sign_in_priming_page = 65;
    public static final int client_ClientInteract_event_source_pro_upgrade_onboarding_page = 66;
    public static final int client_ClientInteract_event_source_mobile_client = 67;
    public static final int client_ClientInteract_event_source_update_completed = 68;
    public static final int client_ClientInteract_event_source_installation_successful = 69;
    public static final int client_ClientInteract_event_source_check_for_updates = 70;
    public static final int client_ClientInteract_event_source_pair_window = 71;
    public static final int client_ClientInteract_event_source_qr_code = 72;
    public static final int client_ClientInteract_event_source_paired_tip = 73;
    public static final int client_ClientInteract_event_source_client = 74;
    public static final int client_ClientInteract_event_source_pair_menu = 75;
    public static final int client_ClientInteract_event_source_mobile_app_open = 76;
    public static final int client_ClientInteract_event_source_post_meeting = 77;
    public static final int client_ClientInteract_event_source_join_meeting = 78;
    /**
     * main_meeting_window (79), main_meeting_toolbar (11) and main_toolbar (103) are distinct
     * codes, so a check for 11 does not match 103.
     */
    public static final int client_ClientInteract_event_source_main_meeting_window = 79;
    public static final int client_ClientInteract_event_source_mobile_marketing_dialog = 80;
    public static final int client_ClientInteract_event_source_desktop_settings = 81;
    public static final int client_ClientInteract_event_source_deep_link = 82;
    public static final int client_ClientInteract_event_source_other = 83;
    public static final int client_ClientInteract_event_source_my_profile = 84;
    public static final int client_ClientInteract_event_source_manage_subscription = 85;
    public static final int client_ClientInteract_event_source_desktop_settings_admin = 86;
    public static final int client_ClientInteract_event_source_huddles_tab = 87;
    public static final int client_ClientInteract_event_source_free_trial_plan_messaging_screen = 88;
    public static final int client_ClientInteract_event_source_pro_upgrade_plan_messaging_screen = 89;
    public static final int client_ClientInteract_event_source_billing_period_page = 90;
    public static final int client_ClientInteract_event_source_avatar_builder = 91;
    public static final int client_ClientInteract_event_source_setting_background_tab = 92;
    public static final int client_ClientInteract_event_source_in_meeting_more = 93;
    /**
     * tab, 94, is separate from the named tab codes such as home_tab at 9 or chat_tab at 17, so a
     * check for 94 matches none of them.
     */
    public static final int client_ClientInteract_event_source_tab = 94;
    /**
     * hometab_panel holds 96 and the next line holds 95, the same out-of-order pattern as 22 and
     * 23 above; both numbers are used once, so the range has no hole.
     */
    public static final int client_ClientInteract_event_source_hometab_panel = 96;
    public static final int client_ClientInteract_event_source_post_meeting_assets_panel = 95;
    public static final int client_ClientInteract_event_source_client_preferences = 97;
    public static final int client_ClientInteract_event_source_navigation_bar = 98;
    public static final int client_ClientInteract_event_source_docs_tab = 99;
    public static final int client_ClientInteract_event_source_marketing_notice_banner = 100;
    public static final int client_ClientInteract_event_source_marketing_notice_dialog = 101;
    public static final int client_ClientInteract_event_source_aic_panel = 102;
    public static final int client_ClientInteract_event_source_main_toolbar = 103;
    public static final int client_ClientInteract_event_source_meeting_coach_mark = 104;
    public static final int client_ClientInteract_event_source_marketing_deep_link = 105;
    public static final int client_ClientInteract_event_source_meeting_summary = 106;
    public static final int client_ClientInteract_event_source_meeting_summary_window = 107;
    public static final int client_ClientInteract_event_source_start_meeting_window = 108;
    public static final int client_ClientInteract_event_source_f2f_meeting_edit_speaker_name_popup = 109;
    public static final int client_ClientInteract_event_source_meeting_list_view = 110;
    public static final int client_ClientInteract_event_source_meeting_list_panel = 111;
    /**
     * One above the highest other code, 111. Because 0 through 111 are all used, a test 0 <= v <
     * max_value_ accepts exactly the 112 declared codes, not_set_ included, and an entry added at
     * 112 or beyond would fail that test unless this value moves up with it.
     */
    public static final int client_ClientInteract_event_source_max_value_ = 112;
}
