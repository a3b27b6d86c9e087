/*
 * Keeps the label's waiting info and share user info as read-only StateFlows that change only
 * through intents given to sendIntent. Each intent chooses which ShareInfoLabelUseCase queries to
 * run, and the returned flows are collected in viewModelScope and copied into the private mutable
 * flows. A collector started in init arms a five-second hide job whenever share user info with a
 * non-null showType arrives. That job ends by sending WaitingIntent.Cancel, which loads the empty
 * share user info. mHideJob is the one handle these paths cancel or replace.
 */
package com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.viewmodel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.viewmodel.intent.IShareInfoLabelIntent
import com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.viewmodel.usecase.ShareInfoLabelUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import us.zoom.proguard.Logger2
import us.zoom.proguard.ShareIntent
import us.zoom.proguard.ShareUserInfo
import us.zoom.proguard.WaitingInfo
import us.zoom.proguard.WaitingIntent

/**
 *
 * 以 mvi 架构实现
 * intent: 用户意图，当前包括 ShareIntent、 WaitingIntent 两类
 * state： 目前包括 WaitingInfo（等待信息）与 ShareUserInfo（共享用户信息）
 * dataSource： 数据来源
 * repository： 数据仓库，位于 dataSource 与 useCase 之间
 * useCase： 处理用户意图并提供状态数据，状态在 ViewModel 中保存，对外只暴露 StateFlow 状态值
 */
