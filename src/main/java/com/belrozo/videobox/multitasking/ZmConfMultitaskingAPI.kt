/*
 * Provides the multitasking data source through IMultitaskingApi. The first getDataSource call
 * creates one MultitaskingDataSource, and later calls return that same instance.
 */
package com.belrozo.videobox.multitasking

import us.zoom.proguard.IMultitaskingApi
import us.zoom.proguard.IMultitaskingDataSource
import us.zoom.proguard.Logger2
import us.zoom.proguard.MultitaskingDataSource

/**
 * API of multitasking
 */
class ZmConfMultitaskingAPI : IMultitaskingApi {
    
    companion object {
        private const val TAG = "ZmConfMultitaskingAPI"
    }
    
    init {
        Logger2.a(TAG, "multitaskingDataSource called")
    }

    /**
     * LazyThreadSafetyMode.NONE adds no locking, so first calls made at once from different
     * threads could each build a separate data source.
     */
    private val multitaskingDataSource: IMultitaskingDataSource by lazy(LazyThreadSafetyMode.NONE) { MultitaskingDataSource() }

    override fun getDataSource(): IMultitaskingDataSource = multitaskingDataSource
    
}
