/*
 * Holds the share-source state that screens observe: the recommended source, the latest source
 * list and the source on display. It also turns notifications about normal (screen) sharing into
 * start and content-size streams. Use-case callbacks store new values in the state flows, and
 * collectors started in init turn each change into intents. sendIntent hands each intent to one of
 * three handlers. A display refresh asks the use case for a flow and copies what it emits into the
 * display flow. Each display change then clears a content size that belongs to a different source.
 */
package us.zoom.meeting.sharesource.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import us.zoom.meeting.sharesource.usecase.ShareSinkUseCase
import us.zoom.meeting.sharesource.usecase.ShareSourceUseCase
import us.zoom.proguard.Logger2
import us.zoom.proguard.NormalShareContentSize
import us.zoom.proguard.NormalShareStatusListener
import us.zoom.proguard.DisplayShareSourceIntent
import us.zoom.proguard.ShareSourceChangedListener
import us.zoom.proguard.ShareSourceCommunicatorService
import us.zoom.proguard.ShareSourceControlIntent
import us.zoom.proguard.ShareSourceInfo
import us.zoom.proguard.ShareSourceInfoList
import us.zoom.proguard.ShareSourceIntent
import us.zoom.proguard.ShareSourceStatusIntent
import us.zoom.proguard.ShareSourceSubscription
import us.zoom.share.base.ShareComponent