class ShareInfoLabelViewModel(private val shareInfoLabelUseCase: ShareInfoLabelUseCase) :
    ViewModel() {

    /** state flow 状态实例，对外只暴露只读的 StateFlow */

    private val _waitingInfo = MutableStateFlow(WaitingInfo(null))

    /**
     * Starts with a null showType, so the init collector arms no hide job for the initial value.
     */
    private val _shareUserInfo = MutableStateFlow(ShareUserInfo(null))

    val waitingInfo: StateFlow<WaitingInfo> = _waitingInfo.asStateFlow()

    val shareUserInfo: StateFlow<ShareUserInfo> = _shareUserInfo.asStateFlow()

    /**
     * Handle of the pending auto-hide coroutine, or null when none is armed.
     */
    private var mHideJob: Job? = null

    init {
        viewModelScope.launch {
            // StateFlow skips a value equal to the current one, so re-emitting an equal
            // ShareUserInfo does not restart the timer.
            _shareUserInfo.collect {
                //对当前的 state 进行动作处理
                when {
                    it.showType != null -> {
                        //定时隐藏
                        delayToHideShareUserInfo()
                    }
                }
            }
        }

    }


    companion object {

        private const val TAG = "ShareInfoLabelViewModel"


        /**
         * 5 * 1000 = 5000 ms before a shown share user label hides itself.
         */
        private const val HIDE_DELAY_MS = 5 * 1000L

        /**
         * 获取 ShareInfoLabelViewModel 的实例，fragment 未绑定 activity 时返回 null
         */
        fun Fragment.getViewModel(): ShareInfoLabelViewModel? {
            // Without an attached activity the factory cannot be built, so callers get null.
            val fragmentActivity = activity ?: return null
            // Scoped to this fragment: the provider returns the instance already stored for it and
            // uses the new factory only when none exists yet.
            return ViewModelProvider(
                this,
                ShareInfoLabelViewModelFactory(fragmentActivity)
            ).get(ShareInfoLabelViewModel::class.java)
        }

    }

    /**
     * 绑定 activity，由 useCase 注册对应的 dataSource
     */
    fun attachActivity(activity: FragmentActivity) {
        shareInfoLabelUseCase.registerDataSource(activity)
    }

    fun sendIntent(intent: IShareInfoLabelIntent) {
        Logger2.e(TAG, "[sendIntent] intent:$intent")
        // Intents of any other IShareInfoLabelIntent type fall through and change nothing.
        when (intent) {
            is ShareIntent -> {
                handleShareIntent(intent)
            }
            is WaitingIntent -> {
                handleWaitingIntent(intent)
            }
        }
    }

    private fun applyShareUserInfo() {
        // Each call launches another collector, and this class does not cancel the collectors
        // started earlier.
        processShareUserInfoData(shareInfoLabelUseCase.queryShareUserInfo())
    }

    private fun applyWaitingInfo() {
        processWaitingInfoData(shareInfoLabelUseCase.queryWaitingInfo())
    }

    /**
     * [ShareIntent] 的处理：
     * Start 与 Stop 都重新加载等待信息与共享用户信息
     */
    private fun handleShareIntent(intent: ShareIntent) {
        when {
            // Start is matched by type and Stop by equality; both reload waiting info before share
            // user info.
            intent is ShareIntent.Start
                    || intent == ShareIntent.Stop -> {
                applyWaitingInfo()
                applyShareUserInfo()
            }
        }
    }


    /**
     * [WaitingIntent] intent 的处理
     * 1. Start：重新加载等待信息与共享用户信息
     * 2. Update:
     *  a. visible 为 true 时，重置共享用户信息
     *  b. 否则重新加载共享用户信息
     * 3. Cancel：丢弃 HideJob，并重置共享用户信息
     */
    private fun handleWaitingIntent(intent: WaitingIntent) {
        when {
            intent is WaitingIntent.Start -> {
                applyWaitingInfo()
                applyShareUserInfo()
            }
            intent is WaitingIntent.Update -> {
                if (intent.visible) {
                    resetShareUserInfo()
                } else {
                    applyShareUserInfo()
                }
            }
            intent is WaitingIntent.Cancel -> {
                // Clearing the reference first means resetShareUserInfo finds no job to cancel, so
                // the hide job that sent this intent is not cancelled from inside.
                mHideJob = null
                resetShareUserInfo()
            }
        }
    }

    /**
     * 共享用户信息的转换器
     * 1. 如果 showType 为空，则 mHideJob 取消
     * 2. 将 flow 里的值向 ViewModel 中的相应的 StateFlow 赋值
     */
    private fun processShareUserInfoData(shareInfoFlow: Flow<ShareUserInfo>) {
        viewModelScope.launch {
            shareInfoFlow.collect {
                //无需再定时隐藏
                if (it.showType == null) {
                    // A null showType means nothing is shown, so a pending hide is stopped and the
                    // init collector arms no new one.
                    mHideJob?.cancel()
                    mHideJob = null
                }
                // This write is what the init collector sees; for example, a value with a non-null
                // showType starts the 5000 ms countdown.
                _shareUserInfo.update { _ ->
                    it
                }
            }
        }
    }

    /**
     * 等待信息的转换器
     * 1. 将 flow 里的值向 ViewModel 中的相应的 StateFlow 赋值
     */
    private fun processWaitingInfoData(waitingInfoFlow: Flow<WaitingInfo>) {
        viewModelScope.launch {
            waitingInfoFlow.collect {
                _waitingInfo.update { _ ->
                    it
                }
            }
        }
    }

    /**
     * 取消之前的定时任务，延时后发送 [WaitingIntent.Cancel] 隐藏共享用户信息
     */
    private suspend fun delayToHideShareUserInfo() {
        // Cancelling first restarts the countdown, so each new non-null showType gets the full
        // five seconds from its arrival.
        mHideJob?.cancel()
        // Launched rather than awaited, so this returns at once and the init collector keeps
        // receiving values.
        mHideJob = viewModelScope.launch {
            delay(HIDE_DELAY_MS)
            sendIntent(WaitingIntent.Cancel)
        }
    }

    /**
     * 取消之前的 job，
     * 并加载重置后的共享用户信息
     */
    private fun resetShareUserInfo() {
        mHideJob?.cancel()
        mHideJob = null
        // The empty value takes the same path as a queried one, so it updates _shareUserInfo the
        // same way.
        processShareUserInfoData(shareInfoLabelUseCase.emptyShareUserInfo())
    }
}
