package com.belrozo.videobox.conference.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * The meeting screen of the SDK's default UI.
 */
public class ZmConfActivity extends us.zoom.uicommon.activity.ZMActivity {
    /**
     * A picture of the meeting screen's content, or null before it is laid out.
     */
    public Bitmap getShareBitmap() {
        View content = getWindow() == null ? null : getWindow().getDecorView();
        if (content == null || content.getWidth() == 0 || content.getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
        content.draw(new Canvas(bitmap));
        return bitmap;
    }
}
