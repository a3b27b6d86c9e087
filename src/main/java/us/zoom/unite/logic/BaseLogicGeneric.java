package us.zoom.unite.logic;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.Collections;
import java.util.List;

import us.zoom.proguard.PermissionProvider;
import us.zoom.proguard.WbUiBase;
import us.zoom.videomeetings.R;

/**
 * A web container logic that takes no screenshots, limits no domains and has no home page or
 * user-agent suffix of its own: its pages are loaded by explicit navigation.
 */
public abstract class BaseLogicGeneric<F extends Fragment> extends UniteBaseLogic<F> {

    private final PermissionProvider permission = new PermissionProvider() {
    };

    public BaseLogicGeneric(F fragment, WbUiBase host) {
        super(fragment, host);
    }

    /** The page asks for no permission beyond the host's own. */
    @Override
    public PermissionProvider getPermission() {
        return permission;
    }

    /** Tells the user that the page's web view could not be made. */
    @Override
    public void showToast(ToastType toast) {
        Context context = fragment.getContext();
        if (context != null && toast == ToastType.CREATE_WEBVIEW_ERROR) {
            Toast.makeText(context, R.string.zm_unite_create_webview_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Nullable
    @Override
    public ScreenshotHelper createScreenshotHelper() {
        return null;
    }

    @Override
    public List<String> getAllowDomains() {
        return Collections.emptyList();
    }

    @Override
    public String getHomeUrl() {
        return "";
    }

    @Nullable
    @Override
    public String getUserAgentSuffix() {
        return null;
    }
}
