/*
 * Implements ShareCtrl by handing out one native-backed manager for each share area: application
 * share, its ports, rendering, sources, the general share manager and share configuration. Each
 * manager is built on the first read of its property, and that same instance is returned
 * afterwards, so callers need no particular call order.
 */
package us.zoom.component.sdk.meetingsdk.scene.share

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import us.zoom.component.sdk.meetingsdk.jni.share.ZmASShareMgrNative
import us.zoom.component.sdk.meetingsdk.jni.share.ZmASSharePortMgrNative
import us.zoom.component.sdk.meetingsdk.jni.share.ZmASShareRenderMgrNative
import us.zoom.component.sdk.meetingsdk.jni.share.ZmASShareSourceMgrNative
import us.zoom.component.sdk.meetingsdk.jni.share.ZmShareMgrNative
import us.zoom.proguard.ASShareMgr
import us.zoom.proguard.ASSharePortMgr
import us.zoom.proguard.ASShareRenderMgr
import us.zoom.proguard.ASShareSourceMgr
import us.zoom.proguard.ShareConfigMgr
import us.zoom.proguard.ShareConfigMgrNative
import us.zoom.proguard.ShareCtrl
import us.zoom.proguard.ShareMgr

class ZmShareCtrl(
    private val appContext: Context,
    private val mainScope: CoroutineScope,
) : ShareCtrl {

    companion object {
        private const val TAG = "ZmShareCtrl"
    }

    /**
     * Kept as a Lazy holder rather than a delegate, and the overriding getter reads its value.
     * Lazy's default synchronized mode builds ZmASShareMgrNative once, so concurrent first reads
     * still share one instance.
     */
    private val asShareMgrNative = lazy {
        ZmASShareMgrNative()
    }

    private val asSharePortMgrNative = lazy {
        ZmASSharePortMgrNative()
    }

    private val asShareRenderMgrNative = lazy {
        ZmASShareRenderMgrNative()
    }

    private val asShareSourceMgrNative = lazy {
        ZmASShareSourceMgrNative()
    }

    private val shareMgrNative = lazy {
        ZmShareMgrNative()
    }

    private val shareConfigMgrNative = lazy {
        ShareConfigMgrNative()
    }

    /**
     * Each override returns its holder's value on every read, so a caller always gets the same
     * object per controller, never a fresh one.
     */
    override val asShareMgr: ASShareMgr
        get() = asShareMgrNative.value

    override val asSharePortMgr: ASSharePortMgr
        get() = asSharePortMgrNative.value

    override val shareMgr: ShareMgr
        get() = shareMgrNative.value

    override val asShareRenderMgr: ASShareRenderMgr
        get() = asShareRenderMgrNative.value

    override val shareConfigMgr: ShareConfigMgr
        get() = shareConfigMgrNative.value

    override val asShareSourceMgr: ASShareSourceMgr
        get() = asShareSourceMgrNative.value

}
