/*
 * Turns incoming messages into observable events. Each message kind has a private
 * MutableSharedFlow, a public read-only view of it and a LiveData built from it, and the matching
 * onReceive or on method emits into that flow from a coroutine in viewModelScope. Payload-carrying
 * methods forward their argument unchanged, while the argument-less methods emit true as a bare
 * signal. The flows keep no replay, so UI code must subscribe before a message arrives to see it.
 */
package us.zoom.aicplus.conf.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import us.zoom.proguard.BaseViewModel
import us.zoom.proguard.EnableAicRequestData
import us.zoom.proguard.EnableQueryRequestData
import us.zoom.proguard.EnableSummaryRequestData
import us.zoom.proguard.QueryPrivilegeSettingRequestData
import us.zoom.proguard.StartQueryRequestData
import us.zoom.proguard.StartSummaryRequestMsg
import us.zoom.proguard.SwitchAicRequestData

// Re-publishes each received message as a shared flow and as LiveData.
class AicPlusReceiveAic2ViewModel : BaseViewModel() {

    /**
     * With no replay and no extra buffer, a value emitted while nothing collects is dropped, and a
     * later subscriber never sees it.
     */
    private val startSummaryRequestFlow = MutableSharedFlow<StartSummaryRequestMsg>()
    val startSummaryRequestFlowReadOnly = startSummaryRequestFlow.asSharedFlow()
    /**
     * The read-only view and this LiveData both subscribe to the same flow, so each gets every
     * value. asLiveData collects only while the LiveData has an active observer and stops after
     * its default timeout once none remain.
     */
    val startSummaryRequestLiveData = startSummaryRequestFlow.asLiveData()

    /**
     * Only onSummaryFeatureOnStatusChanged emits here, and always true, so observers react to the
     * arrival rather than the value.
     */
    private val summaryFeatureStatusFlow = MutableSharedFlow<Boolean>()
    val summaryFeatureStatusFlowReadOnly = summaryFeatureStatusFlow.asSharedFlow()
    val summaryFeatureStatusLiveData = summaryFeatureStatusFlow.asLiveData()

    private val startSummaryResponseFlow = MutableSharedFlow<Boolean>()
    val startSummaryResponseFlowReadOnly = startSummaryResponseFlow.asSharedFlow()
    val startSummaryResponseLiveData = startSummaryResponseFlow.asLiveData()

    /**
     * Carries switchAction exactly as received.
     */
    private val switchAicResponseFlow = MutableSharedFlow<Int>()
    val switchAicResponseFlowReadOnly = switchAicResponseFlow.asSharedFlow()
    val switchAicResponseLiveData = switchAicResponseFlow.asLiveData()


    private val switchAicRequestFlow = MutableSharedFlow<SwitchAicRequestData>()
    val switchAicRequestFlowReadOnly = switchAicRequestFlow.asSharedFlow()
    val switchAicRequestLiveData = switchAicRequestFlow.asLiveData()

    private val enableSummaryRequestFlow = MutableSharedFlow<EnableSummaryRequestData>()
    val enableSummaryRequestFlowReadOnly = enableSummaryRequestFlow.asSharedFlow()
    val enableSummaryRequestLiveData = enableSummaryRequestFlow.asLiveData()


    private val enableQueryRequestFlow = MutableSharedFlow<EnableQueryRequestData>()
    val enableQueryRequestFlowReadOnly = enableQueryRequestFlow.asSharedFlow()
    val enableQueryRequestLiveData = enableQueryRequestFlow.asLiveData()


    private val enableAicRequestFlow = MutableSharedFlow<EnableAicRequestData>()
    val enableAicRequestFlowReadOnly = enableAicRequestFlow.asSharedFlow()
    val enableAicRequestLiveData = enableAicRequestFlow.asLiveData()

    private val querySwitchStatusFlow = MutableSharedFlow<Boolean>()
    val querySwitchStatusFlowReadOnly = querySwitchStatusFlow.asSharedFlow()
    val querySwitchStatusLiveData = querySwitchStatusFlow.asLiveData()

