/*
 * Defines the launch flow shared by the web whiteboard share launchers. launchWebWb wires an
 * activity-scoped view model's continue event to the chosen intent, runs checkBeforeLaunch, and
 * triggers the event only when the checks pass; the event then calls prepare and onContinue. The
 * checks stop at the first blocking condition and show one error tip for it, and the subclasses
 * reuse the start and stop helpers defined here.
 */
package com.belrozo.videobox.webwb.launcher

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.belrozo.videobox.confapp.meeting.confhelper.ZmConfMultiInstHelper
import com.belrozo.videobox.webwb.jni.MeetingWebWbJniMgr

import us.zoom.module.api.zoomdocs.IConfZoomDocsService
import us.zoom.proguard.ConfFeatureFlags
import us.zoom.proguard.AppContext2
import us.zoom.proguard.Logger2
import us.zoom.proguard.ModuleServiceLoader
import us.zoom.proguard.ShareSessionIdConverter
import us.zoom.proguard.WebWbJniProvider
import us.zoom.proguard.ShareErrorTips
import us.zoom.proguard.WebWbLauncherViewModel
import us.zoom.proguard.ShareRestrictionHelper
import us.zoom.proguard.WebWbShareHelper
import us.zoom.proguard.ShareLaunchable
import us.zoom.proguard.AsShareSource
import us.zoom.proguard.ShareStateHelper
import us.zoom.share.base.ShareComponent

sealed class WebWbLauncherIntent : ShareLaunchable {

    companion object {
        private const val TAG = "WebWbLauncher"

        /**
         * 判断当前是否有共享。
         */
        fun isShareAvailable(): Boolean {
            val shareUtil = ShareComponent.shareCommonUtil
            // Sending or receiving in the active conference instance is checked first; otherwise
            // the session state of the current instance type decides.
            return if (shareUtil.isSendingOrReceivingShare(shareUtil.getActiveConfInstanceType())) {
                true
            } else AppContext2.getConfContext().getShareData().getSessionState().isInShare(ShareSessionIdConverter.convert(ShareComponent.confInstanceType))
        }

        fun launchWebWb(intent: WebWbLauncherIntent, activity: FragmentActivity) {
            Logger2.e(TAG, "launcherWebWb $intent")
            val vm = ViewModelProvider(activity).get(WebWbLauncherViewModel::class.java)
            vm.clear()
            // Earlier observers from this activity are removed so that only the newest intent
            // reacts to the continue event.
            vm.getContinueEvent().removeObservers(activity)
            vm.getContinueEvent().observe(activity) { fromStart ->
                fromStart?.let {
                    Logger2.e(TAG, "continue event $intent fromStart=$fromStart")
                    intent.prepare()
                    intent.onContinue(it, activity)
                }
            }
            // 检查通过后触发上面的观察者继续执行
            if (intent.checkBeforeLaunch(activity)) {
                vm.continueLaunch()
            }
        }
    }

    /**
     * 前置检查条件，true代表可以继续
     */
    override fun checkBeforeLaunch(activity: FragmentActivity): Boolean {
        // Checks run in a fixed order, and the first failing one shows its tip and returns false;
        // only WhiteboardLauncher requires the web whiteboard to be available.
        if (this is WhiteboardLauncher && !WebWbShareHelper.isWebWbAvailable()) {
            ShareErrorTips.show(activity, 9)
            return false
        }
        var service: IConfZoomDocsService? = ModuleServiceLoader.getService(IConfZoomDocsService::class.java)
        // Sharing docs while not sharing the presenter blocks any launch.
        if (service != null && service.isSharingDocs && !service.isSharingPresenter) {
            ShareErrorTips.show(activity, 11)
            return false
        }
        // proctoring 下禁止任何共享
        if (isProctoringStarted()) {
            ShareErrorTips.show(activity, 10)
            return false
        }
        if (!ShareStateHelper.canShare()) {
            ShareErrorTips.show(activity, 7)
            return false
        }
        val normalShare = ShareStateHelper.hasNormalSharePermission()
        // Under restriction, a user without normal share permission still passes if web whiteboard
        // sharing is allowed, but the restriction's own allow check must also pass.
        if (ShareRestrictionHelper.isRestricted()) {
            if (!normalShare && !WebWbShareHelper.canShareWebWb()) {
                ShareErrorTips.show(activity, 4)
                return false
            }
            if (!ShareRestrictionHelper.isShareAllowed()) {
                ShareErrorTips.show(activity, 3)
                return false
            }
        }
        // With a share already active the launch always fails, and only the tip varies: for
        // example, with hasShareToBo false, no normal share permission and no share sent from this
        // instance, tip 2 is shown.
        if (isShareAvailable()) {
            if (hasShareToBo()) {
                ShareErrorTips.show(activity, 8)
            } else if (!normalShare && !ShareComponent.shareCommonUtil.isSendingShareInCurrentInstance()) {
                ShareErrorTips.show(activity, 2)
            } else if (service != null && service.isSharingDocs) {
                ShareErrorTips.show(activity, 12)
            } else {
                ShareErrorTips.show(activity, 1)
            }
            return false
        }
        return true
    }

    private fun hasShareToBo(): Boolean {
        if (!ConfFeatureFlags.isBOEnabled()) {
            return false
        }
        val shareSource: AsShareSource? = ShareComponent.shareCommonUtil.getFirstASShareSourceInSpecificConfInstance(2)
        // Only a share source with a non-zero id counts; a null source or an id of 0 gives false.
        if (shareSource != null && shareSource.shareSourceId != 0L) {
            Logger2.e(TAG, "[hasShareToBO], shareSource:$shareSource")
            return true
        }
        return false
    }

    private fun isProctoringStarted(): Boolean {
        return ZmConfMultiInstHelper.getInstance().isProctoringModeStarted
    }

    fun startWhiteboardShare(activity: FragmentActivity) {
        if (WebWbShareHelper.isWebWbAvailable()) {
            val mgr: MeetingWebWbJniMgr? = WebWbJniProvider.getInstance().getJniMgr()
            // A null JNI manager skips the start without showing a tip.
            mgr?.startMeetingNewWhiteboardShare()
        } else {
            ShareErrorTips.show(activity, 9)
        }
    }

    fun startShare(activity: FragmentActivity) {
        if (ShareStateHelper.canShare()) {
            WebWbShareHelper.startShare()
        } else {
            ShareErrorTips.show(activity, 7)
        }
    }

    fun stopAllNormalShare() {
        Logger2.e(TAG, "stopAllNormalShare")
        ShareComponent.shareCommonUtil.stopMyShare()
    }
}
