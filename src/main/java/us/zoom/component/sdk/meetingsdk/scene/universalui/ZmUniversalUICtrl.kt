/*
 * Implements UniversalUICtrl by exposing five native-backed universal UI handlers: archive,
 * layout, AIC, raise hand and LTT. Each is created lazily on the first read of its property and
 * shared by later reads. Handlers that are never read are never constructed, and no initialization
 * order between them is needed.
 */
package us.zoom.component.sdk.meetingsdk.scene.universalui

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import us.zoom.component.sdk.meetingsdk.jni.universalui.ZmAicUniversalUiNative
import us.zoom.component.sdk.meetingsdk.jni.universalui.ZmArchiveUniversalUINative
import us.zoom.component.sdk.meetingsdk.jni.universalui.ZmLayoutUniversalUINative
import us.zoom.component.sdk.meetingsdk.jni.universalui.ZmLTTUniversalUINative
import us.zoom.component.sdk.meetingsdk.jni.universalui.ZmRaiseHandUniversalUINative
import us.zoom.proguard.AicUniversalUI
import us.zoom.proguard.ArchiveUniversalUI
import us.zoom.proguard.LayoutUniversalUI
import us.zoom.proguard.LTTUniversalUI
import us.zoom.proguard.RaiseHandUniversalUI
import us.zoom.proguard.UniversalUICtrl

class ZmUniversalUICtrl(
    private val appContext: Context,
    private val mainScope: CoroutineScope,
) : UniversalUICtrl {

    companion object {
        private const val TAG = "ZmUniversalUICtrl"
    }

    /**
     * Lazy's default synchronized mode means simultaneous first reads from different threads still
     * construct only one ZmLTTUniversalUINative.
     */
    private val lttNative = lazy {
        ZmLTTUniversalUINative()
    }

    private val raiseHandNative = lazy {
        ZmRaiseHandUniversalUINative()
    }

    private val aicUniversalUiNative = lazy {
        ZmAicUniversalUiNative()
    }

    private val layoutNative = lazy {
        ZmLayoutUniversalUINative()
    }

    private val archiveNative = lazy {
        ZmArchiveUniversalUINative()
    }

    /**
     * The overrides are declared in a different order from the holders. That order has no effect,
     * because nothing is built until a getter runs.
     */
    override val archive: ArchiveUniversalUI
        get() = archiveNative.value

    override val layout: LayoutUniversalUI
        get() = layoutNative.value

    override val aicUniversalUi: AicUniversalUI
        get() = aicUniversalUiNative.value

    override val raiseHand: RaiseHandUniversalUI
        get() = raiseHandNative.value

    override val ltt: LTTUniversalUI
        get() = lttNative.value
}