    private val queryStartRequestFlow = MutableSharedFlow<StartQueryRequestData>()
    val queryStartRequestFlowReadOnly = queryStartRequestFlow.asSharedFlow()
    val queryStartRequestLiveData = queryStartRequestFlow.asLiveData()

    private val startQueryResponseFlow = MutableSharedFlow<Boolean>()
    val startQueryResponseFlowReadOnly = startQueryResponseFlow.asSharedFlow()
    val startQueryResponseLiveData = startQueryResponseFlow.asLiveData()


    private val privilegeSettingRequestFlow = MutableSharedFlow<QueryPrivilegeSettingRequestData>()
    val privilegeSettingRequestFlowReadOnly = privilegeSettingRequestFlow.asSharedFlow()
    val privilegeSettingRequestLiveData = privilegeSettingRequestFlow.asLiveData()

    /**
     * Carries the decline flag as passed, so both true and false reach observers.
     */
    private val privilegeSettingResponseFlow = MutableSharedFlow<Boolean>()
    val privilegeSettingResponseFlowReadOnly = privilegeSettingResponseFlow.asSharedFlow()
    val privilegeSettingResponseLiveData = privilegeSettingResponseFlow.asLiveData()


    /**
     * emit suspends until every current subscriber has taken the value, so it runs in a launched
     * coroutine rather than holding up the caller. Each call starts its own coroutine, and
     * clearing the ViewModel cancels any that are still waiting.
     */
    fun onReceiveRequestToStartSummaryMsg(msg: StartSummaryRequestMsg) {
        viewModelScope.launch {
            startSummaryRequestFlow.emit(msg)
        }
    }

    fun onReceiveSwitchAICResponseMsg(switchAction: Int) {
        viewModelScope.launch {
            switchAicResponseFlow.emit(switchAction)
        }
    }


    fun onReceiveSwitchAICRequestMsg(data: SwitchAicRequestData) {
        viewModelScope.launch {
            switchAicRequestFlow.emit(data)
        }
    }

    fun onReceiveRequestToEnableSummaryMsg(data: EnableSummaryRequestData) {
        viewModelScope.launch {
            enableSummaryRequestFlow.emit(data)
        }
    }


    fun onReceiveRequestToEnableQueryMsg(data: EnableQueryRequestData) {
        viewModelScope.launch {
            enableQueryRequestFlow.emit(data)
        }
    }

    fun onReceiveRequestToEnableAICMsg(data: EnableAicRequestData) {
        viewModelScope.launch {
            enableAicRequestFlow.emit(data)
        }
    }

    fun onReceiveRequestToStartQueryMsg(data: StartQueryRequestData) {
        viewModelScope.launch {
            queryStartRequestFlow.emit(data)
        }
    }

    fun onReceiveChangeQueryPrivilegeSettingReqMsg(data: QueryPrivilegeSettingRequestData) {
        viewModelScope.launch {
            privilegeSettingRequestFlow.emit(data)
        }
    }

    /**
     * Unlike the other Boolean flows, this one can deliver false, for example when decline is
     * false.
     */
    fun onReceiveChangeQueryPrivilegeSettingRspMsg(decline: Boolean) {
        viewModelScope.launch {
            privilegeSettingResponseFlow.emit(decline)
        }
    }

    /**
     * Has no argument and always emits true, so repeated calls yield repeated identical events.
     */
    fun onQuerySwitchStatusChangedData() {
        viewModelScope.launch {
            querySwitchStatusFlow.emit(true)
        }
    }

    /**
     * Signals that the start-query response arrived, with no payload.
     */
    fun onReceiveStartQueryResponseMsg() {
        viewModelScope.launch {
            startQueryResponseFlow.emit(true)
        }
    }

    fun onReceiveStartSummaryRspMsg() {
        viewModelScope.launch {
            startSummaryResponseFlow.emit(true)
        }
    }

    /**
     * Emits true only. Any status detail has to be read elsewhere by the observer.
     */
    fun onSummaryFeatureOnStatusChanged() {
        viewModelScope.launch {
            summaryFeatureStatusFlow.emit(true)
        }
    }
}
