package us.zoom.component.blbase.blcore.messenger.messages.meeting

/**
 * nameForOrdinal resolves names by declaration position, so reordering, inserting or removing
 * entries changes the name returned for a given ordinal. The 41 entries cover ordinals 0 to 40.
 */
enum class IZmMeetingAwareMessage {
    /**
     * 是否在前台
     */
    QUERY_IS_IN_FRONT,

    /**
     * 移动会议带的内页接口
     */
    QUERY_IS_DIRECT_SHARE,

    /**
     * 判断是否在共享
     */
    QUERY_IS_SHARING,

    /**
     * 判断是否支持handoff到ZR
     */
    QUERY_IS_SUPPORT_HANDOFF_MEETING_TO_ZR,

    /**
     * 获取会议号
     */
    QUERY_GET_MEETING_NUMBER,

    /**
     * 是会议主持人
     */
    QUERY_AM_I_MEETING_HOST,

    /**
     * 是否在companion 模式
     */
    QUERY_IS_IN_COMPANION_MODE,

    /**
     * 获取当前节点id
     */
    QUERY_GET_MY_NODE_ID,

    /**
     * 是否有F2F会议
     */
    QUERY_HAS_F2F_MEETING,

    /**
     * 获取会议麦克风设置
     */
    ACTION_GET_MEETING_MIC,

    /**
     * alert消息
     */
    ACTION_ALERT_WHEN_AVAILABLE,

    /**
     * 设置会议静音
     */
    ACTION_DISABLE_MEETING_AUDIO,

    /**
     * 静音 解静音 铃声冲突
     */
    ACTION_MUTE_UNMUTE_AUDIO_TONE,

    /**
     * bookmark 开始结束消息
     */
    ACTION_PUSH_BOOKMARK_LIST,

    /**
     * 登录以加入会议
     */
    ACTION_LOG_IN_TO_JOIN_MEETING,

    /**
     * pt move to front
     */
    ACTION_PT_MOVE_TO_FRONT,

    /**
     * PT move to background
     */
    ACTION_PT_MOVE_TO_BACKGROUND,

    /**
     * leave current meeting
     */
    ACTION_LEAVE_CURRENT_MEETING,

    /**
     * 发送room call的消息
     */
    ACTION_ROOM_CALL_EVENT,

    /**
     * 主动打给客户端，已取消
     */
    ACTION_INCOMING_CALL_CANCELED,

    /**
     * SIP呼叫状态
     */
    ACTION_SIP_CALL_EVENT,

    /**
     * 会议登陆结果
     */
    ACTION_DISPATCH_PT_LOGIN_RESULT_EVENT,

    /**
     * [IM]设置在线状态 (本地)
     */
    ACTION_SINK_IM_LOCAL_STATUS_CHANGED,

    /**
     * [IM]当收到新消息
     */
    ACTION_SINK_IM_RECEIVED,

    /**
     * [IM]buddy列表中，好友在线状态改变的事件
     */
    ACTION_SINK_IM_BUDDY_PRESENCE,

    /**
     * [IM]buddy列表中，好友头像下载和更新
     */
    ACTION_SINK_IM_BUDDY_PIC,

    /**
     * [IM] buddy排序
     */
    ACTION_SINK_IM_BUDDY_SORT,

    /**
     * [PT] 定制化界面
     */
    ACTION_SINK_PTAPP_CUSTOM_EVENT,

    /**
     * [PT] 分享
     */
    ACTION_SINK_PT_PRESENT_TO_ROOM_EVENT,

    /**
     * [PT] 国际化通用
     */
    ACTION_SINK_PT_COMMON_EVENT,

    /**
     * [PT] AndroidPTUI 事件分发
     */
    ACTION_SINK_PT_APP_EVENT,

    /**
     * [PT] 会议功能接口
     */
    ACTION_SINK_MOVE_MEETING_EVENT,

    /**
     * [PT]会议结束的消息
     */
    ACTION_SINK_PT_RECREATE,

    /**
     * [PT] 会议迁移的消息
     */
    ACTION_PT_PROCESS_MOVE_TO_BACKGROUND,

    /**
     * [PT] 会议迁移的消息
     */
    ACTION_PT_PROCESS_MOVE_TO_FRONT,

    /**
     * [PT] 转移主持人的消息
     */
    ACTION_PT_ASSIGN_HOST_AND_LEAVE,

    /**
     * [PT]ZR状态变更
     */
    ACTION_SINK_ZR_STATE_CHANGE_EVENT,

    /**
     * [ZR]更新登录信息到会议中
     */
    ACTION_UPDATE_LOGIN_VALUE_TO_CONF,

    /**
     * transfer，讨论
     */
    ACTION_SINK_DISPLAY_DIALOG_EVENT,

    /***************集中式域迁移处理**********************/

    /**
     * 离开伴随模式
     */
    ACTION_LEAVE_COMPANION_MODE,

    /**
     * F2F可能被改名了需要更换
     */
    ACTION_F2F_UPDATE_SPEAKER_NAME;


    companion object OrdinalLookup {

        /**
         * getOrElse turns both negative and too-large ordinals into the error text instead of
         * throwing. For example, 0 gives "QUERY_IS_IN_FRONT", 40 gives
         * "ACTION_F2F_UPDATE_SPEAKER_NAME", and 41 or -1 give "Error! Invalid Ordinal". values()
         * allocates a new array on every call.
         */
        fun nameForOrdinal(ordinal: Int) =
                values().getOrElse(ordinal) { null }?.name ?: "Error! Invalid Ordinal"

    }


}
