/*
 * Receives multi-conference events as encoded conference-instance bytes plus numeric arguments,
 * and forwards them to MultiConfEventListener observers. Every handler runs the same steps in
 * order. It decodes the bytes, logs the event, and for begin, join, leave and switch events
 * updates the shared SubConfRoomTracker singleton. Only then does it dispatch to listeners.
 * Because the tracker is updated before dispatch, listeners read tracker state that already
 * reflects the event. Registration and delivery are handed to one ObservableDelegate held by this
 * singleton object.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import androidx.annotation.Keep
import us.zoom.proguard.ConfContextCodec
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.Logger2
import us.zoom.proguard.MultiConfEventListener
import us.zoom.proguard.ObservableDelegate
import us.zoom.proguard.ObservableSink
import us.zoom.proguard.SubConfRoomTracker

/**
 * Keeps this object and its members from being removed or renamed when the code is shrunk.
 */
@Keep
object ZmMultiConfEventSink : ObservableSink<MultiConfEventListener> {

    private const val TAG = "ZmMultiConfEventSink"

    /**
     * One delegate holds every listener registration. Because this is an object, that registration
     * list is shared by all callers for as long as the process runs.
     */
    private val delegate = ObservableDelegate<MultiConfEventListener>("MultiConfEventSink")

    /**
     * observe, unobserve and dispatchToObservers pass straight through to the delegate, so the
     * delegate decides how duplicate or missing observers are handled.
     */
    override fun observe(observer: MultiConfEventListener) = delegate.observe(observer)
    override fun unobserve(observer: MultiConfEventListener) = delegate.unobserve(observer)
    override fun dispatchToObservers(block: (MultiConfEventListener) -> Unit) = delegate.dispatchToObservers(block)

    // Returns null when the bytes cannot be decoded; callers then drop the event.
    private fun decode(bs: ByteArray): ConfInstInfo? = ConfContextCodec.ConfInstCodecImpl.decode(bs)

    fun OnBeginJoinSub(confInstBytes: ByteArray, nRoomID: Int, reason: Int, sponsorJoinIndex: Int) {
        // When decoding yields null the handler returns here, so a malformed payload is never
        // logged, never changes tracker state and never reaches listeners; every handler below
        // follows the same rule.
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnBeginJoinSub called, confInstInfo=$confInstInfo, nRoomID=$nRoomID, reason=$reason, sponsorJoinIndex=$sponsorJoinIndex")
        // Each begin event (join, leave and switch) marks a transition as started in the tracker
        // before listeners are called, so the three begin handlers leave the tracker in the same
        // state.
        SubConfRoomTracker.instance.onSubTransitionBegin()
        dispatchToObservers { it.onBeginJoinSub(confInstInfo, nRoomID, reason, sponsorJoinIndex) }
    }

