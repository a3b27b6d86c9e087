/*
 * Integer codes for scenario locations, most of them carrying a join_meeting_ prefix, each one a
 * compile-time constant copied into the classes that use it. The codes fill 0 through 53 with two
 * neighbouring pairs declared in swapped order, followed by a null_ entry at 54 and max_value_ at
 * 55.
 */
package com.belrozo.videobox.ptapp.mm.enums;

/**
 * The interface holds only constant fields, implicitly public static final. This set is numbered
 * apart from the client event sets, so an int from one means something else here: 2 is chat_window
 * here but chat_main_panel as a ClientEventSource.
 */
public interface ScenarioLocationName {

    /**
     * Zero matches the default of an unassigned int, so an unset location reads as not_set_ rather
     * than as invite_window or any other real entry.
     */
    public static final int application_performance_MetricsScenario_scenario_location_not_set_ = 0;
    public static final int application_performance_MetricsScenario_scenario_location_invite_window = 1;
    public static final int application_performance_MetricsScenario_scenario_location_chat_window = 2;
    public static final int application_performance_MetricsScenario_scenario_location_browser = 3;
    public static final int application_performance_MetricsScenario_scenario_location_internal = 4;
    public static final int application_performance_MetricsScenario_scenario_location_join_meeting_mobile_share_view_to_meeting = 5;
    public static final int application_performance_MetricsScenario_scenario_location_join_meeting_mobile_open_in_url = 6;
    public static final int application_performance_MetricsScenario_scenario_location_join_meeting_mobile_shortcut_video_meet = 7;
    public static final int application_performance_MetricsScenario_scenario_location_join_meeting_mobile_shortcut_audio_meet = 8;
    /**
     * join_meeting_host_meet, 9, and the later entries without mobile_ in their names share the
     * join_meeting_ group with the mobile_ ones; the numbering does not split the two kinds into
     * separate ranges.
     */
    public static final int application_performance_MetricsScenario_scenario_location_join_meeting_host_meet = 9;
    public static final int application_performance_MetricsScenario_scenario_location_join_meeting_mobile_host_whiteboard = 10;
    public static final int application_performance_MetricsScenario_scenario_location_join_meeting_mobile_zapp_view = 11;
    public static final int application_performance_MetricsScenario_scenario_location_join_meeting_mobile_zpp_more_menu = 12;
    public static final int application_performance_MetricsScenario_scenario_location_join_meeting_mobile_sip_upgrade_to_meet = 13;
    public static final int application_performance_MetricsScenario_scenario_location_join_meeting_mobile_sip_calling_view_meet = 14;
    public static final int application_performance_MetricsScenario_scenario_location_join_meeting_mobile_meet_detail_join_from_room = 15;
    public static final int application_performance_MetricsScenario_scenario_location_join_meeting_mobile_zrc_confirm_meet = 16;
    public static final int application_performance_MetricsScenario_scenario_location_join_meeting_mobile_call_a_room_table_view = 17;
    public static final int application_performance_MetricsScenario_scenario_location_join_meeting_mobile_carplay_siri_call = 18;
    public static final int application_performance_MetricsScenario_scenario_location_join_meeting_mobile_siri_call = 19;
    public static final int application_performance_MetricsScenario_scenario_location_join_meeting_mobile_sip_actionsheet_video = 20;
    public static final int application_performance_MetricsScenario_scenario_location_join_meeting_mobile_sip_actionsheet_audio = 21;
    public static final int application_performance_MetricsScenario_scenario_location_join_meeting_mobile_zoomevent = 22;
    public static final int application_performance_MetricsScenario_scenario_location_join_meeting_mobile_calendar_sink = 23;
    public static final int application_performance_MetricsScenario_scenario_location_join_meeting_mobile_calendar_sink_join_lobby = 24;
    public static final int application_performance_MetricsScenario_scenario_location_join_meeting_hangout_view = 25;
    /**
     * companion_device_button is declared before switch_device_button yet holds 27 against its 26,
     * and check_rejoin and join_another_meet below do the same with 29 and 28, so sort by value,
     * not by list position.
     */
    public static final int application_performance_MetricsScenario_scenario_location_join_meeting_mobile_companion_device_button = 27;
    public static final int application_performance_MetricsScenario_scenario_location_join_meeting_mobile_switch_device_button = 26;
    public static final int application_performance_MetricsScenario_scenario_location_join_meeting_mobile_check_rejoin = 29;
    public static final int application_performance_MetricsScenario_scenario_location_join_meeting_mobile_join_another_meet = 28;
    public static final int application_performance_MetricsScenario_scenario_location_join_meeting_mobile_shortcut_join_next = 30;
    public static final int application_performance_MetricsScenario_scenario_location_join_meeting_mobile_push_noti = 31;
    public static final int application_performance_MetricsScenario_scenario_location_join_meeting_mobile_cuts_meeting_join = 32;
    public static final int application_performance_MetricsScenario_scenario_location_join_meeting_mobile_meesager_join = 33;
    public static final int application_performance_MetricsScenario_scenario_location_join_meeting_mobile_pick_pmc_group_meet = 34;
    public static final int application_performance_MetricsScenario_scenario_location_join_meeting_mobile_meet_detail_start = 35;
    public static final int application_performance_MetricsScenario_scenario_location_join_meeting_mobile_meet_list_start = 36;
    public static final int application_performance_MetricsScenario_scenario_location_join_meeting_mobile_chat_contact_detail_start_meet = 37;
    public static final int application_performance_MetricsScenario_scenario_location_join_meeting_mobile_chat_contact_detail_start_share_screen = 38;
    public static final int application_performance_MetricsScenario_scenario_location_join_meeting_mobile_chat_contact_detail_start_call = 39;
    public static final int application_performance_MetricsScenario_scenario_location_join_meeting_mobile_chat_more_panel_share_screen = 40;
    public static final int application_performance_MetricsScenario_scenario_location_join_meeting_mobile_chat_more_panel_audio = 41;
    public static final int application_performance_MetricsScenario_scenario_location_join_meeting_mobile_chat_more_panel_video = 42;
    public static final int application_performance_MetricsScenario_scenario_location_join_meeting_chat_right_corner_button = 43;
    /**
     * join_meeting_unknown, 44, is its own code inside the join_meeting_ group, separate from
     * not_set_ at 0 and null_ at 54.
     */
    public static final int application_performance_MetricsScenario_scenario_location_join_meeting_unknown = 44;
    /**
     * The chat_contact_detail entries at 45 to 47 and the sip_actionsheet ones at 48 and 49 have
     * mobile_ counterparts at 37 to 39 and at 20 and 21; the two forms are separate codes.
     */
    public static final int application_performance_MetricsScenario_scenario_location_join_meeting_chat_contact_detail_start_meet = 45;
    public static final int application_performance_MetricsScenario_scenario_location_join_meeting_chat_contact_detail_start_share_screen = 46;
    public static final int application_performance_MetricsScenario_scenario_location_join_meeting_chat_contact_detail_start_call = 47;
    public static final int application_performance_MetricsScenario_scenario_location_join_meeting_sip_actionsheet_video = 48;
    public static final int application_performance_MetricsScenario_scenario_location_join_meeting_sip_actionsheet_audio = 49;
    public static final int application_performance_MetricsScenario_scenario_location_join_meeting_pair_zr_to_meeting = 50;
    public static final int application_performance_MetricsScenario_scenario_location_join_meeting_chat_message_more_to_meeting = 51;
    public static final int application_performance_MetricsScenario_scenario_location_join_meeting_desktop_channel_more_to_meeting = 52;
    public static final int application_performance_MetricsScenario_scenario_location_join_meeting_switch_device_button = 53;
    /**
     * null_ takes 54, after every other entry, and is a different number from not_set_ at 0, so a
     * test for 0 does not match it.
     */
    public static final int application_performance_MetricsScenario_scenario_location_null_ = 54;
    /**
     * One above null_ at 54. Because 0 through 54 are all used, 0 <= v < max_value_ admits all 55
     * declared codes, including both not_set_ and null_, and an entry added at 55 or above would
     * fall outside that test unless this value moves with it.
     */
    public static final int application_performance_MetricsScenario_scenario_location_max_value_ = 55;
}
