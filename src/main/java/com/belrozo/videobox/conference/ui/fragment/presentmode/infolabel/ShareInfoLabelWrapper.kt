/*
 * Builds a share-status panel view and keeps it updated from a view model reached through a
 * callback. A single lazily created proxy is shared between the panel view and two flow
 * collectors: init starts the collectors in the fragment's view lifecycle scope, and they push
 * waiting and share-user data into that proxy. Toolbar visibility changes go the other way, from a
 * listener held by the command delegate to the view model as WaitingIntent.Update. Every entry
 * point does nothing, or returns null, when valid is true.
 */
package com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.delegate.ShareInfoLabelPanelConfCommandDelegate
import com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.proxy.ShareInfoLabelProxy
import com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.view.ShareInfoLabelPanelView
import com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.viewmodel.ShareInfoLabelViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import us.zoom.ktx.viewLifecycleOwnerOrNull
import us.zoom.proguard.Logger2
import us.zoom.proguard.ShareIntent
import us.zoom.proguard.ShareUserInfo
import us.zoom.proguard.ToolbarVisibilityChangedListener
import us.zoom.proguard.WaitingInfo
import us.zoom.proguard.WaitingIntent

/**
 * [ShareInfoLabelWrapper] create share information panel view.
 * */
internal class ShareInfoLabelWrapper(
    private val valid: Boolean,
    private val shareInfoLabelViewModelCallback: () -> ShareInfoLabelViewModel?
) {

    companion object {
        private const val TAG = "ShareInfoLabelWrapper"
    }

    /**
     * LazyThreadSafetyMode.NONE creates the value without locking, so it relies on every first
     * access happening on one thread.
     */
    private val statusChangedListener = lazy(mode = LazyThreadSafetyMode.NONE) {
        object : ToolbarVisibilityChangedListener {
            override fun onToolbarVisibilityChanged(visible: Boolean) {
                Logger2.e(TAG, "[onToolbarVisibilityChanged] visible:$visible")
                // The view model is looked up on each event, so a null from the callback simply
                // drops the update.
                shareInfoLabelViewModelCallback()
                    ?.sendIntent(WaitingIntent.Update(visible))
            }

        }
    }

    private val confCommandDelegate = lazy(mode = LazyThreadSafetyMode.NONE) {
        // The delegate wraps the same listener instance, so creating the delegate also creates the
        // listener.
        ShareInfoLabelPanelConfCommandDelegate(statusChangedListener.value)
    }

    /**
     * One proxy serves the panel view and both collectors, and is the only link between them.
     */
    private val proxy = lazy(mode = LazyThreadSafetyMode.NONE) {
        ShareInfoLabelProxy()
    }

    /**
     * Re-invokes the callback on every read and may yield null.
     */
    private val viewModel
        get() = shareInfoLabelViewModelCallback()

    /**
     * Is true exactly when valid is false, and is read only for logging.
     */
    private val isValid
        get() = valid.not()

    private val getConfCommandDelegate
        get() = confCommandDelegate.value

    private val getProxy
        get() = proxy.value

    private val getStatusChangedListener
        get() = statusChangedListener.value

    /**
     * Create a [View] displaying the status of share, like share user information or waiting
     * to start receiving share content tips.
     *
     * */
    fun createShareInfoLabelPanelView(context: Context?): View? {
        Logger2.e(TAG, "[createShareInfoLabelPanelView] isValid:$isValid")

        // Returns null when context is null or valid is true; repeated calls make new views that
        // all share one proxy.
        return if (context == null || valid) null
        else ShareInfoLabelPanelView(getProxy, context)
    }

    /**
     * Register [ShareInfoLabelPanelView] side effect listeners.
     *
     * */
    fun withConfCommandDelegate(block: ShareInfoLabelPanelConfCommandDelegate.() -> Unit) {
        // The block runs only when valid is false, and the first run creates the delegate.
        if (valid.not()) {
            getConfCommandDelegate.block()
        }
    }

    fun init(fragment: Fragment) {
        // Read once so both collectors observe the same view model instance.
        val viewModel = viewModel
        if (valid.not() && viewModel != null) {
            // If the fragment has no view lifecycle owner yet, or no longer has one, nothing is
            // launched, so this must run after the view is created.
            fragment.viewLifecycleOwnerOrNull()?.lifecycleScope?.launch {
                // Collection is cancelled when the view drops below STARTED and restarts from a
                // fresh collect when it returns.
                fragment.viewLifecycleOwnerOrNull()?.lifecycle?.repeatOnLifecycle(
                    Lifecycle.State.STARTED
                ) {
                    viewModel.waitingInfo.collect(WaitingInfoCollector(this@ShareInfoLabelWrapper))
                }
            }
            // collect suspends until its flow ends, so the second flow needs its own coroutine.
            fragment.viewLifecycleOwnerOrNull()?.lifecycleScope?.launch {
                fragment.viewLifecycleOwnerOrNull()?.lifecycle?.repeatOnLifecycle(
                    Lifecycle.State.STARTED
                ) {
                    viewModel.shareUserInfo.collect(ShareUserInfoCollector(this@ShareInfoLabelWrapper))
                }
            }
        }
    }

    fun notifyStartReceivingShareContent() {
        Logger2.e(TAG, "[notifyStartReceivingShareContent]")
        // Does nothing when the view model callback returns null.
        viewModel?.sendIntent(ShareIntent.Start)
    }

    private class WaitingInfoCollector(
        private val wrapper: ShareInfoLabelWrapper
    ) : FlowCollector<WaitingInfo> {

        override suspend fun emit(value: WaitingInfo) {
            Logger2.e(TAG, "[waitingInfoViewState] $value")
            // Only the data field of the emitted value is passed on to the proxy.
            wrapper.getProxy.updateWaitingInfo(value.data)
        }
    }

    private class ShareUserInfoCollector(
        private val wrapper: ShareInfoLabelWrapper
    ) : FlowCollector<ShareUserInfo> {

        override suspend fun emit(value: ShareUserInfo) {
            Logger2.e(TAG, "[shareUserInfoViewState] $value")
            // As with waiting info, only the data field reaches the proxy.
            wrapper.getProxy.updateShareUserInfo(value.data)
        }
    }

}
