/*
 * Builds ShareSourceViewModel for a ViewModelProvider by wiring two use cases over one shared
 * repository, whose data sources come from the given activity.
 */
package us.zoom.meeting.sharesource.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import us.zoom.meeting.sharesource.datasource.ShareSourceDataSource
import us.zoom.meeting.sharesource.helper.ShareSourceSubscriptionHandler
import us.zoom.meeting.sharesource.usecase.ShareSinkUseCase
import us.zoom.meeting.sharesource.usecase.ShareSourceUseCase
import us.zoom.proguard.NormalShareSoundDataSource
import us.zoom.proguard.ShareSourceRepository

class ShareSourceViewModelFactor(fragmentActivity: FragmentActivity) : ViewModelProvider.Factory {

    /**
     * Each lazy field is built on first access without locking, so first use is expected from a
     * single thread.
     */
    private val shareSourceDataSource by lazy(LazyThreadSafetyMode.NONE) { ShareSourceDataSource(fragmentActivity) }

    private val normalShareSoundDataSource by lazy(LazyThreadSafetyMode.NONE) { NormalShareSoundDataSource() }

    /**
     * Built once per factory, so both use cases work over this same repository instance.
     */
    private val shareSourceRepository by lazy(LazyThreadSafetyMode.NONE) {
        ShareSourceRepository(shareSourceDataSource, normalShareSoundDataSource, ShareSourceSubscriptionHandler())
    }

    private val shareSinkUseCase by lazy(LazyThreadSafetyMode.NONE) { ShareSinkUseCase(shareSourceRepository) }

    private val shareSourceUseCase by lazy(LazyThreadSafetyMode.NONE) { ShareSourceUseCase(shareSourceRepository) }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored and the cast is unchecked, so callers may only request
        // ShareSourceViewModel; each call makes a new view model that reuses the same use cases.
        return ShareSourceViewModel(shareSinkUseCase, shareSourceUseCase) as T
    }
}
