/*
 * Integer codes for the kind of user interaction recorded, from not_set_ at 0 through drag at 12,
 * with every number between used and max_value_ at 13 just above them.
 */
package com.belrozo.videobox.ptapp.mm.enums;

public interface ClientEventType {

    public static final int client_ClientInteract_event_type_not_set_ = 0;
    public static final int client_ClientInteract_event_type_screen_displayed = 1;
    public static final int client_ClientInteract_event_type_clicked = 2;
    public static final int client_ClientInteract_event_type_keyboard_shortcut = 3;
    public static final int client_ClientInteract_event_type_touchpad_tapped = 4;
    public static final int client_ClientInteract_event_type_keyboard_typed = 5;
    public static final int client_ClientInteract_event_type_close = 6;
    /**
     * screen_dispalyed, 7, is a separate code from screen_displayed at 1, so a check against
     * either number does not match the other.
     */
    public static final int client_ClientInteract_event_type_screen_dispalyed = 7;
    public static final int client_ClientInteract_event_type_viewed = 8;
    public static final int client_ClientInteract_event_type_scrolled = 9;
    public static final int client_ClientInteract_event_type_timeout = 10;
    public static final int client_ClientInteract_event_type_app = 11;
    public static final int client_ClientInteract_event_type_drag = 12;
    public static final int client_ClientInteract_event_type_max_value_ = 13;
}
