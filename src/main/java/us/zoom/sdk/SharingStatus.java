/*
 * Begin and End pairs for own and others' shares, Pause and Resume, and Start and Stop for others'
 * pure-audio shares.
 */
package us.zoom.sdk;

/**
 * Sharing event of one share source.
 */
public enum SharingStatus {
    Sharing_Status_None,
    Sharing_Self_Send_Begin,
    Sharing_Self_Send_End,
    Sharing_Other_Share_Begin,
    Sharing_Other_Share_End,
    Sharing_View_Other_Sharing,
    Sharing_Pause,
    Sharing_Resume,
    Sharing_OtherPureAudioShareStart,
    Sharing_OtherPureAudioShareStop
}
