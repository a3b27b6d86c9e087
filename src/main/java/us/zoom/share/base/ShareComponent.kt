/*
 * Process-wide entry point for screen sharing. It holds one ShareSessionManager, the three meeting
 * providers and the helper utilities. Callers register providers through initProviders; until then
 * the static getters return null and ProviderManagerImpl falls back to its defaults. Each utility
 * is created lazily around the one shared ProviderManagerImpl, which looks providers up on every
 * call. Utilities built before initProviders therefore still use the registered providers
 * afterwards.
 */
package us.zoom.share.base

import us.zoom.proguard.AnnotationUtil
import us.zoom.proguard.FullScreenModeUtil
import us.zoom.proguard.Logger2
import us.zoom.proguard.MeetingAnnotationProvider
import us.zoom.proguard.MeetingShareProvider
import us.zoom.proguard.MeetingStatusProvider
import us.zoom.proguard.NormalInfoUtil
import us.zoom.proguard.ShareComponentApi
import us.zoom.proguard.ShareOutUtil
import us.zoom.proguard.ShareSessionConfig
import us.zoom.proguard.ShareSessionManager
import us.zoom.share.base.utils.CommonShareUtilImpl

object ShareComponent : ShareComponentApi {
    private const val TAG = "ShareComponent"

    /** Java callers reach the object as ShareComponent.Companion as well. */
    @JvmField
    val Companion: ShareComponent = this

    fun getInstance(): ShareComponent = this

    /**
     * Created eagerly with the object; setConfig and getActiveSessionId both work on this single
     * instance.
     */
    private val sessionManager = ShareSessionManager()

    fun getSessionManager(): ShareSessionManager = sessionManager

    fun setConfig(config: ShareSessionConfig) {
        sessionManager.config = config
    }

    fun getActiveSessionId(): Int = sessionManager.getActiveSessionId()

    /** This device shares straight to a room system instead of joining with video. */
    fun isDirectShareClient(): Boolean = providerManager.stateProvider().isDirectShareClient()

    private val providerManager by lazy {
        ProviderManagerImpl()
    }

    @JvmStatic
    fun getMeetingStatusProvider(): MeetingStatusProvider? = meetingStatusProvider

    /**
     * Stays null until initProviders runs, and the getter above exposes that null for
     * ProviderManagerImpl to replace with a default.
     */
    private var meetingStatusProvider: MeetingStatusProvider? = null

    @JvmStatic
    fun getMeetingShareProvider(): MeetingShareProvider? = meetingShareProvider

    private var meetingShareProvider: MeetingShareProvider? = null

    @JvmStatic
    fun getMeetingAnnotationProvider(): MeetingAnnotationProvider? = meetingAnnotationProvider

    private var meetingAnnotationProvider: MeetingAnnotationProvider? = null

    /**
     * Starts at 1. The setter logs and stores only when the value differs, so assigning the
     * current value does nothing.
     */
    override var confInstanceType: Int = 1
        set(value) {
            if (field != value) {
                Logger2.e(
                    TAG,
                    "[confInstanceType] from $field to $value"
                )
                field = value
            }
        }

    /**
     * Replaces all three providers together on each call; the non-null parameters keep any slot
     * from being cleared back to null here.
     */
    override fun initProviders(
        meetingStatusProvider: MeetingStatusProvider,
        meetingShareProvider: MeetingShareProvider,
        meetingAnnotationProvider: MeetingAnnotationProvider
    ) {
        Logger2.e(TAG, "[initProviders]")
        this.meetingStatusProvider = meetingStatusProvider
        this.meetingShareProvider = meetingShareProvider
        this.meetingAnnotationProvider = meetingAnnotationProvider
    }

    /**
     * Created on first access and kept for the object's lifetime; like the utilities below, it
     * receives the same providerManager.
     */
    override val shareOutUtil by lazy(LazyThreadSafetyMode.NONE) {
        ShareOutUtil(providerManager)
    }

    override val normalInfoUtil: NormalInfoUtil by lazy(LazyThreadSafetyMode.NONE) {
        NormalInfoUtil(providerManager)
    }
    override val shareCommonUtil: CommonShareUtilImpl by lazy(LazyThreadSafetyMode.NONE) {
        CommonShareUtilImpl(providerManager)
    }
    override val fullScreenModeUtil: FullScreenModeUtil by lazy(LazyThreadSafetyMode.NONE) {
        FullScreenModeUtil(providerManager)
    }
    override val annotationUtil: AnnotationUtil by lazy(LazyThreadSafetyMode.NONE) {
        AnnotationUtil(providerManager)
    }
}
