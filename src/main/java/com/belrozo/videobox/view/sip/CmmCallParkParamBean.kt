package com.belrozo.videobox.view.sip

import com.belrozo.videobox.ptapp.PhoneProtos

/** A shared call parked at a location: the call id and where and since when it is parked (null when unknown). */
class CmmCallParkParamBean(val callId: String?, param: PhoneProtos.CmmCallParkParam?) {
    val locNum: String? = param?.locNum
    val beginTime: Long = param?.beginTime ?: 0L
    val timeOut: Int = param?.timeOut ?: 0
}
