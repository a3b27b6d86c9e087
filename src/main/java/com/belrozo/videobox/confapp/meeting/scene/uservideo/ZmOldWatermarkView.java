/*
 * Watermark view that first lets ZmWatermarkView draw, then draws an optional SDK watermark bitmap
 * in the top-right corner of the render area. Each constructor rebuilds the shared text paint and
 * then runs init. init fetches the bitmap once, so a bitmap that ConfFlowManager supplies later
 * will not appear in a view that already exists.
 */
package com.belrozo.videobox.confapp.meeting.scene.uservideo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import us.zoom.component.businessline.meeting.render.extension.ZmWatermarkView;
import us.zoom.proguard.ConfFlowManager;
import us.zoom.proguard.MeetingManager;

/**
 * Watermark view for User Video Render Unit
 */
public class ZmOldWatermarkView extends ZmWatermarkView {

    private static final String TAG = "ZmOldWatermarkView";

    /**
     * Static and shared by all instances. Every constructor swaps in a freshly set-up paint, so
     * every view draws with the paint made by the most recent constructor.
     */
    private static TextPaint sTextPaint = new TextPaint();
    /**
     * Null means there is no SDK watermark, and onDraw skips the bitmap.
     */
    private Bitmap mWatermarkBitmapForSDK = null;

    public ZmOldWatermarkView(Context context) {
        super(context);
        sTextPaint = new TextPaint();
        // The typeface comes from a throwaway TextView built on the app context, which gives the
        // default text typeface.
        Typeface sTextTypeface = new TextView(MeetingManager.appContext).getTypeface();
        sTextPaint.setTypeface(sTextTypeface);
        sTextPaint.setTextSize(FONT_SIZE_PX);
        sTextPaint.setColor(TEXT_COLOR);
        sTextPaint.setAntiAlias(true);
        sTextPaint.setStyle(Paint.Style.FILL);

        init();
    }

    /**
     * The same paint setup as the one-argument constructor, used when the view is inflated from
     * XML.
     */
    public ZmOldWatermarkView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        sTextPaint = new TextPaint();
        Typeface sTextTypeface = new TextView(MeetingManager.appContext).getTypeface();
        sTextPaint.setTypeface(sTextTypeface);
        sTextPaint.setTextSize(FONT_SIZE_PX);
        sTextPaint.setColor(TEXT_COLOR);
        sTextPaint.setAntiAlias(true);
        sTextPaint.setStyle(Paint.Style.FILL);

        init();
    }

    public ZmOldWatermarkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        sTextPaint = new TextPaint();
        Typeface sTextTypeface = new TextView(MeetingManager.appContext).getTypeface();
        sTextPaint.setTypeface(sTextTypeface);
        sTextPaint.setTextSize(FONT_SIZE_PX);
        sTextPaint.setColor(TEXT_COLOR);
        sTextPaint.setAntiAlias(true);
        sTextPaint.setStyle(Paint.Style.FILL);

        init();
    }

    public ZmOldWatermarkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        sTextPaint = new TextPaint();
        Typeface sTextTypeface = new TextView(MeetingManager.appContext).getTypeface();
        sTextPaint.setTypeface(sTextTypeface);
        sTextPaint.setTextSize(FONT_SIZE_PX);
        sTextPaint.setColor(TEXT_COLOR);
        sTextPaint.setAntiAlias(true);
        sTextPaint.setStyle(Paint.Style.FILL);

        init();
    }

    private void init() {
        // Read only once, at construction.
        mWatermarkBitmapForSDK = ConfFlowManager.getInstance().getSdkWatermarkBitmap();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The save and restore around the base drawing keep any canvas changes it makes away from
        // the bitmap draw below.
        canvas.save();
        super.onDraw(canvas);
        canvas.restore();

        // Both the bitmap and the render area are needed, because the x position depends on the
        // area width.
        if (mWatermarkBitmapForSDK != null && area != null) {
            sTextPaint.setColor(TEXT_COLOR);
            // Full alpha after setting the color means the bitmap is drawn fully opaque, whatever
            // alpha TEXT_COLOR has.
            sTextPaint.setAlpha(255);
            // The bitmap is inset 32 px from the right and top. Example: area width 1080 and
            // bitmap width 200 give x = 1080 - 200 - 32 = 848 and y = 32.
            canvas.drawBitmap(mWatermarkBitmapForSDK, area.getWidth() - mWatermarkBitmapForSDK.getWidth() - 32, 32, sTextPaint);
        }
    }

}
