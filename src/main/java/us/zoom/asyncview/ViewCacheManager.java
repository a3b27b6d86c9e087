package us.zoom.asyncview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Inflates the screens' layouts for their fragments (not attached: the fragment's host adds the view). */
public final class ViewCacheManager {
    public static final Lazy<ViewCacheManager> INSTANCE_LAZY = LazyKt.lazy(ViewCacheManager::new);

    private ViewCacheManager() {
    }

    public View inflate(LayoutInflater inflater, ViewGroup container, int layoutId) {
        return inflater.inflate(layoutId, container, false);
    }
}
