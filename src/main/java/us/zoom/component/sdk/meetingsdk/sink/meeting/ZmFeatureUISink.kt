/*
 * Receives feature-switch and feature-lifecycle events as raw byte arrays and decodes the
 * conference-instance bytes into ConfInstInfo. It logs each event and hands it to an
 * ObservableDelegate, which dispatches to the observers registered through observe. Only the
 * conference-instance payload is decoded; room, detail and result bytes pass through unchanged.
 * When decoding returns null, the event is dropped with no log line and no dispatch.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import androidx.annotation.Keep

import us.zoom.proguard.Logger2
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.ObservableDelegate
import us.zoom.proguard.ConfContextCodec
import us.zoom.proguard.FeatureUIObserver
import us.zoom.proguard.ObservableSink

@Keep
object ZmFeatureUISink : ObservableSink<FeatureUIObserver> {
    private const val TAG = "ZmFeatureUISink"
    /**
     * One delegate holds the observer registrations used by observe, unobserve and
     * dispatchToObservers; its label string differs from TAG.
     */
    private val delegate = ObservableDelegate<FeatureUIObserver>("FeatureUISink")

    /**
     * The nullable result is the only failure signal here: each callback returns early on null, so
     * undecodable events never reach observers.
     */
    private fun decode(bs: ByteArray): ConfInstInfo? {
        return ConfContextCodec.ConfInstCodecImpl.decode(bs)
    }

    override fun observe(observer: FeatureUIObserver) {
        delegate.observe(observer)
    }

    override fun unobserve(observer: FeatureUIObserver) {
        delegate.unobserve(observer)
    }

    /**
     * The new-room, old-room and switch-details bytes are forwarded undecoded; observers must
     * interpret them.
     */
    fun OnBeginSwitchFeature(confInstBytes: ByteArray, newRoomBytes: ByteArray, oldRoomBytes: ByteArray, swithDetailsBytes: ByteArray) {
        val confInstInfoDecode = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnBeginSwitchFeature called, confInstInfo=$confInstInfoDecode")
        dispatchToObservers {
            onBeginSwitchFeature(confInstInfoDecode, newRoomBytes, oldRoomBytes, swithDetailsBytes)
        }
    }

    fun OnFeatureCreated(confInstBytes: ByteArray, isOK: Boolean, featureType: Int) {
        val confInstInfoDecode = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnFeatureCreated called, confInstInfo=$confInstInfoDecode, isOK=$isOK, featureType=$featureType")
        dispatchToObservers {
            onFeatureCreated(confInstInfoDecode, isOK, featureType)
        }
    }

    fun OnFeatureDestroying(confInstBytes: ByteArray, featureType: Int) {
        val confInstInfoDecode = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnFeatureDestroying called, confInstInfo=$confInstInfoDecode, featureType=$featureType")
        dispatchToObservers {
            onFeatureDestroying(confInstInfoDecode, featureType)
        }
    }

    fun OnPrepareFeatureMaterial(confInstBytes: ByteArray, featureType: Int) {
        val confInstInfoDecode = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnPrepareFeatureMaterial called, confInstInfo=$confInstInfoDecode, featureType=$featureType")
        dispatchToObservers {
            onPrepareFeatureMaterial(confInstInfoDecode, featureType)
        }
    }

    /**
     * Mirrors OnBeginSwitchFeature: the final-room and switch-result bytes go to observers as
     * received.
     */
    fun OnSwitchFeature(confInstBytes: ByteArray, finalRoomBytes: ByteArray, switchResultBytes: ByteArray) {
        val confInstInfoDecode = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnSwitchFeature called, confInstInfo=$confInstInfoDecode")
        dispatchToObservers {
            onSwitchFeature(confInstInfoDecode, finalRoomBytes, switchResultBytes)
        }
    }

    /**
     * The block has FeatureUIObserver as its receiver, so calls such as onFeatureCreated inside it
     * run against each observer the delegate dispatches to.
     */
    override fun dispatchToObservers(block: FeatureUIObserver.() -> Unit) {
        delegate.dispatchToObservers(block)
    }
}
