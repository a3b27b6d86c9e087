/*
 * Integer codes naming which feature of the client a user interaction concerned, held as
 * compile-time constant fields of an interface, so each use has the number copied in at compile
 * time. The codes fill 0 through 134 with no number skipped, two pairs are declared out of numeric
 * order, and max_value_ sits at 135. The numbers are independent of ClientEventSource even where a
 * name appears in both, so a value cannot be carried from one set to the other by copying the int.
 */
package com.belrozo.videobox.ptapp.mm.enums;

/**
 * Fields here are implicitly public static final and the interface has no methods, so it only
 * supplies names for numbers; nothing stops an int outside 0 to 134 from being stored where one of
 * these codes is expected.
 */
public interface ClientFeatureName {

    /**
     * Zero is also the default value of an unassigned int, so a feature never set reads as
     * not_set_.
     */
    public static final int client_ClientInteract_feature_name_not_set_ = 0;
    public static final int client_ClientInteract_feature_name_about_zoom = 1;
    public static final int client_ClientInteract_feature_name_add_members = 2;
    public static final int client_ClientInteract_feature_name_apps = 3;
    public static final int client_ClientInteract_feature_name_auto_answer_group = 4;
    public static final int client_ClientInteract_feature_name_back_in_chat = 5;
    public static final int client_ClientInteract_feature_name_background_and_effects = 6;
    public static final int client_ClientInteract_feature_name_block_contact = 7;
    /**
     * calendar (8) and calendar_side_bar (9) are separate codes, as are chat (12) and chat_tab
     * (13), and home (33) and home_tab (34); a check for one number does not match its neighbour.
     */
    public static final int client_ClientInteract_feature_name_calendar = 8;
    public static final int client_ClientInteract_feature_name_calendar_side_bar = 9;
    public static final int client_ClientInteract_feature_name_channel_details = 10;
    public static final int client_ClientInteract_feature_name_channels = 11;
    public static final int client_ClientInteract_feature_name_chat = 12;
    public static final int client_ClientInteract_feature_name_chat_tab = 13;
    public static final int client_ClientInteract_feature_name_check_for_updates = 14;
    public static final int client_ClientInteract_feature_name_clear_chat_history = 15;
    public static final int client_ClientInteract_feature_name_client_navigation_toolbar = 16;
    public static final int client_ClientInteract_feature_name_contact_details = 17;
    public static final int client_ClientInteract_feature_name_contacts = 18;
    public static final int client_ClientInteract_feature_name_copy_invitation = 19;
    public static final int client_ClientInteract_feature_name_copy_link_to_channel = 20;
    public static final int client_ClientInteract_feature_name_copy_to_group = 21;
    public static final int client_ClientInteract_feature_name_delete_contact = 22;
    public static final int client_ClientInteract_feature_name_delete_meeting = 23;
    public static final int client_ClientInteract_feature_name_edit_invitation = 24;
    public static final int client_ClientInteract_feature_name_email_tab = 25;
    /**
     * face_profile_menu is 26 here but 7 in ClientEventSource, because each set numbers its own
     * names and the same word maps to different ints.
     */
    public static final int client_ClientInteract_feature_name_face_profile_menu = 26;
    public static final int client_ClientInteract_feature_name_feedback_survey = 27;
    public static final int client_ClientInteract_feature_name_forward_calls = 28;
    public static final int client_ClientInteract_feature_name_forward_in_chat = 29;
    public static final int client_ClientInteract_feature_name_general = 30;
    public static final int client_ClientInteract_feature_name_help_center = 31;
    public static final int client_ClientInteract_feature_name_history = 32;
    public static final int client_ClientInteract_feature_name_home = 33;
    public static final int client_ClientInteract_feature_name_home_tab = 34;
    public static final int client_ClientInteract_feature_name_invite_to_meeting = 35;
    /**
     * join (36), join_from_room (37), join_meeting (38) and join_a_meeting (90) are four separate
     * codes.
     */
    public static final int client_ClientInteract_feature_name_join = 36;
    public static final int client_ClientInteract_feature_name_join_from_room = 37;
    public static final int client_ClientInteract_feature_name_join_meeting = 38;
    public static final int client_ClientInteract_feature_name_leave_channel = 39;
    public static final int client_ClientInteract_feature_name_manage_apps = 40;
    /**
     * meet (41), meetings (42), new_meeting (48) and start_meeting (67) each have their own
     * number, and none of them includes the others.
     */
    public static final int client_ClientInteract_feature_name_meet = 41;
    public static final int client_ClientInteract_feature_name_meetings = 42;
    public static final int client_ClientInteract_feature_name_menu_bar = 43;
    public static final int client_ClientInteract_feature_name_message_overflow = 44;
    public static final int client_ClientInteract_feature_name_more = 45;
    public static final int client_ClientInteract_feature_name_mute = 46;
    public static final int client_ClientInteract_feature_name_new_chat = 47;
    public static final int client_ClientInteract_feature_name_new_meeting = 48;
    public static final int client_ClientInteract_feature_name_notifications = 49;
    public static final int client_ClientInteract_feature_name_notify_when_available = 50;
    public static final int client_ClientInteract_feature_name_pair_zoom_room = 51;
    public static final int client_ClientInteract_feature_name_personal_note = 52;
    /**
     * phone (53) and phone_call (54) are two codes, not one.
     */
    public static final int client_ClientInteract_feature_name_phone = 53;
    public static final int client_ClientInteract_feature_name_phone_call = 54;
    public static final int client_ClientInteract_feature_name_portrait_view = 55;
    public static final int client_ClientInteract_feature_name_profile_tab = 56;
    public static final int client_ClientInteract_feature_name_receive_queue_calls = 57;
    public static final int client_ClientInteract_feature_name_report_problem = 58;
    public static final int client_ClientInteract_feature_name_schedule = 59;
    public static final int client_ClientInteract_feature_name_schedule_meeting = 60;
    public static final int client_ClientInteract_feature_name_search = 61;
    public static final int client_ClientInteract_feature_name_send_text_message = 62;
    public static final int client_ClientInteract_feature_name_settings = 63;
    public static final int client_ClientInteract_feature_name_share_screen = 64;
    public static final int client_ClientInteract_feature_name_sign_out = 65;
    public static final int client_ClientInteract_feature_name_star = 66;
    public static final int client_ClientInteract_feature_name_start_meeting = 67;
    public static final int client_ClientInteract_feature_name_switch_account = 68;
    public static final int client_ClientInteract_feature_name_thread_reply_box = 69;
    public static final int client_ClientInteract_feature_name_transfer = 70;
    public static final int client_ClientInteract_feature_name_try_top_features = 71;
    public static final int client_ClientInteract_feature_name_user_email = 72;
    public static final int client_ClientInteract_feature_name_user_status = 73;
    public static final int client_ClientInteract_feature_name_view = 74;
    public static final int client_ClientInteract_feature_name_view_messages = 75;
    public static final int client_ClientInteract_feature_name_web_profile = 76;
    public static final int client_ClientInteract_feature_name_whiteboard = 77;
    public static final int client_ClientInteract_feature_name_work_location = 78;
    /**
     * inmeeting_dialog holds 80, and inclient_banner, declared after it, holds 79, so list
     * position is not numeric order and code should sort by value when order matters.
     */
    public static final int client_ClientInteract_feature_name_inmeeting_dialog = 80;
    public static final int client_ClientInteract_feature_name_inclient_banner = 79;
    public static final int client_ClientInteract_feature_name_postmeeting_dialog = 81;
    public static final int client_ClientInteract_feature_name_plan_messaging_screen = 82;
    public static final int client_ClientInteract_feature_name_plan_messaging_modal = 83;
    public static final int client_ClientInteract_feature_name_video = 84;
    public static final int client_ClientInteract_feature_name_audio = 85;
    public static final int client_ClientInteract_feature_name_welcome_page = 86;
    /**
     * close is 87 as a feature while ClientEventType also has a close, numbered 6; the two are
     * unrelated ints in separate sets.
     */
    public static final int client_ClientInteract_feature_name_close = 87;
    public static final int client_ClientInteract_feature_name_sign_in = 88;
    public static final int client_ClientInteract_feature_name_sign_up = 89;
    public static final int client_ClientInteract_feature_name_join_a_meeting = 90;
    public static final int client_ClientInteract_feature_name_activity_center = 91;
    public static final int client_ClientInteract_feature_name_manage_activity_center_notifications = 92;
    /**
     * postmeeting_dialog_signup (93) is distinct from postmeeting_dialog (81).
     */
    public static final int client_ClientInteract_feature_name_postmeeting_dialog_signup = 93;
    /**
     * inclient_dialog (94) is separate from inclient_banner (79) and inmeeting_dialog (80).
     */
    public static final int client_ClientInteract_feature_name_inclient_dialog = 94;
    public static final int client_ClientInteract_feature_name_client_onboarding_desktop = 95;
    public static final int client_ClientInteract_feature_name_marketing_push_notification = 96;
    public static final int client_ClientInteract_feature_name_mobile_app_onboarding = 97;
    public static final int client_ClientInteract_feature_name_whats_new_dialog = 98;
    public static final int client_ClientInteract_feature_name_onboarding_checklist = 99;
    public static final int client_ClientInteract_feature_name_inmeeting_ai_consent_prompt_dialog = 100;
    public static final int client_ClientInteract_feature_name_mobile_marketing_dialog = 101;
    public static final int client_ClientInteract_feature_name_coach_mark = 102;
    public static final int client_ClientInteract_feature_name_inmeeting_free_translation = 103;
    public static final int client_ClientInteract_feature_name_billing_in_client_banner = 104;
    public static final int client_ClientInteract_feature_name_mobile_push_analytics = 105;
    /**
     * color_mode holds 107 and theme, on the next line, holds 106, the second pair declared
     * against numeric order; both numbers are used once, so no gap results.
     */
    public static final int client_ClientInteract_feature_name_color_mode = 107;
    public static final int client_ClientInteract_feature_name_theme = 106;
    public static final int client_ClientInteract_feature_name_iap_subscription_management = 108;
    public static final int client_ClientInteract_feature_name_spatial_audio = 109;
    /**
     * global_navigation_bar (110) and main_meeting_toolbar (112) also appear in ClientEventSource,
     * as 8 and 11, so the feature and source codes for one name must be looked up in each set.
     */
    public static final int client_ClientInteract_feature_name_global_navigation_bar = 110;
    public static final int client_ClientInteract_feature_name_top_nav_item_displayed = 111;
    public static final int client_ClientInteract_feature_name_main_meeting_toolbar = 112;
    public static final int client_ClientInteract_feature_name_ai_companion_coachmark = 113;
    public static final int client_ClientInteract_feature_name_aic_get_started_promo = 114;
    public static final int client_ClientInteract_feature_name_aic_easy_enable_dialog = 115;
    public static final int client_ClientInteract_feature_name_aic_easy_enable_toast = 116;
    public static final int client_ClientInteract_feature_name_aic_auto_enable_dialog = 117;
    public static final int client_ClientInteract_feature_name_aic_auto_enable_toast = 118;
    public static final int client_ClientInteract_feature_name_desktop_aic_master_setting = 119;
    /**
     * video_avatar (120) is a separate code from video (84).
     */
    public static final int client_ClientInteract_feature_name_video_avatar = 120;
    public static final int client_ClientInteract_feature_name_switch_tab = 121;
    public static final int client_ClientInteract_feature_name_notice = 122;
    public static final int client_ClientInteract_feature_name_post_meeting = 123;
    public static final int client_ClientInteract_feature_name_client_preferences = 124;
    public static final int client_ClientInteract_feature_name_navigation = 125;
    public static final int client_ClientInteract_feature_name_zr_companion = 126;
    public static final int client_ClientInteract_feature_name_help_feedback = 127;
    /**
     * active_center, 128, is a distinct code from activity_center at 91.
     */
    public static final int client_ClientInteract_feature_name_active_center = 128;
    /**
     * ai_companion (129), ai_companion_coachmark (113) and coach_mark (102) are three unrelated
     * numbers, so a check on one misses the other two.
     */
    public static final int client_ClientInteract_feature_name_ai_companion = 129;
    public static final int client_ClientInteract_feature_name_account = 130;
    public static final int client_ClientInteract_feature_name_marketing = 131;
    /**
     * meeting_summary is 132 here but 106 in ClientEventSource.
     */
    public static final int client_ClientInteract_feature_name_meeting_summary = 132;
    public static final int client_ClientInteract_feature_name_face_to_face_meeting = 133;
    public static final int client_ClientInteract_feature_name_meeting_list = 134;
    /**
     * One above the highest other code, 134. Since 0 through 134 are all used, the test 0 <= v <
     * max_value_ admits exactly the 135 declared codes, not_set_ included, and a feature added at
     * 135 or above lies outside that test unless this value is raised too.
     */
    public static final int client_ClientInteract_feature_name_max_value_ = 135;
}
