package us.zoom.proguard

import com.belrozo.videobox.viewmodel.phone.PhoneSettingReceiveSharedCallsViewModel.ReceiveSharedCallsType

/** One row of the receive-shared-calls setting: the kind of shared calls and the summary shown under it. */
class ReceiveSharedCallsItem(private val type: ReceiveSharedCallsType, private val description: String?) {
    fun getType(): ReceiveSharedCallsType = type

    fun getDescription(): String? = description
}
