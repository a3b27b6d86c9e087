/*
 * Decides whether navigation to an exportable page may go ahead. Whiteboard and docs pages are
 * checked against the requested resource ID, and any other page is allowed.
 */
package com.belrozo.videobox.provider

import android.content.Context
import us.zoom.annotation.ZmRoute
import us.zoom.module.api.navigation.ExportablePageEnum
import us.zoom.module.api.navigation.IUiRouterNavigationPermissionCheckService
import us.zoom.proguard.DocPermissionUtils
import us.zoom.proguard.UiRouterNavigationParams
import us.zoom.zimmsg.module.ZoomServiceHolder

@ZmRoute(path = "/exportApi/service/uiRouterNavigationPermissionCheck")
class UiRouterNavigationPermissionProviderCheck : IUiRouterNavigationPermissionCheckService {

    override fun hasPermission(params: UiRouterNavigationParams, context: Context): Boolean {
        var hasPermission = true
        val nativePB = ZoomServiceHolder.getInstance()
        // The page is matched by comparing this value with each enum entry's uiVal.
        val exportablePageEnum = params.getPageUiVal()
        if (exportablePageEnum == ExportablePageEnum.WHITEBOARD.uiVal) {
            val permission = DocPermissionUtils.getWhiteboardPermission(nativePB, params.getResourceId())
            // Only a negative result denies. For example, -1 blocks the navigation, while 0 or any
            // positive value lets it proceed.
            if (permission < 0) {
                hasPermission = false
            }
        } else if (exportablePageEnum == ExportablePageEnum.DOCS.uiVal) {
            // The docs check does not use nativePB. That handle is fetched on every call but only
            // passed to the whiteboard lookup.
            val permission = DocPermissionUtils.getDocsPermission(params.getResourceId(), 0)
            if (permission < 0) {
                hasPermission = false
            }
        }
        return hasPermission
    }
}
