package us.zoom.proguard;

import android.content.Context;
import android.content.res.Resources;
import android.util.Size;

/**
 * Sizes the multitasking container works with: the screen and status bar heights of the device,
 * and the size left to the meeting layout above the sheet, which the container reports as it moves.
 */
public final class MultiTaskManager {
    private static final MultiTaskManager INSTANCE = new MultiTaskManager();

    private Size layoutSize;

    private MultiTaskManager() {
    }

    public static MultiTaskManager getInstance() {
        return INSTANCE;
    }

    private static Context context() {
        return us.zoom.libtools.ZmBaseApplication.getAppContext();
    }

    public void setLayoutSize(Size size) {
        layoutSize = size;
    }

    /** Height of the system status bar in pixels, 0 where the platform has none. */
    public int getStatusBarHeight() {
        Context context = context();
        if (context == null) return 0;
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** Height of the screen in pixels. */
    public int getScreenHeight() {
        Context context = context();
        return context == null ? 0 : ExternalLinkUtils.getDisplayHeight(context);
    }
}