    fun OnBeginLeaveSub(confInstBytes: ByteArray, nRoomID: Int, reason: Int, sponsorJoinIndex: Int) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnBeginLeaveSub called, confInstInfo=$confInstInfo, nRoomID=$nRoomID, reason=$reason, sponsorJoinIndex=$sponsorJoinIndex")
        SubConfRoomTracker.instance.onSubTransitionBegin()
        dispatchToObservers { it.onBeginLeaveSub(confInstInfo, nRoomID, reason, sponsorJoinIndex) }
    }

    fun OnBeginSwitchSub(
        confInstBytes: ByteArray,
        newRoomID: Int,
        oldRoomID: Int,
        reason: Int,
        sponsorJoinIndex: Int,
    ) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnBeginSwitchSub called, confInstInfo=$confInstInfo, newRoomID=$newRoomID, oldRoomID=$oldRoomID, reason=$reason, sponsorJoinIndex=$sponsorJoinIndex")
        SubConfRoomTracker.instance.onSubTransitionBegin()
        dispatchToObservers { it.onBeginSwitchSub(confInstInfo, newRoomID, oldRoomID, reason, sponsorJoinIndex) }
    }

    fun OnJoinSub(confInstBytes: ByteArray, nRoomID: Int, errorCode: Int) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnJoinSub called, confInstInfo=$confInstInfo, nRoomID=$nRoomID, errorCode=$errorCode")
        // On success the room is recorded in the tracker before observers run, so they are called
        // after it already holds confInstInfo and nRoomID. A failed join ends the transition in the
        // main meeting.
        if (errorCode == 0) {
            SubConfRoomTracker.instance.onSubEntered(confInstInfo, nRoomID)
        } else {
            SubConfRoomTracker.instance.onSubLeft()
        }
        dispatchToObservers { it.onJoinSub(confInstInfo, nRoomID, errorCode) }
    }

    fun OnLeaveSub(confInstBytes: ByteArray, nRoomID: Int, errorCode: Int) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnLeaveSub called, confInstInfo=$confInstInfo, nRoomID=$nRoomID, errorCode=$errorCode")
        // Leaving is recorded in the tracker whatever errorCode holds, whereas OnJoinSub branches
        // on it; the errorCode itself is only passed on to listeners.
        SubConfRoomTracker.instance.onSubLeft()
        dispatchToObservers { it.onLeaveSub(confInstInfo, nRoomID, errorCode) }
    }

    /**
     * This handler and the prepare-material, disclaimer, created and destroying handlers never
     * touch the tracker; they only decode, log and forward their arguments.
     */
    fun OnLocalStateChanged(confInstBytes: ByteArray, hasOldState: Boolean, oldState: Int, newState: Int) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnLocalStateChanged called, confInstInfo=$confInstInfo, hasOldState=$hasOldState, oldState=$oldState, newState=$newState")
        dispatchToObservers { it.onLocalStateChanged(confInstInfo, hasOldState, oldState, newState) }
    }

    fun OnPrepareSubConfMaterial(confInstBytes: ByteArray, nRoomID: Int) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnPrepareSubConfMaterial called, confInstInfo=$confInstInfo, nRoomID=$nRoomID")
        dispatchToObservers { it.onPrepareSubConfMaterial(confInstInfo, nRoomID) }
    }

    fun OnSignDisclaimer(confInstBytes: ByteArray, nRoomID: Int, reason: Int, sponsorJoinIndex: Int) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnSignDisclaimer called, confInstInfo=$confInstInfo, nRoomID=$nRoomID, reason=$reason, sponsorJoinIndex=$sponsorJoinIndex")
        dispatchToObservers { it.onSignDisclaimer(confInstInfo, nRoomID, reason, sponsorJoinIndex) }
    }

    /**
     * A failed creation (isOK false) is still dispatched, and subInstHandle reaches listeners
     * unchanged alongside isOK.
     */
    fun OnSubConfCreated(confInstBytes: ByteArray, nRoomID: Int, isOK: Boolean, subInstHandle: Long) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnSubConfCreated called, confInstInfo=$confInstInfo, nRoomID=$nRoomID, isOK=$isOK, subInstHandle=$subInstHandle")
        dispatchToObservers { it.onSubConfCreated(confInstInfo, nRoomID, isOK, subInstHandle) }
    }

    fun OnSubConfDestroying(confInstBytes: ByteArray, nRoomID: Int, subInstHandle: Long) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnSubConfDestroying called, confInstInfo=$confInstInfo, nRoomID=$nRoomID, subInstHandle=$subInstHandle")
        dispatchToObservers { it.onSubConfDestroying(confInstInfo, nRoomID, subInstHandle) }
    }

    fun OnSwitchSub(confInstBytes: ByteArray, nRoomID: Int, errorCode: Int) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnSwitchSub called, confInstInfo=$confInstInfo, nRoomID=$nRoomID, errorCode=$errorCode")
        // As a successful join in OnJoinSub, a finished switch is recorded as entering nRoomID
        // before observers are called.
        SubConfRoomTracker.instance.onSubEntered(confInstInfo, nRoomID)
        // errorCode reaches listeners unchanged, while the tracker update above is made for any
        // errorCode value.
        dispatchToObservers { it.onSwitchSub(confInstInfo, nRoomID, errorCode) }
    }
}