class ShareSourceViewModel(
    private val shareSinkUseCase: ShareSinkUseCase,
    private val shareSourceUseCase: ShareSourceUseCase,
) : ViewModel(),
    NormalShareStatusListener,
    ShareSourceChangedListener {

    companion object {
        private const val TAG = "ShareSourceViewModel"

        /**
         * Scoped to the activity, so every fragment of one activity gets the same instance, built
         * by ShareSourceViewModelFactor.
         */
        fun get(activity: FragmentActivity) = ViewModelProvider(
            activity, ShareSourceViewModelFactor(activity)
        )[ShareSourceViewModel::class.java]
    }

    /**
     * 维护推荐分享源信息
     */
    private val _recommendedShareSourceFlow: MutableStateFlow<ShareSourceInfo?> = MutableStateFlow(null)

    /**
     * 维护最新的ShareSourceInfoList
     */
    private val _currentShareSourceListFlow: MutableStateFlow<ShareSourceInfoList?> = MutableStateFlow(null)
    val shareSourceListFlow: StateFlow<ShareSourceInfoList?> = _currentShareSourceListFlow.asStateFlow()

    /**
     * 维护展示的分享源
     */
    private val _displayShareSourceFlow: MutableStateFlow<ShareSourceInfo?> = MutableStateFlow(null)
    val displaySubscriptionFlow: StateFlow<ShareSourceInfo?> = _displayShareSourceFlow.asStateFlow()
    /**
     * The LiveData collects the flow only while it has active observers.
     */
    val displaySubscriptionLive = _displayShareSourceFlow.asLiveData()
    /**
     * A snapshot of the displayed source, read without subscribing.
     */
    val displaySubscription get() =  _displayShareSourceFlow.value

    /**
     * 获取当前分享源列表
     */
    fun getCurrentShareSubscriptionList(): ShareSourceInfoList? {
        val list = _currentShareSourceListFlow.value
        Logger2.e(TAG, "[getCurrentShareSubscriptionList] list:$list")
        return list
    }

    /**
     * 维护普通共享是否开始的通知
     */
    private val _normalShareStartFlow = MutableSharedFlow<Boolean>(1)
    /**
     * Replay of 1 means a late subscriber still receives the last start signal.
     */
    val normalShareStartFlow = _normalShareStartFlow.asSharedFlow()


    /**
     * 维护普通共享Content尺寸
     */
    private val _normalShareContentSizeFlow = MutableSharedFlow<NormalShareContentSize?>(1)
    /**
     * The flow and LiveData views each drop a size equal to the one before, so a repeated
     * identical notification is not delivered twice.
     */
    val normalShareContentSizeState =
        _normalShareContentSizeFlow.asSharedFlow().distinctUntilChanged()
    val normalShareContentSizeLive =
        _normalShareContentSizeFlow.asLiveData().distinctUntilChanged()


    /**
     * A StateFlow gives its current value to a new collector. So each collector below also runs
     * once for the initial null, which sends the first Refresh.
     */
    init {
        addListener(this)

        viewModelScope.launch {
            _recommendedShareSourceFlow
                .collect {
                    // The status intent is dispatched before Refresh, so the use case learns of
                    // the new recommendation before the display is recomputed.
                    sendIntent(ShareSourceStatusIntent.RecommendedChanged(it))
                    sendIntent(DisplayShareSourceIntent.Refresh)
                }
        }

        viewModelScope.launch {
            _currentShareSourceListFlow
                .collect {
                    sendIntent(DisplayShareSourceIntent.Refresh)
                }
        }

        viewModelScope.launch {
            _displayShareSourceFlow.collect { subscription ->
                syncNormalShareContentSizeChangedNotification(subscription)
            }
        }

        // Runs after the listener is registered and the collectors are launched, so a
        // recommendation reported back through onShareSourceRequiredAutoChanged lands in a flow
        // that is already being collected.
        shareSourceUseCase.synchronizeRecommendedShareSource()

        shareSinkUseCase.registerShareUISinkListener(this)
    }

    private fun syncNormalShareContentSizeChangedNotification(subscription: ShareSourceInfo?) {
        // The replay cache holds at most the last emitted size. If nothing was emitted yet, or the
        // last emission was already null, there is nothing to clear.
        val lastNotification = _normalShareContentSizeFlow.replayCache.getOrNull(0) ?: return
        // Example: the last size was for (type 1, source 42) and the display switches to source 7.
        // The match fails, so null is emitted and observers drop the stale size.
        if (subscription != null && isMatchedNormalShareSubscriptionInfo(
                lastNotification.confInstanceType,
                lastNotification.shareSourceId,
                subscription
            )
        ) {
            return
        }
        // emit is a suspend function and this method is not, so the emit is launched in
        // viewModelScope.
        viewModelScope.launch {
            _normalShareContentSizeFlow.emit(null)
        }
    }

    fun addListener(listener: ShareSourceChangedListener) {
        shareSourceUseCase.registerShareSourceChangedListener(listener)
    }

    fun removeListener(listener: ShareSourceChangedListener) {
        shareSourceUseCase.unregisterShareSourceChangedListener(listener)
    }

    /**
     * The start signal is forwarded only when the notified type and id match the screen-share
     * source now on display.
     */
    override fun onNormalShareStartReceiving(confInstanceType: Int, shareSourceId: Long) {
        val displaySubscriptionInfo = _displayShareSourceFlow.value
        if (displaySubscriptionInfo == null) {
            Logger2.e(TAG, "[OnNormalShareStartReceiving] no display share subscription info")
            return
        }
        if (!isMatchedNormalShareSubscriptionInfo(
                confInstanceType, shareSourceId, displaySubscriptionInfo
            )
        ) {
            Logger2.e(TAG, "[OnNormalShareStartReceiving] not mattched subscription info")
            return
        }

        viewModelScope.launch {
            _normalShareStartFlow.emit(true)
        }
    }

    override fun onShareSourceRequiredAutoChanged(info: ShareSourceInfo?) {
        Logger2.e(TAG, "[onShareSourceRequiredAutoChanged] before:${_recommendedShareSourceFlow.value} -> new:$info")
        // If another writer changes the value between the read and compareAndSet, the loop
        // retries. It ends with info stored, and a changed value triggers the recommended-source
        // collector in init.
        do {
            val current = _recommendedShareSourceFlow.value
        } while (!_recommendedShareSourceFlow.compareAndSet(current, info))
    }

    fun sendIntent(intent: ShareSourceIntent) {
        Logger2.e(TAG, "[sendIntent] intent:$intent")
        // This when is a statement with no else branch, so an intent of any other subtype is
        // ignored.
        when (intent) {
            is ShareSourceStatusIntent -> {
                handleShareSourceStatusChangedIntent(intent)
            }

            is ShareSourceControlIntent -> {
                handleShareSourceControlIntent(intent)
            }

            is DisplayShareSourceIntent -> {
                handleRefreshDisplayShareSourceIntent(intent)
            }
        }
    }

    /**
     * Each control intent launches its own collector. Every value it emits replaces the
     * recommended source, which re-enters sendIntent through the init collector as
     * RecommendedChanged plus Refresh.
     */
    private fun processRecommendedShareSubscriptionInfo(flow: Flow<ShareSourceInfo?>) {
        viewModelScope.launch {
            val state = flow
            state.collect {
                do {
                    val subscription = _recommendedShareSourceFlow.value
                } while (!_recommendedShareSourceFlow.compareAndSet(subscription, it))
            }
        }
    }

    fun bindActivity(
        owner: FragmentActivity
    ) {
        shareSourceUseCase.bindOwner(owner)
    }

    /**
     * 绑定分享源服务
     */
    fun bindShareSourceCommunicatorService(shareSourceCommunicatorService: ShareSourceCommunicatorService) {
        Logger2.e(TAG, "[bindShareSourceCommunicatorService]")
        this.communicatorService = shareSourceCommunicatorService
    }

    /**
     * Set by bindShareSourceCommunicatorService and released in onCleared.
     */
    private var communicatorService: ShareSourceCommunicatorService? = null

    /**
     * Uses the same retry loop as the recommended source. A changed list wakes the list collector
     * in init, which sends Refresh.
     */
    override fun onShareSourceListChanged(shareSourceInfoList: ShareSourceInfoList?) {
        Logger2.e(TAG, "[onShareSourceListChanged] before:${_currentShareSourceListFlow.value} -> new:$shareSourceInfoList")
        do {
            val current = _currentShareSourceListFlow.value
        } while (!_currentShareSourceListFlow.compareAndSet(current, shareSourceInfoList))
    }

    /**
     * Sizes are published only for the displayed screen-share source. The first and second values
     * of the resolution pair are stored in NormalShareContentSize together with the type and id.
     */
    override fun onNormalShareContentSizeChanged(confInstanceType: Int, shareSourceId: Long) {
        val displaySubscriptionInfo = _displayShareSourceFlow.value
        if (displaySubscriptionInfo == null) {
            Logger2.e(TAG, "[OnNormalShareContentSizeChanged] no display share subscription info")
            return
        }
        if (!isMatchedNormalShareSubscriptionInfo(
                confInstanceType, shareSourceId, displaySubscriptionInfo
            )
        ) {
            Logger2.e(TAG, "[OnNormalShareContentSizeChanged] not mattched subscription info")
            return
        }

        val contentSize = ShareComponent.shareCommonUtil.getShareDataResolution(
            confInstanceType, shareSourceId
        )
        viewModelScope.launch {
            _normalShareContentSizeFlow.emit(
                NormalShareContentSize(confInstanceType, shareSourceId, contentSize.first, contentSize.second)
            )
        }
    }

    /**
     * The use case gets the current display source together with the intent. Nothing comes back,
     * so no flow here is updated directly.
     */
    private fun handleShareSourceStatusChangedIntent(intent: ShareSourceStatusIntent) {
        Logger2.e(TAG, "[handleShareSourceStatusChangedIntent] intent:$intent")
        val currentDisplaySubscriptionInfo = _displayShareSourceFlow.value
        val usecase = shareSourceUseCase
        usecase.handleShareSourceStatusChangedIntent(currentDisplaySubscriptionInfo, intent)
    }

    private fun handleShareSourceControlIntent(intent: ShareSourceControlIntent) {
        Logger2.e(TAG, "[handleShareSourceControlIntent] intent:$intent")
        val f = shareSourceUseCase.handleShareSourceControlIntent(intent)
        processRecommendedShareSubscriptionInfo(f)
    }

    /**
     * Forms the chain refresh → use-case flow → display flow → content-size sync in init.
     */
    private fun handleRefreshDisplayShareSourceIntent(intent: DisplayShareSourceIntent) {
        Logger2.e(TAG, "[handleRefreshDisplayShareSourceIntent] intent:$intent")
        val currentDisplaySubscriptionInfo = _displayShareSourceFlow.value
        val flow = shareSourceUseCase.handleRefreshDisplayShareSourceIntent(
            currentDisplaySubscriptionInfo, intent
        )
        processDisplayShareSubscriptionInfo(flow)
    }


    /**
     * Example: the display holds a ScreenShareSubscription with instType 1 and shareSourceId 42. A
     * notification (1, 42) returns true, while (2, 42) or (1, 43) returns false. Any other
     * subscription kind returns false.
     */
    private fun isMatchedNormalShareSubscriptionInfo(
        confInstanceType: Int, shareSourceId: Long, displaySubscriptionInfo: ShareSourceInfo
    ): Boolean {
        if (displaySubscriptionInfo.subscription !is ShareSourceSubscription.ScreenShareSubscription) {
            Logger2.e(
                TAG,
                "[isMatchedNormalShareSubscriptionInfo] display share subscription info is not normal share"
            )
            return false
        }
        if (displaySubscriptionInfo.subscription.instType != confInstanceType ||
            displaySubscriptionInfo.subscription.shareSourceId != shareSourceId
        ) {
            Logger2.e(
                TAG,
                "[isMatchedNormalShareSubscriptionInfo] display share subscription info is not matched with notified one"
            )
            return false
        }
        return true
    }

    /**
     * Each emitted value becomes the displayed source through the same compareAndSet retry loop.
     * Because a StateFlow ignores a value equal to the current one, an unchanged source does not
     * re-run the content-size check.
     */
    private fun processDisplayShareSubscriptionInfo(flow: Flow<ShareSourceInfo?>) {
        viewModelScope.launch {
            flow.collect {
                do {
                    val subscription = _displayShareSourceFlow.value
                } while (!_displayShareSourceFlow.compareAndSet(subscription, it))
            }
        }
    }

    /**
     * This instance is unregistered from the use case first, so no further source-change callbacks
     * reach it while the use cases are cleared and the communicator service is released.
     */
    override fun onCleared() {
        shareSourceUseCase.unregisterShareSourceChangedListener(this)
        shareSourceUseCase.onCleared()
        shareSinkUseCase.onCleared()
        communicatorService?.release()
        communicatorService = null
        super.onCleared()
    }


}
