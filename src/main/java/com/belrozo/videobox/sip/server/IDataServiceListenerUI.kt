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

    interface IDataServiceListener : ListenerCallback {
        fun OnPBXFeatureOptionsChanged(list: List<PhoneProtos.CmmPBXFeatureOptionBit>?)
    }

    /** Empty defaults, so a listener overrides only the events it needs. */
    open class DataServiceEventListener : IDataServiceListener {
        override fun OnPBXFeatureOptionsChanged(list: List<PhoneProtos.CmmPBXFeatureOptionBit>?) {
        }
    }
}
