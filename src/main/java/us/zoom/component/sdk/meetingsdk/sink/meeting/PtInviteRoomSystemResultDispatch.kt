/*
 * Bundles the result of inviting a room system: a success flag, the name, ip and e164num strings,
 * and the type and encryptedType integers.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.MeetingUIObserver

internal class PtInviteRoomSystemResultDispatch(
    private val confInstInfo: ConfInstInfo,
    private val result: Boolean,
    private val name: String,
    private val ip: String,
    private val e164num: String,
    private val type: Int,
    private val encryptedType: Int
): (MeetingUIObserver) -> Unit {
    /**
     * Forwards all seven values to onPTInviteRoomSystemResult in constructor order. Because type
     * and encryptedType are both Int, swapping them would still compile.
     */
    override fun invoke(observer: MeetingUIObserver) {
        observer.onPTInviteRoomSystemResult(
            confInstInfo,
            result,
            name,
            ip,
            e164num,
            type,
            encryptedType
        )
    }
}
