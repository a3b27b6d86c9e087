/*
 * Answers share-state questions and issues share commands by delegating to the share, state and
 * render providers of the injected ProviderManager, adding meeting-state checks and Logger2
 * entries. The central path is getActiveASShareSource, which picks the displayed share source in a
 * fixed order: own sending share, immersive source, validated cached source, main-session source
 * while in a breakout, then the first source of the default instance. getShareStatusForLocal,
 * getActiveConfInstanceType and isSelectedASShareSource build on that choice. Some methods act on
 * ShareComponent.confInstanceType (the current instance) and others on the active source's
 * instance. The only state held here is two lazily created helpers for audio subscription and
 * local share status.
 */
package us.zoom.share.base.utils

import android.content.Context
import android.graphics.Bitmap

import androidx.fragment.app.FragmentActivity

import com.belrozo.videobox.confapp.ConfAppProtos

import java.nio.ByteBuffer

import us.zoom.libtools.utils.ZmOsUtils
import us.zoom.proguard.ActivityIntentHelper
import us.zoom.proguard.AsShareSource
import us.zoom.proguard.AudioSubscriptionUtil
import us.zoom.proguard.CommonShareUtil
import us.zoom.proguard.LocalShareStatusUtil
import us.zoom.proguard.Logger2
import us.zoom.proguard.ProviderManager
import us.zoom.proguard.ScreenShareManager
import us.zoom.proguard.ShareStatus
import us.zoom.share.base.ShareComponent

/**
 * Apart from the two lazy helpers, every answer is read from the providers at call time, so
 * results follow provider state between calls.
 */
