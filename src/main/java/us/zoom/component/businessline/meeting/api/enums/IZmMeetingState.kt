package us.zoom.component.businessline.meeting.api.enums

/**
 * Ordinals follow declaration order, starting at 0 with Idle. Reordering or inserting constants
 * changes what nameForOrdinal returns for a given number.
 */
enum class IZmMeetingState {
    // 初始化状态 Initialization status
    Idle, // Num: 0
    // 连接中状态 Connecting status
    Preparing,
    // 连接成功 Connection successful
    Prepared,
    // 入会后准备完成 Preparation completed after joining the meeting
    Ready,
    // 未连接成功退出 Failed to connect and exit
    Failed,
    // 主动发起状态 Active initiation state
    Leaving,
    // 退出成功 Exit successful
    Leaved,
    // 释放中 Release
    Releasing,
    // 释放状态 Release status
    Released,
    ;

    companion object {
        fun nameForOrdinal(ordinal: Int): String {
            val value = entries.getOrNull(ordinal) ?: return "Error! Invalid Ordinal"
            return value.name
        }
    }
}
