/*
 * Gives the share-info label's view model its data as flows over ShareInfoLabelRepository. Each
 * query flow is cold and reads the repository only when collected, so every collection sees
 * current values. The empty flow needs no repository.
 */
package com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.viewmodel.usecase

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import us.zoom.proguard.ShareInfoLabelRepository
import us.zoom.proguard.ShareUserInfo
import us.zoom.proguard.WaitingInfo

/** The share-info label's queries: each flow reads the repository when it is collected. */
class ShareInfoLabelUseCase(private val repository: ShareInfoLabelRepository) {

    /**
     * Passed straight to the repository, which needs the activity before the queries can read the
     * meeting.
     */
    fun registerDataSource(activity: FragmentActivity) {
        repository.registerDataSource(activity)
    }

    fun queryShareUserInfo(): Flow<ShareUserInfo> = flow { emit(repository.getShareUserInfo()) }

    fun queryWaitingInfo(): Flow<WaitingInfo> = flow { emit(repository.getWaitingInfo()) }

    /** The hidden label. */
    fun emptyShareUserInfo(): Flow<ShareUserInfo> = flowOf(ShareUserInfo(null))
}
