package us.zoom.proguard

import androidx.lifecycle.MutableLiveData

/** Live data whose value may be set from the main thread or posted from any other. */
open class PostableLiveData<T> : MutableLiveData<T>()
