/*
 * Supplies three lazily created native objects, for conference instance, context and status,
 * through the IZmConfInstCtrl getters. It also builds ConfInstInfo values from caller numbers,
 * from fixed start/end pairs or from ConfInstInfoFactory. Each native getter builds its object on
 * the first call and returns that same object afterwards. Each fixed-pair builder creates a new
 * ConfInstInfoImpl on every call.
 */
package us.zoom.component.sdk.meetingsdk.scene.meeting

import android.content.Context

import kotlinx.coroutines.CoroutineScope

import us.zoom.component.sdk.meetingsdk.jni.meeting.ZmConfContextNative
import us.zoom.component.sdk.meetingsdk.jni.meeting.ZmConfInstNative
import us.zoom.component.sdk.meetingsdk.jni.meeting.ZmConfStatusNative
import us.zoom.proguard.ConfContextApi
import us.zoom.proguard.ConfInstApi
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.ConfInstInfoFactory
import us.zoom.proguard.ConfInstInfoImpl
import us.zoom.proguard.ConfStatusApi
import us.zoom.proguard.IZmConfInstCtrl

class ZmConfInstCtrl(
    private val appContext: Context,
    private val mainScope: CoroutineScope
) : IZmConfInstCtrl {
    
    private val confInstNative by lazy {
        ZmConfInstNative()
    }
    
    private val confContextNative by lazy {
        ZmConfContextNative()
    }
    
    private val confStatusNative by lazy {
        ZmConfStatusNative()
    }

    /**
     * The arguments pass straight through without checks. The fixed builders below also give their
     * first number as start and their second as end, so createDefaultRange matches createRange(8,
     * 65535).
     */
    override fun createRange(start: Int, end: Int): ConfInstInfo = ConfInstInfoImpl(start, end)
    
    override fun createDefaultRange(): ConfInstInfo =
        ConfInstInfoImpl(
            8,
            65535
        )

    /**
     * Unlike the other builders, this value comes from the factory's shared instance instead of a
     * fixed pair.
     */
    override fun getNativeRange(): ConfInstInfo =
        ConfInstInfoFactory.instance.create()

    override fun createNineRange(): ConfInstInfo =
        ConfInstInfoImpl(
            9,
            65535
        )

    /**
     * Passes start 4 and end 0. Like createStartRange (1, 0), its end is 0 rather than 65535.
     */
    override fun createZeroRange(): ConfInstInfo =
        ConfInstInfoImpl(
            4,
            0
        )
    
    override fun getConfContextNative(): ConfContextApi = confContextNative
    override fun getConfStatusNative(): ConfStatusApi = confStatusNative

    override fun createStatusRange(): ConfInstInfo =
        ConfInstInfoImpl(
            5,
            65535
        )

    override fun createStartRange(): ConfInstInfo =
        ConfInstInfoImpl(
            1,
            0
        )

    override fun getConfInstNative(): ConfInstApi {
        return confInstNative
    }

    companion object {
        private const val logTag = "ZmConfInstCtrl"
    }
}
