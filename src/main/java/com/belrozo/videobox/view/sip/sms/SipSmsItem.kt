package com.belrozo.videobox.view.sip.sms

/**
 * One selectable number in a SIP picker list: label is the main line, subLabel (may be null or
 * empty) the second line, and isSelected marks the current choice.
 */
data class SipSmsItem(
    val label: String,
    val subLabel: String?,
    val isSelected: Boolean
)
