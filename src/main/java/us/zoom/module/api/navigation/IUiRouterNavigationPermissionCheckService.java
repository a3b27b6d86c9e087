package us.zoom.module.api.navigation;

import android.content.Context;

import us.zoom.proguard.UiRouterNavigationParams;

/** Asked before the UI router opens an exportable page: may the user open it? */
public interface IUiRouterNavigationPermissionCheckService {
    boolean hasPermission(UiRouterNavigationParams params, Context context);
}