class CommonShareUtilImpl(
    private val providerManager: ProviderManager
) : CommonShareUtil {

    companion object {

        /**
         * Tag used for every Logger2 entry written by this class.
         */
        private const val TAG = "CommonShareUtilImpl"
    }

    /**
     * A delegated property gets a JVM getter named getAudioSubscriptionUtil, which would clash
     * with the private function of that name further down; the JvmName renames the getter to avoid
     * the platform declaration clash. The same applies to the local share status helper.
     */
    @get:JvmName("audioSubscriptionUtilLazy")
    private val audioSubscriptionUtil: AudioSubscriptionUtil by lazy(LazyThreadSafetyMode.NONE) {
        AudioSubscriptionUtil(providerManager)
    }

    @get:JvmName("localShareStatusUtilLazy")
    private val localShareStatusUtil: LocalShareStatusUtil by lazy(LazyThreadSafetyMode.NONE) {
        LocalShareStatusUtil()
    }

    override fun isSendingShare(
        confInstanceType: Int
    ): Boolean {
        // Logs every query, so callers that poll this method add a log line per call.
        val result = providerManager.shareProvider().isSendingShare(confInstanceType)
        Logger2.info(TAG, "[isSendingShare] result:$result, confInstanceType:$confInstanceType")
        return result
    }

    override fun getScreensParam(
        confInstanceType: Int,
        sessionType: Long
    ): ConfAppProtos.TScreensParam? {
        return providerManager.shareProvider().getScreensParam(confInstanceType, sessionType)
    }

    override fun resetAudioSubscription() {
        getAudioSubscriptionUtil().resetAudioSubscription()
    }

    override fun isMyShareSource(
        confInstanceType: Int,
        shareSourceId: Long
    ): Boolean {
        return providerManager.shareProvider().isMyShareSource(confInstanceType, shareSourceId)
    }

    /**
     * Uses the current instance from ShareComponent, whereas the "ActiveInstance" variants use the
     * instance of the active share source.
     */
    override fun isSendingShareInCurrentInstance(): Boolean = isSendingShare(getShareComponentType())

    override fun isSendingOrReceivingShareInCurrentInstance(): Boolean = isSendingOrReceivingShare(getShareComponentType())

    override fun subscribeShareAudio(confInstanceType: Int, sessionType: Long) {
        getAudioSubscriptionUtil().subscribeShareAudio(confInstanceType, sessionType)
    }

    /**
     * Works in two stages: an instance-type gate, then a scan for a matching category-1 entry.
     * Example: type 2 while isInMbo is false returns false without reading any source list; type 1
     * falls to the else branch, so only the scan decides.
     */
    override fun checkASShareSourceValidation(confInstanceType: Int, shareSourceId: Long): Boolean {
        // only these conf instance types depend on the current meeting state
        val isValidConfInstanceType = when (confInstanceType) {
            2 -> providerManager.stateProvider().isInMbo()
            8 -> providerManager.stateProvider().isInBackstage()
            // Type 4 passes only if GR is on, GR share is enabled, this user is not sending in
            // instance 4 and instance 4 lists at least one category-1 source.
            4 -> isReceivingShareInGR()
            5 -> providerManager.stateProvider().isInNewBo()
            else -> true
        }
        if (!isValidConfInstanceType) {
            Logger2.info(TAG, "[checkASShareSourceValidation] conf instance type is not valid")
            return false
        }
        // The return inside the inline forEach leaves the whole method, so the first matching
        // entry ends the scan; entries of other categories never match even with the same id.
        providerManager.shareProvider().getShareSourceInfos(confInstanceType)?.infosList?.forEach { info ->
            if (info.category == 1
                && shareSourceId == info.shareSourceId
            ) {
                return true
            }
        }

        // Also reached when the provider returns no list or an empty one.
        Logger2.info(TAG, "[checkASShareSourceValidation] share source not exist")
        return false
    }

    override fun isShareAudioSubscribed(confInstanceType: Int, sessionType: Long): Boolean {
        return getAudioSubscriptionUtil().isShareAudioSubscribed(confInstanceType, sessionType)
    }

    override fun unsubscribeShareAudio(confInstanceType: Int, sessionType: Long) {
        getAudioSubscriptionUtil().unsubscribeShareAudio(confInstanceType, sessionType)
    }

    override fun getLocalShareStatus(isInPip: Boolean): ShareStatus {
        return getLocalShareStatusUtil().getShareStatus(isInPip)
    }

    /**
     * The default is computed before the active source is looked up; it is used only when no
     * active source exists. Example: in a new breakout with no source at all, the result is 5.
     */
    override fun getActiveConfInstanceType(): Int {
        val defaultConfInstanceType = getDefaultConfInstanceType()
        val shareSource = getActiveASShareSource()
        return shareSource?.confInstanceType ?: defaultConfInstanceType
    }

    /**
     * Each step reads the current instance from ShareComponent; the active instance is not
     * consulted.
     */
    override fun isSharingCamera(): Boolean {
        if (!providerManager.shareProvider().isSendingShare(getShareComponentType())) {
            Logger2.info(TAG, "[isSharingCamera] not sending")
            return false
        }
        // This user's share source id is passed as the second argument of getShareSessionType.
        val shareSourceId = getMyShareSourceId(getShareComponentType())
        val confInstanceType = getShareComponentType()
        // session type 5 is the camera share
        if (providerManager.shareProvider().getShareSessionType(confInstanceType, shareSourceId) != 5) {
            Logger2.info(TAG, "[isSharingCamera] session type is not camera")
            return false
        }
        return true
    }

    override fun getShareSourceInfos(confInstanceType: Int): ConfAppProtos.ShareSourceBriefInfoList? {
        return providerManager.shareProvider().getShareSourceInfos(confInstanceType)
    }

    /**
     * Counts every category-1 entry in the instance without checking whether it belongs to this
     * user.
     */
    override fun hasOthersViewableASShareSource(confInstanceType: Int): Boolean = getASShareSourceCount(confInstanceType) > 0

    /**
     * Checks run in order and the first failing one returns false with its own log line. The
     * sending check and the final privilege query use the current instance and this user's id in
     * it, while only the viewable-source check uses the confInstanceType argument.
     */
    override fun hasRemoteControlPrivilege(confInstanceType: Int, shareSourceId: Long): Boolean {
        if (providerManager.stateProvider().isInGR()) {
            Logger2.info(TAG, "[hasRemoteControlPrivilege] in GR")
            return false
        }
        if (ShareComponent.fullScreenModeUtil.isInProctoringMode() && !providerManager.stateProvider().isInFullShareScreen()) {
            Logger2.info(TAG, "[hasRemoteControlPrivilege] in proctoring mode, but not in full share screen")
            return false
        }
        if (providerManager.stateProvider().isImmersiveOn()) {
            Logger2.info(TAG, "[hasRemoteControlPrivilege] immersive on")
            return false
        }
        if (providerManager.shareProvider().isSendingShare(getShareComponentType())) {
            Logger2.info(TAG, "[hasRemoteControlPrivilege] is sending share")
            return false
        }
        if (!hasOthersViewableASShareSource(confInstanceType)) {
            Logger2.info(TAG, "[hasRemoteControlPrivilege] not has others viewable AS share source")
            return false
        }

        val myUserId = providerManager.stateProvider().getMyUserId(getShareComponentType())
        val result = providerManager.shareProvider().checkHasRemoteControlPrivilege(getShareComponentType(), shareSourceId, myUserId)
        Logger2.info(TAG, "[hasRemoteControlPrivilege] checkHasRemoteControlPrivilege result:$result")
        return result
    }

    /**
     * Only the first category-1 entry is considered: if it belongs to this user a Sending source
     * is returned even when a later entry belongs to someone else. Example: entries (category 1,
     * mine), (category 1, other) yield Sending for the first.
     */
    override fun getFirstASShareSourceInSpecificConfInstance(confInstanceType: Int): AsShareSource? {
        providerManager.shareProvider().getShareSourceInfos(confInstanceType)?.infosList?.forEach { info ->
            if (info.category == 1) {
                val shareSourceId = info.shareSourceId
                return if (providerManager.shareProvider().isMyShareSource(confInstanceType, shareSourceId)) {
                    AsShareSource.Sending(Pair(confInstanceType, info.shareSourceId))
                } else {
                    AsShareSource.Source(confInstanceType, info.shareSourceId)
                }
            }
        }

        Logger2.warn(TAG, "[getFirstASShareSourceInSprcificConfInstance] no proper share source found")
        return null
    }

    /**
     * Sending excludes receiving: while this user sends in the instance, false is returned even if
     * other sources are listed there.
     */
    override fun isReceivingShare(confInstanceType: Int): Boolean {
        if (isSendingShare(confInstanceType)) {
            Logger2.info(TAG, "[isReceivingShare] is sending share")
            return false
        }
        return hasOthersViewableASShareSource(confInstanceType)
    }

    /**
     * A null list or a list without category-1 entries gives 0.
     */
    override fun getASShareSourceCount(confInstanceType: Int): Int {
        var count = 0
        providerManager.shareProvider().getShareSourceInfos(confInstanceType)?.let { list ->
            list.infosList?.forEach {
                if (it.category == 1) {
                    count++
                }
            }
        }

        return count
    }

    override fun setLocalShareStatus(newStatus: ShareStatus, isInPip: Boolean) {
        getLocalShareStatusUtil().setShareStatus(newStatus, isInPip)
    }

    override fun getShareSourceUserId(confInstanceType: Int, sessionType: Long): Long {
        return providerManager.stateProvider().getShareSourceUserId(confInstanceType, sessionType)
    }

    override fun getShareDataResolution(confInstanceType: Int, sessionType: Long): Pair<Int, Int> {
        // The provider packs both sizes into one Long: width in the low 16 bits, height in the
        // next 16, higher bits ignored. Example: 0x043805A0 gives width 0x05A0 = 1440 and height
        // 0x0438 = 1080.
        return (providerManager.shareProvider().getShareDataResolution(confInstanceType, sessionType)).let {
            val width = (it and 0xFFFFL).toInt()
            // Infix calls share one precedence and bind left to right, so this is (it shr 16) and
            // 0xFFFF.
            val height = (it shr 16 and 0xFFFFL).toInt()
            val sharingSize = Pair(width, height)
            Logger2.info(TAG, "[getShareDataResolution] size:$sharingSize")
            sharingSize
        }
    }

    override fun getActiveASShareSource(isInPip: Boolean): AsShareSource? {
        // Non-null only while in a breakout and not in independent share mode; its instance then
        // becomes the target for the later checks.
        val mainSessionShareSource = getFirstASShareSourceFromMainSessionInBo()
        val hasMainSessionShareSource = mainSessionShareSource != null
        val targetConfInstanceType = mainSessionShareSource?.confInstanceType ?: ShareComponent.confInstanceType

        Logger2.info(
            TAG,
            "[getActiveASShareSource] isInPip:$isInPip, hasMainSessionShareSource:$hasMainSessionShareSource, targetConfInstanceType:$targetConfInstanceType"
        )

        // Skipped when a main-session source exists, so the immersive check below takes priority;
        // the sending check for the target still runs inside getCachedNormalShareSource.
        if (!hasMainSessionShareSource && providerManager.shareProvider().isSendingShare(targetConfInstanceType)) {
            Logger2.info(TAG, "[getActiveASShareSource] is sending share")
            return AsShareSource.Sending()
        }

        // In immersive share mode the immersive result is returned even when null, so cached,
        // main-session and default sources are not tried.
        if (providerManager.stateProvider().isInImmersiveShareMode()) {
            Logger2.info(TAG, "[getActiveASShareSource] is in immersive share mode")
            return getFirstImmersiveASShareSource()
        }

        // A cached source counts only if it lies in the target instance and still passes
        // validation.
        getCachedNormalShareSource(isInPip, targetConfInstanceType)?.let {
            Logger2.info(TAG, "[getActiveASShareSource] has valid cached normal as share source")
            return it
        }

        // The main-session source comes after the cached one, so a valid cached choice in the same
        // instance wins.
        if (hasMainSessionShareSource) {
            return mainSessionShareSource
        }

        // Last resort: the first category-1 source of the default instance, which may be this
        // user's own.
        getDefaultASShareSource()?.let {
            Logger2.warn(TAG, "[getActiveASShareSource] use default viable normal share source")
            return it
        }

        return null
    }

    override fun getPresentLayout(confInstanceType: Int, sessionType: Long): ConfAppProtos.PresentLayoutProto? {
        return providerManager.shareProvider().getPresentLayout(confInstanceType, sessionType)
    }

    /**
     * The selected source is the immersive one or, failing that, the cached one for the target
     * instance; unlike getActiveASShareSource, no main-session or default fallback is used, so
     * without either of the two the answer is false.
     */
    override fun isSelectedASShareSource(asShareSource: AsShareSource, isInPip: Boolean): Boolean {
        val selectedShareSource = getFirstImmersiveASShareSource() ?: run {
            val mainSessionShareSource = getFirstASShareSourceFromMainSessionInBo()
            val confInstanceTypeForShare = mainSessionShareSource?.confInstanceType ?: ShareComponent.confInstanceType
            getCachedNormalShareSource(isInPip, confInstanceTypeForShare) ?: run {
                Logger2.info(TAG, "[isSelectedASShareSource] selected share source not exist")
                return false
            }
        }

        // A candidate that is not this user's source is never treated as selected while the
        // selected one is this user's.
        if (selectedShareSource.isMyShareSource && !asShareSource.isMyShareSource) {
            Logger2.info(TAG, "[isSelectedASShareSource] selected one is my share source, but another is not my share source")
            return false
        }

        return if (selectedShareSource == asShareSource) {
            Logger2.info(TAG, "[isSelectedASShareSource] another one is selected one, is my share source:${selectedShareSource.isMyShareSource}")
            true
        } else {
            Logger2.info(TAG, "[isSelectedASShareSource] another one is not selected one, is my share source:${selectedShareSource.isMyShareSource}")
            false
        }
    }

    /**
     * Evaluated in the instance of the active source, which may differ from the current instance,
     * for example the main session while in a breakout.
     */
    override fun isReceivingShareInActiveInstance(): Boolean = isReceivingShare(getActiveConfInstanceType())

    /**
     * Returns null outside immersive share mode; otherwise Sending while this user sends in the
     * current instance, else the provider's immersive source id if it passes validation in the
     * current instance.
     */
    override fun getFirstImmersiveASShareSource(): AsShareSource? {
        if(!providerManager.stateProvider().isInImmersiveShareMode()) return null

        if(providerManager.shareProvider().isSendingShare(getShareComponentType())) {
            Logger2.info(TAG, "[getFirstImmersiveASShareSource] is sending share")
            return AsShareSource.Sending()
        }

        providerManager.shareProvider().getImmersiveShareSourceId()?.let { shareSourceId ->
            val isValidShareSource = checkASShareSourceValidation(getShareComponentType(), shareSourceId)
            Logger2.info(TAG, "[getFirstImmersiveASShareSource] confInstanceType:${getShareComponentType()}, shareSourceId:${shareSourceId}, isValidShareSource:$isValidShareSource")
            if(isValidShareSource) {
                return AsShareSource.Source(getShareComponentType(), shareSourceId)
            }
        }
        // Reached when the provider gives no immersive id or the id fails validation.
        Logger2.error(TAG, "[getFirstImmersiveASShareSource] no valid share source")
        return null
    }

    /**
     * Example: no active source gives None; a source whose isMyShareSource is true gives Sending;
     * any other source gives Receiving.
     */
    override fun getShareStatusForLocal(isInPip: Boolean): ShareStatus {
        val shareSource = getActiveASShareSource(isInPip)
        if (shareSource == null) {
            Logger2.info(TAG, "[getShareStatusForLocal] no share source")
            return ShareStatus.None
        } else {
            if (shareSource.isMyShareSource) {
                Logger2.info(TAG, "[getShareStatusForLocal] is sending share now")
                return ShareStatus.Sending
            } else {
                Logger2.info(TAG, "[getShareStatusForLocal] is receiving share now")
                return ShareStatus.Receiving
            }
        }
    }

    override fun getMyShareSourceId(confInstanceType: Int): Long = providerManager.shareProvider().getMyShareSourceId(confInstanceType)

    override fun isSendingOrReceivingShare(confInstanceType: Int): Boolean {
        // True when this user sends in the instance or at least one category-1 source is listed
        // there.
        val result = isSendingShare(confInstanceType) || hasOthersViewableASShareSource(confInstanceType)
        Logger2.info(TAG, "[isSendingShareOrRecevingShare] result:$result, instanceTypeState:$confInstanceType")
        return result
    }

    override fun stopMyShare() {
        Logger2.info(TAG, "[stopMyShare] stop my share start")
        // Stops only when sending in the current instance; otherwise nothing is called.
        if (providerManager.shareProvider().isSendingShare(getShareComponentType())) {
            Logger2.info(TAG, "[stopMyShare] stop sending share")
            providerManager.shareProvider().stopShare(getShareComponentType())
        }
    }

    /**
     * All gates must pass: canShareScreen, the ZmOsUtils.isAtLeastQ check, and a share-setting
     * test on instance 1.
     */
    override fun isScreenShareAvailable(context: Context): Boolean {
        if (!canShareScreen(context)) {
            return false
        }
        if (!ZmOsUtils.isAtLeastQ()) {
            return false
        }
        val shareSettingType = providerManager.shareProvider().getShareSettingType(1)
        // Blocks only the combination of setting type 3 with independent share mode. Example:
        // setting 3 and independent mode off gives true; setting 3 and independent mode on gives
        // false.
        return shareSettingType != 3 || !providerManager.stateProvider().isIndependentShareMode()
    }

    /**
     * False when there is no active source, when it lies in instance 2, or when its share source
     * id is 0; only then is the provider asked whether the source is ready.
     */
    override fun isActiveShareSourceReady(): Boolean {
        val shareSource = getActiveASShareSource() ?: return false
        val confInstanceType = shareSource.confInstanceType
        if (confInstanceType == 2) {
            return false
        }

        val shareSourceId = shareSource.shareSourceId
        if (shareSourceId == 0L) {
            return false
        }

        return providerManager.shareProvider().isShareSourceReady(confInstanceType, shareSourceId)
    }

    override fun getShareSessionType(
        confInstanceType: Int,
        sessionType: Long
    ): Int {
        return providerManager.shareProvider().getShareSessionType(confInstanceType, sessionType)
    }

    override fun isSendingOrReceivingShareInActiveInstance(): Boolean = isSendingOrReceivingShare(getActiveConfInstanceType())

    override fun isRenderEnabled(
        confInstanceType: Int
    ): Boolean {
        return providerManager.renderProvider().isRenderEnabled(confInstanceType)
    }

    override fun attachActivity(activity: FragmentActivity) {
        providerManager.shareProvider().attachActivity(activity)
    }

    /**
     * Copies the render provider's flag into the share provider so both hold the same value for
     * the instance.
     */
    override fun syncRenderEnabled(confInstanceType: Int) {
        val isRenderEnabled = providerManager.renderProvider().isRenderEnabled(confInstanceType)
        providerManager.shareProvider().setRenderEnabled(confInstanceType, isRenderEnabled)
    }

    override fun stopSendingShare() {
        Logger2.info(TAG, "[stopsendingShare]")
        if (providerManager.shareProvider().isSendingShare(getShareComponentType())) {
            providerManager.shareProvider().stopShare(getShareComponentType())
        }
    }

    override fun startViewShare(
        confInstanceType: Int,
        showClearColor: Boolean,
        sessionType: Long,
        posX: Long,
        posY: Long
    ): Boolean {
        // The view position is set before viewing starts; the result of startViewShare is returned
        // whether or not the clear color is shown.
        providerManager.shareProvider().setShareViewPosition(confInstanceType, posX, posY, false)
        val result = providerManager.shareProvider().startViewShare(confInstanceType, sessionType)

        if (showClearColor) {
            providerManager.shareProvider().showClearColor(confInstanceType, sessionType)
        }

        return result
    }

    override fun sendShareData(
        left: Int,
        top: Int,
        width: Int,
        height: Int,
        stride: Int,
        format: Int,
        rotation: Int,
        pixels: ByteBuffer
    ): Boolean {
        // Frames always go to the current instance; all geometry, format and buffer arguments pass
        // through unchanged.
        return providerManager.shareProvider().sendShareData(
            getShareComponentType(),
            left,
            top,
            width,
            height,
            stride,
            format,
            rotation,
            pixels
        )
    }

    override fun sendShareBitmap(bitmap: Bitmap): Boolean {
        return providerManager.shareProvider().sendShareBitmap(getShareComponentType(), bitmap)
    }

    /**
     * Four gates in order; the first failing one returns false, and only the desktop-share flag is
     * logged.
     */
    override fun canShareScreen(context: Context): Boolean {
        if (!ActivityIntentHelper.isScreenCaptureSupported(context)) {
            return false
        }

        if (providerManager.shareProvider().isScreenShareDisabled())
            return false

        val isShareDesktopDisabled = providerManager.shareProvider().isShareDesktopDisabled()
        Logger2.debug(TAG, "[canShareScreen] isShareDesktopDisabled:" + isShareDesktopDisabled)
        if (isShareDesktopDisabled)
            return false

        if (!providerManager.shareProvider().canShareScreenForSDK())
            return false

        return true
    }

    override fun getRenderData(confInstanceType: Int): Any? {
        return providerManager.renderProvider().getRenderData(confInstanceType)
    }

    override fun setRenderEnabled(confInstanceType: Int, isEnabled: Boolean) {
        providerManager.renderProvider().setRenderEnabled(confInstanceType, isEnabled)
    }

    /**
     * Own sending in the target instance wins over any cached entry. Otherwise the provider's
     * cached pair (instance, share source id) for the given PiP flag is validated and kept only if
     * its instance equals the target. Example: cached (2, 77) while the target is 1 gives null
     * even if source 77 is valid.
     */
    private fun getCachedNormalShareSource(isInPip: Boolean, targetConfInstanceType: Int): AsShareSource? {
        Logger2.info(TAG, "[getCachedNormalShareSource] isInPip:$isInPip, targetConfInstanceType:$targetConfInstanceType")
        // first judge if im sharing
        if(providerManager.shareProvider().isSendingShare(targetConfInstanceType)) {
            Logger2.info(TAG, "[getCachedNormalShareSource] is sending share")
            return AsShareSource.Sending()
        }

        // not sharing now, check cached share source
        providerManager.shareProvider().getCachedShareSource(isInPip)?.let { cachedPair ->
            val confInstanceType = cachedPair.first
            val shareSourceId = cachedPair.second
            // Validation runs before the instance comparison, so its checks and log lines happen
            // even when the instance does not match.
            val isValidShareSource = checkASShareSourceValidation(
                confInstanceType = confInstanceType,
                shareSourceId = shareSourceId
            )
            Logger2.info(TAG, "[getCachedNormalShareSource] confInstanceType:$confInstanceType, shareSourceId:$shareSourceId, isValidShareSource:$isValidShareSource")
            if (targetConfInstanceType == confInstanceType && isValidShareSource) {
                return AsShareSource.Source(confInstanceType, shareSourceId)
            }
        }

        Logger2.debug(TAG, "[getCachedNormalShareSource] no valid cached normal as share source")
        return null
    }

    /**
     * Read on every call, so a change of ShareComponent.confInstanceType takes effect at once for
     * every method using it.
     */
    private fun getShareComponentType() = ShareComponent.confInstanceType

    /**
     * Looks only at the instance chosen by getDefaultConfInstanceType, and only at its first
     * category-1 source.
     */
    private fun getDefaultASShareSource(): AsShareSource? {
        val confInstanceType = getDefaultConfInstanceType()

        getFirstASShareSourceInSpecificConfInstance(confInstanceType)?.let {
            Logger2.debug(TAG, "[getDefaultASShareSource] find in conf instance type:$confInstanceType")
            return it
        }

        Logger2.info(TAG, "[getDefaultASShareSource] no default visible normal share source exist")
        return null
    }

    /**
     * In independent share mode, or outside a breakout, this is null without querying any source
     * list.
     */
    private fun getFirstASShareSourceFromMainSessionInBo(): AsShareSource? {
        var shareSource: AsShareSource? = null
        if (!providerManager.stateProvider().isIndependentShareMode()) {
            getMatchedMainSessionConfInstanceTypeWhenInBo()?.let {
                shareSource = getFirstASShareSourceInSpecificConfInstance(it)
            }
        }
        Logger2.debug(TAG, "[getFirstASShareSourceFromMainSessionInBo] result:$shareSource")
        return shareSource
    }

    /**
     * First access creates the helper; later calls return the same instance.
     */
    private fun getLocalShareStatusUtil(): LocalShareStatusUtil {
        return localShareStatusUtil
    }

    private fun getAudioSubscriptionUtil(): AudioSubscriptionUtil {
        return audioSubscriptionUtil
    }

    /**
     * The first true condition wins. Example: receiving in GR while also in a new breakout gives
     * 4; in a new breakout and backstage gives 5; none of them gives 1.
     */
    override fun getDefaultConfInstanceType(): Int {
        return when {
            isReceivingShareInGR() -> 4
            providerManager.stateProvider().isInNewBo() -> 5
            providerManager.stateProvider().isInBackstage() -> 8
            else -> 1
        }
    }

    override fun isMultiShareSettingTypeSet(): Boolean {
        // Reads the setting of instance 1 only, the same value that isScreenShareAvailable tests.
        val shareSettingType = providerManager.shareProvider().getShareSettingType(1)
        val result = shareSettingType == 3
        Logger2.info(TAG, "[isMultiShareSettingTypeSetted] result:$result")
        return result
    }

    /**
     * The new-breakout check comes first, so it decides when both states report true.
     */
    override fun getMatchedMainSessionConfInstanceTypeWhenInBo(): Int? {
        return when {
            providerManager.stateProvider().isInNewBo() -> {
                Logger2.info(TAG, "[getMatchedMainSessionConfInstanceTypeWhenInBo] in new bo")
                1
            }
            providerManager.stateProvider().isInMbo() -> {
                Logger2.info(TAG, "[getMatchedMainSessionConfInstanceTypeWhenInBo] in mbo")
                2
            }
            else -> {
                null
            }
        }
    }

    override fun stopSendingAndViewingShare() {
        // Own sending is stopped first; viewing is then stopped on the current instance if it is
        // viewing there or the active instance still lists viewable sources.
        stopSendingShare()
        if (providerManager.shareProvider().isViewingShare(getShareComponentType())
            || hasOthersViewableASShareSource(getActiveConfInstanceType())
        ) {
            providerManager.shareProvider().stopViewingShare(getShareComponentType())
        }
    }

    /**
     * Short-circuits in order, so isReceivingShare(4) and its source-list read run only when GR
     * and GR share are both on.
     */
    override fun isReceivingShareInGR(): Boolean =
        providerManager.stateProvider().isInGR() && providerManager.stateProvider().isGRShareEnabled() && isReceivingShare(4)

    /** This user shares a view: sending, but neither the camera nor the screen capture. */
    fun isSharingView(): Boolean =
        isSendingShareInCurrentInstance() && !isSharingCamera() && !ScreenShareManager.getInstance().isSharing()

    /** Stops viewing the share received in [confInstanceType]. */
    fun stopViewShare(confInstanceType: Int) {
        // Acts on the given instance, unlike stopSendingAndViewingShare, which always stops
        // viewing on the current instance.
        providerManager.shareProvider().stopViewingShare(confInstanceType)
    }

    /** Width and height of a shared content (0 when unknown). */
    fun getShareDataSize(confInstanceType: Int, sessionType: Long): android.util.Pair<Int, Int> {
        // Reuses getShareDataResolution, so the same 16-bit unpacking and log entry apply before
        // the Kotlin Pair is rebuilt as an android.util.Pair.
        val (width, height) = getShareDataResolution(confInstanceType, sessionType)
        return android.util.Pair(width, height)
    }
}
