package com.belrozo.videobox.viewmodel.phone

import androidx.lifecycle.ViewModel

/** The "receive shared calls" phone setting: which kinds of shared calls ring on this device. */
class PhoneSettingReceiveSharedCallsViewModel : ViewModel() {

    /** The kinds of shared calls the setting lists, one row each. */
    enum class ReceiveSharedCallsType {
        TYPE_SHARED_LINE_GROUPS,
        TYPE_SHARED_LINE_APPEARANCES,
        TYPE_CALL_QUEUES
    }
}
