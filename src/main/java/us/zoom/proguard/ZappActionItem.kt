package us.zoom.proguard

/** Action sheet entries that act on the client for an app. */
sealed class ZappActionItem(val info: ZappActionInfo) : ActionSheetItem {
    class StartMeeting(info: ZappActionInfo) : ZappActionItem(info)

    class Refresh(info: ZappActionInfo) : ZappActionItem(info)

    class NotifyContextChange(info: ZappActionInfo) : ZappActionItem(info)

    class OpenOnZr(info: ZappActionInfo) : ZappActionItem(info)
}
