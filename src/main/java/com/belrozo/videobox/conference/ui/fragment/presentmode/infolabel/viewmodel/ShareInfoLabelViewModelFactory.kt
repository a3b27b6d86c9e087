/*
 * Builds ShareInfoLabelViewModel on a chain wired from the activity: a data source, a repository
 * over it, then a use case over that. Each link is a lazy created on first access, so the first
 * create call builds all three in that order.
 */
package com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.viewmodel.datasource.ShareInfoLabelDataSource
import com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.viewmodel.usecase.ShareInfoLabelUseCase
import us.zoom.proguard.ShareInfoLabelRepository

/**
 * 构建 ShareInfoLabelViewModel 的 Factory
 */
class ShareInfoLabelViewModelFactory(fragmentActivity: FragmentActivity) :
    ViewModelProvider.Factory {

    /**
     * 仅为 Repository 服务
     */
    private val shareInfoLabelDataSourceLazy = lazy(LazyThreadSafetyMode.NONE) { ShareInfoLabelDataSource(fragmentActivity) }

    /**
     * 仅为 UseCase 服务
     */
    private val shareInfoLabelRepositoryLazy = lazy(LazyThreadSafetyMode.NONE) { ShareInfoLabelRepository(shareInfoLabelDataSource) }

    /**
     * 仅为 ViewModel 服务
     */
    private val shareInfoLabelUseCaseLazy = lazy(LazyThreadSafetyMode.NONE) { ShareInfoLabelUseCase(shareInfoLabelRepository) }


    /**
     * LazyThreadSafetyMode.NONE adds no locking, so these lazies should be first read from one
     * thread.
     */
    private val shareInfoLabelDataSource: ShareInfoLabelDataSource
        get() = shareInfoLabelDataSourceLazy.value

    private val shareInfoLabelRepository: ShareInfoLabelRepository
        get() = shareInfoLabelRepositoryLazy.value

    private val shareInfoLabelUseCase: ShareInfoLabelUseCase
        get() = shareInfoLabelUseCaseLazy.value

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Every call on this factory shares its single lazily built use case.
        return ShareInfoLabelViewModel(shareInfoLabelUseCase) as T
    }
}
