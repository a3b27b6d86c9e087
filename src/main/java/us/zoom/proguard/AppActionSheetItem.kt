package us.zoom.proguard

/** Action sheet entries about the app shown now. */
sealed class AppActionSheetItem(val appInfo: AppInfo) : ActionSheetItem {
    /** The app's name, icon file and share link. */
    data class AppInfo(val name: String, val iconPath: String, val link: String)

    class Reload(appInfo: AppInfo) : AppActionSheetItem(appInfo)

    class CopyLink(appInfo: AppInfo) : AppActionSheetItem(appInfo)

    class Share(appInfo: AppInfo) : AppActionSheetItem(appInfo)
}
