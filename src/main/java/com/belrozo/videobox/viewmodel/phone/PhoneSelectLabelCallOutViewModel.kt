/*
 * Keeps a nullable label index and a callout text as event-wrapped LiveData, each written through
 * a setter and exposed read-only, and the current text can also be read directly.
 */
package com.belrozo.videobox.viewmodel.phone

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.DefaultLifecycleObserver

import us.zoom.proguard.EventWrapper

class PhoneSelectLabelCallOutViewModel : ViewModel(), DefaultLifecycleObserver {

    private val labelIndex = MutableLiveData<EventWrapper<Int?>>()
    private val calloutText = MutableLiveData<EventWrapper<String>>()

    fun setLabelIndex(index: Int?) {
        // Setting the index it already holds posts nothing, so observers get no duplicate event;
        // null before any value is set also posts nothing.
        if (labelIndex.value?.peekContent() == index) return
        labelIndex.setValue(EventWrapper(index))
    }

    fun getLabelIndexLiveData(): LiveData<EventWrapper<Int?>> = labelIndex

    fun setCalloutText(text: String) {
        calloutText.setValue(EventWrapper(text))
    }

    fun getCalloutTextLiveData(): LiveData<EventWrapper<String>> = calloutText

    fun getCalloutText(): String? {
        return calloutText.value?.peekContent()
    }
}
