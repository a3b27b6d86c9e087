package com.belrozo.videobox.sip.server

import com.belrozo.videobox.ptapp.PhoneProtos
import us.zoom.proguard.ListenerCallback
import us.zoom.proguard.ServiceHelper

/**
 * The phone data service's event sink: records changed PBX feature options and passes the change on to the
 * registered listeners, in the order they were added.
 */
class IDataServiceListenerUI : NativeListenerUIBase() {

    companion object : ServiceHelper.ServiceProvider<IDataServiceListenerUI> {
        override fun create(): IDataServiceListenerUI = IDataServiceListenerUI()

        @JvmStatic
        fun getInstance(): IDataServiceListenerUI = ServiceHelper.getService(this)
    }

    override fun nativeInit(): Long = allocateHandle()

    override fun nativeUninit() {
        mNativeHandler = 0L
    }

    /** Engine entry: the options in the list changed to the state each one carries. */
    fun OnPBXFeatureOptionsChanged(list: List<PhoneProtos.CmmPBXFeatureOptionBit>?) {
        list?.forEach { CmmSIPFeatureOptions.setFeatureEnabled(it.bit.toLong(), it.action) }
        for (listener in mListenerList.all) {
            (listener as IDataServiceListener).OnPBXFeatureOptionsChanged(list)
        }
    }

    /** Engine entry: the query of the user's PBX info finished. */
    fun OnRequestDoneForQueryPBXUserInfo(success: Boolean, proto: PhoneProtos.CmmPBXWebResponseProto?) {
        for (listener in mListenerList.all) {
            (listener as IDataServiceListener).onRequestDoneForQueryPBXUserInfo(success, proto)
        }
    }

    interface IDataServiceListener : ListenerCallback {
        fun OnPBXFeatureOptionsChanged(list: List<PhoneProtos.CmmPBXFeatureOptionBit>?)

        fun onRequestDoneForQueryPBXUserInfo(success: Boolean, proto: PhoneProtos.CmmPBXWebResponseProto?) {
        }
    }

    /** Empty defaults, so a listener overrides only the events it needs. */
    open class DataServiceEventListener : IDataServiceListener {
        override fun OnPBXFeatureOptionsChanged(list: List<PhoneProtos.CmmPBXFeatureOptionBit>?) {
        }

        override fun onRequestDoneForQueryPBXUserInfo(success: Boolean, proto: PhoneProtos.CmmPBXWebResponseProto?) {
        }
    }
}
