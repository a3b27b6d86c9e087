package com.belrozo.videobox.view.sip.sms;

/** A scheduled SMS. */
public class SmsScheduleMessageItem {
}
