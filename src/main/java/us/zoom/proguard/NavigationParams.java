/*
 * A set of navigation settings fixed in one constructor call, except arguments. Arguments stays
 * null until setArguments and can be replaced at any time.
 */
package us.zoom.proguard;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/** How PageRouter opens a page: from context (or fragment), full screen or not, the request code, a tag. */
public final class NavigationParams {
    private final Context context;
    private final boolean fullScreen;
    private final Fragment fragment;
    private final int requestCode;
    private final String tag;
    /**
     * The only mutable field. getArguments returns the Bundle set last, not a copy, so changes
     * made to it after setArguments are visible.
     */
    private Bundle arguments;

    /**
     * No argument is checked, so a null context, fragment or tag is stored as given.
     */
    public NavigationParams(Context context, boolean fullScreen, Fragment fragment, int requestCode, String tag) {
        this.context = context;
        this.fullScreen = fullScreen;
        this.fragment = fragment;
        this.requestCode = requestCode;
        this.tag = tag;
    }

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public Context getContext() {
        return context;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public String getTag() {
        return tag;
    }
}
