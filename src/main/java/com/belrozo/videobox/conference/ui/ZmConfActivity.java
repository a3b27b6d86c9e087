package com.belrozo.videobox.conference.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * The meeting screen of the SDK's default UI.
 */
public class ZmConfActivity extends ZmBaseConfPermissionActivity {
    /** The screen's layout state, over its content view (where the meeting's video is laid out). */
    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        us.zoom.proguard.ServiceRegistry.getInstance().registerService(this,
                us.zoom.proguard.ConfFlowState.class.getName(),
                new us.zoom.proguard.ConfFlowState(findViewById(android.R.id.content)));
    }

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
