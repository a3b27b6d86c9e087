package us.zoom.aicplus.pt.data

/** The group of tabs (on tablets) that an AI companion tab state refers to. */
enum class TabletTabGroup {
    MEETINGS
}
