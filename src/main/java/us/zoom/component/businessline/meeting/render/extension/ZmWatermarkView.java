/*
 * Draws a text watermark as a transparent overlay on a video region. Callers pass the text, cover
 * type, opacity, position flags, video rect and area to update, which stores them and invalidates
 * the view. onDraw then measures the text and takes one of two paths. It places one scaled copy
 * through canvasTransform (cover type 1, or text too long for the view's diagonal), or it tiles
 * rotated copies across the view (cover type 2). drawText renders each copy twice, as a dark
 * offset shadow and then light text, through a static paint that all instances share.
 */
package us.zoom.component.businessline.meeting.render.extension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import us.zoom.proguard.ExternalLinkUtils;
import us.zoom.proguard.Logger2;
import us.zoom.proguard.MeetingManager;
import us.zoom.proguard.StringUtils;
import us.zoom.proguard.WatermarkArea;

public class ZmWatermarkView extends View {
    private static final String TAG = "ZmWatermarkView";
    
    private static final int ROTATION_ANGLE = -30;
    /**
     * Converted once at class load with the app context, so later density or font-scale changes
     * are not picked up.
     */
    protected static final int FONT_SIZE_PX = ExternalLinkUtils.sp2px(MeetingManager.appContext, 20.0f);
    /**
     * Horizontal gap between tiles in the cover-type-2 grid; GAP_Y_PX is the vertical one.
     */
    private static final int GAP_X_PX = ExternalLinkUtils.dip2px(MeetingManager.appContext, 40.0f);
    private static final int GAP_Y_PX = ExternalLinkUtils.dip2px(MeetingManager.appContext, 50.0f);
    private static final float MIN_SCALE = 0.6f;
    protected static final int TEXT_COLOR = Color.parseColor("#FFFFFF");
    private static final int TEXT_COLOR_BLACK = Color.parseColor("#000000");
    /**
     * Static and replaced by every constructor, so all instances draw with the most recently built
     * paint; drawText also changes its color on each call.
     */
    private static TextPaint sTextPaint = new TextPaint();
    /**
     * Paint alpha in 0..255; the constructors default to 127, about half opacity.
     */
    private int mAlpha;
    /**
     * Region the watermark is laid out in, in the same coordinates as mRect; a width of zero or
     * less makes canvasTransform clamp to the view instead.
     */
    protected WatermarkArea area;
    private final float baseScale;

    private final int OFFSET;
    /**
     * Video rect; stays null until update supplies a non-empty rect or onDraw fills it from the
     * view bounds.
     */
    private Rect mRect;
    private String mWatermarkString;
    /**
     * 1 draws a single placed copy, 2 tiles the view; any other value draws only when the text is
     * too long.
     */
    private int mWaterMarkerCoverType;
    /**
     * Bit flags read by canvasTransform: 1 top, 2 bottom, 4 left edge, 8 right edge, 16 skips the
     * video-rect inset. They are tested in that order, so the lowest set bit among 1..8 wins, and
     * with none set the text is centered on the diagonal.
     */
    private long mWaterMarkerPosition;
    /**
     * Inset in pixels per side; canvasTransform applies it as the literal 32, or 64 for both
     * sides.
     */
    protected final int MARGIN_SPACE = 32;

    /**
     * Each constructor rebuilds the shared paint with a default TextView typeface, the base font
     * size and white fill, then resets to empty text, cover type 0, position 0 and half alpha.
     */
    public ZmWatermarkView(Context context) {
        super(context);
        this.baseScale = 1.0f;
        this.OFFSET = 3;
        sTextPaint = new TextPaint();
        sTextPaint.setTypeface(new TextView(MeetingManager.appContext).getTypeface());
        sTextPaint.setTextSize((float) FONT_SIZE_PX);
        sTextPaint.setColor(TEXT_COLOR);
        sTextPaint.setAntiAlias(true);
        sTextPaint.setStyle(Paint.Style.FILL);
        this.mWatermarkString = "";
        this.mWaterMarkerCoverType = 0;
        this.mWaterMarkerPosition = 0;
        this.mAlpha = 127;
        init();
    }

    public ZmWatermarkView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.baseScale = 1.0f;
        this.OFFSET = 3;
        sTextPaint = new TextPaint();
        sTextPaint.setTypeface(new TextView(MeetingManager.appContext).getTypeface());
        sTextPaint.setTextSize((float) FONT_SIZE_PX);
        sTextPaint.setColor(TEXT_COLOR);
        sTextPaint.setAntiAlias(true);
        sTextPaint.setStyle(Paint.Style.FILL);
        this.mWatermarkString = "";
        this.mWaterMarkerCoverType = 0;
        this.mWaterMarkerPosition = 0;
        this.mAlpha = 127;
        init();
    }

    public ZmWatermarkView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.baseScale = 1.0f;
        this.OFFSET = 3;
        sTextPaint = new TextPaint();
        sTextPaint.setTypeface(new TextView(MeetingManager.appContext).getTypeface());
        sTextPaint.setTextSize((float) FONT_SIZE_PX);
        sTextPaint.setColor(TEXT_COLOR);
        sTextPaint.setAntiAlias(true);
        sTextPaint.setStyle(Paint.Style.FILL);
        this.mWatermarkString = "";
        this.mWaterMarkerCoverType = 0;
        this.mWaterMarkerPosition = 0;
        this.mAlpha = 127;
        init();
    }

    public ZmWatermarkView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        this.baseScale = 1.0f;
        this.OFFSET = 3;
        sTextPaint = new TextPaint();
        sTextPaint.setTypeface(new TextView(MeetingManager.appContext).getTypeface());
        sTextPaint.setTextSize((float) FONT_SIZE_PX);
        sTextPaint.setColor(TEXT_COLOR);
        sTextPaint.setAntiAlias(true);
        sTextPaint.setStyle(Paint.Style.FILL);
        this.mWatermarkString = "";
        this.mWaterMarkerCoverType = 0;
        this.mWaterMarkerPosition = 0;
        this.mAlpha = 127;
        init();
    }

    /**
     * Moves, rotates and scales the canvas so that text drawn at the origin lands where the
     * position flags ask. Nothing is drawn here; onDraw draws right after.
     */
    private void canvasTransform(Canvas canvas, int width, int height, int textWidth, int textHeight, int diagonal, long position) {
        // Unless bit 0x10 is set, restrict drawing to the video rect inside the area, inset by the margin
        if ((position & 16) != 16) {
            int measuredWidth = getMeasuredWidth();
            int measuredHeight = getMeasuredHeight();
            // Returning leaves the canvas untouched, so onDraw still draws the text at the view's
            // top-left.
            if (this.mRect == null) {
                return;
            }
            WatermarkArea area = this.area;
            if (area == null) {
                return;
            }
            int left;
            int top;
            int right;
            int bottom;
            // With an area, coordinates become relative to its origin. Example: rect (100,50)
            // sized 800x450 and area (0,0) sized 1000x600 give left 132, top 82, right 868, bottom
            // 468, so the region is 736x386.
            if (area.width() <= 0) {
                left = Math.max(this.mRect.left, 0) + 32;
                top = Math.max(this.mRect.top, 0) + 32;
                right = Math.min(this.mRect.right, width) - 32;
                bottom = Math.min(this.mRect.bottom, height) - 32;
            } else {
                left = (Math.max(this.mRect.left, this.area.left()) - this.area.left()) + 32;
                top = (Math.max(this.mRect.top, this.area.top()) - this.area.top()) + 32;
                right = Math.min(this.mRect.width(), this.area.width()) + left - 64;
                bottom = Math.min(this.mRect.height(), this.area.height()) + top - 64;
            }
            Logger2.e(TAG, String.format("screen size: left=%d, top=%d, right=%d, bottom=%d, width=%d, height=%d", new Object[]{Integer.valueOf(getLeft()), Integer.valueOf(getTop()), Integer.valueOf(getRight()), Integer.valueOf(getBottom()), Integer.valueOf(measuredWidth), Integer.valueOf(measuredHeight)}));
            Logger2.e(TAG, String.format("area size: left=%d, top=%d, right=%d, bottom=%d, width=%d, height=%d", new Object[]{Integer.valueOf(this.area.left()), Integer.valueOf(this.area.top()), Integer.valueOf(this.area.right()), Integer.valueOf(this.area.bottom()), Integer.valueOf(measuredWidth), Integer.valueOf(measuredHeight)}));
            Logger2.e(TAG, String.format("canvas size: left=%d, top=%d, right=%d, bottom=%d", new Object[]{0, 0, Integer.valueOf(canvas.getWidth()), Integer.valueOf(canvas.getHeight())}));
            Logger2.e(TAG, String.format("video size: left=%d, top=%d, right=%d, bottom=%d, width=%d, height=%d", new Object[]{Integer.valueOf(this.mRect.left), Integer.valueOf(this.mRect.top), Integer.valueOf(this.mRect.right), Integer.valueOf(this.mRect.bottom), Integer.valueOf(this.mRect.width()), Integer.valueOf(this.mRect.height())}));
            Logger2.e(TAG, String.format("wartmark size: left=%d, top=%d, right=%d, bottom=%d", new Object[]{Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right), Integer.valueOf(bottom)}));
            canvas.translate((float) left, (float) top);
            width = right - left;
            height = bottom - top;
        }
        // If the inset collapses the region (for example a video under 64 px wide), no transform
        // is applied.
        if (width > 0 && height > 0) {
            float pivotX = 0.0f;
            float pivotY;
            float scale;
            // Scale fits the text width to the region. At 0.6 or more, the text is centered and
            // pivoted at its middle so scaling keeps it centered; below that it stays
            // left-aligned. Example: width 736, textWidth 400 gives scale 1.84, a shift of 168 and
            // pivot 200.
            if ((position & 1) == 1) {
                scale = (((float) width) * 1.0f) / ((float) textWidth) * 1.0f;
                if (isNotMinScale(scale)) {
                    canvas.translate(((float) (width - textWidth)) / 2.0f, 0.0f);
                    pivotX = ((float) textWidth) / 2.0f;
                }
                pivotY = 0.0f;
            } else if ((position & 2) == 2) {
                scale = (((float) width) * 1.0f) / ((float) textWidth) * 1.0f;
                if (isNotMinScale(scale)) {
                    canvas.translate(((float) (width - textWidth)) / 2.0f, (float) (height - textHeight));
                    pivotX = ((float) textWidth) / 2.0f;
                } else {
                    canvas.translate(0.0f, (float) (height - textHeight));
                }
                pivotY = (float) textHeight;
            } else if ((position & 4) == 4) {
                scale = (((float) height) * 1.0f) / ((float) textWidth) * 1.0f;
                pivotY = (float) textHeight;
                canvas.rotate(90.0f, 0.0f, pivotY);
                if (isNotMinScale(scale)) {
                    canvas.translate((((float) (height - textWidth)) / 2.0f) + (-textHeight), 0.0f);
                    pivotX = ((float) textWidth) / 2.0f;
                } else {
                    canvas.translate((float) (-textHeight), 0.0f);
                }
            } else if ((position & 8) == 8) {
                // Mirror of the left-edge case: rotates -90 degrees about the right edge, with the
                // offset accounting for height minus width.
                scale = (((float) height) * 1.0f) / ((float) textWidth) * 1.0f;
                pivotY = (float) textHeight;
                canvas.rotate(-90.0f, (float) width, pivotY);
                if (isNotMinScale(scale)) {
                    canvas.translate((((float) (height - textWidth)) / 2.0f) + (textHeight - (height - width)), 0.0f);
                    pivotX = ((float) textWidth) / 2.0f;
                } else {
                    canvas.translate((float) (textHeight - (height - width)), 0.0f);
                }
            } else {
                // Centered and rotated along the diagonal
                canvas.translate(((float) (width - textWidth)) / 2.0f, ((float) (height - textHeight)) / 2.0f);
                pivotX = ((float) textWidth) / 2.0f;
                pivotY = ((float) textHeight) / 2.0f;
                // The rotation matches the diagonal's slope. Example: 736x386 gives atan(0.524),
                // about 27.7 degrees, applied as -27.7.
                canvas.rotate(0.0f - (float) Math.toDegrees(Math.atan((((float) height) * 1.0f) / ((float) width))), pivotX, pivotY);
                // Text is scaled to 90% of the diagonal length.
                scale = (((float) diagonal) * 0.9f) / ((float) textWidth);
            }
            Logger2.e(TAG, "scaleB:" + scale);
            // Scale never goes below 0.6, so text longer than the region overflows instead of
            // shrinking further.
            if (scale < 0.6f) {
                scale = 0.6f;
            }
            canvas.scale(scale, scale, pivotX, pivotY);
        }
    }

    /**
     * The shadow is drawn in black 3 px up and left, then the text in white. Alpha is set after
     * each setColor because setColor also replaces the paint's alpha.
     */
    private void drawText(Canvas canvas, float x, float y) {
        sTextPaint.setColor(TEXT_COLOR_BLACK);
        sTextPaint.setAlpha(this.mAlpha);
        canvas.drawText(this.mWatermarkString, x - 3.0f, y - 3.0f, sTextPaint);
        sTextPaint.setColor(TEXT_COLOR);
        sTextPaint.setAlpha(this.mAlpha);
        canvas.drawText(this.mWatermarkString, x, y, sTextPaint);
    }

    private void init() {
        setBackgroundColor(0);
        // Layer type 2 is a hardware layer; with the transparent background, only the text shows
        // over the video.
        setLayerType(2, null);
    }

    private boolean isNotMinScale(float scale) {
        return scale >= 0.6f;
    }

    /**
     * Each frame starts from a cleared canvas, so earlier text does not linger.
     */
    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        if (!StringUtils.isEmptyOrNull(this.mWatermarkString)) {
            // Falls back to the view's own bounds in parent coordinates when update supplied no
            // usable rect or area.
            if (this.mRect == null) {
                this.mRect = new Rect(getLeft(), getTop(), getRight(), getBottom());
            }
            if (this.area == null) {
                this.area = new WatermarkArea(getLeft(), getTop(), getRight(), getBottom());
            }
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            if (width == 0 || height == 0) {
                Logger2.e(TAG, "width or height is 0 !");
                return;
            }
            // When the view is larger than its grandparent, the size is clamped to the
            // grandparent. The canvas is then shifted by the parent's negative offset, so text
            // stays in the visible part. Example: parent left -200 gives a shift of +200.
            if (this.mWaterMarkerCoverType == 1 && getParent() != null) {
                View parent = (View) getParent();
                if (parent == null) {
                    return;
                }
                View grandParent = (View) parent.getParent();
                if (grandParent == null) {
                    return;
                }
                if (width > grandParent.getWidth() || height > grandParent.getHeight()) {
                    width = Math.min(grandParent.getWidth(), width);
                    height = Math.min(grandParent.getHeight(), height);
                    canvas.translate((float) (-Math.min(parent.getLeft(), 0)), (float) (-Math.min(parent.getTop(), 0)));
                }
            }
            sTextPaint.setAlpha(this.mAlpha);
            Rect rect = new Rect();
            sTextPaint.getTextBounds(this.mWatermarkString, 0, this.mWatermarkString.length(), rect);
            int textWidth = rect.width();
            int textHeight = rect.height();
            // Example: an 800x600 view gives diagonal 1000; a text width of 950 is too long since
            // 950*1.1 = 1045.
            int diagonal = (int) Math.sqrt((double) ((height * height) + (width * width)));
            boolean tooLong = ((double) textWidth) * 1.1d > ((double) diagonal);
            int coverType = this.mWaterMarkerCoverType;
            if (coverType == 1 || tooLong) {
                // A view whose shorter side is under half the display's shorter side gets position
                // 16 and the centered diagonal layout. Example: display 1080x2340 sets a threshold
                // of 540, so a 400x300 view qualifies.
                long position = Math.min(width, height) < Math.min(ExternalLinkUtils.getDisplayWidth(getContext()), ExternalLinkUtils.getDisplayHeight(getContext())) / 2
                        ? 16L : this.mWaterMarkerPosition;
                canvasTransform(canvas, width, height, textWidth, textHeight, diagonal, position);
                // The baseline sits at three quarters of the bounds height, so the glyphs sit
                // mostly below the transformed origin.
                drawText(canvas, 0.0f, ((float) textHeight) * 0.75f);
            } else if (coverType == 2) {
                // Tile the text over the whole view, rotated and with every other row shifted
                canvas.translate(((float) (-(diagonal - width))) / 2.0f, ((float) (-(diagonal - height))) / 2.0f);
                canvas.rotate(-30.0f, ((float) width) / 2.0f, ((float) height) / 2.0f);
                // Columns step by text width plus the horizontal gap; even rows are offset by half
                // a text width, and row starts at 1, so the first row is unshifted.
                for (int x = 0; x <= diagonal; x += GAP_X_PX + textWidth) {
                    int row = 0;
                    for (int y = 0; y <= diagonal + textHeight; y += GAP_Y_PX + textHeight) {
                        row++;
                        drawText(canvas, row % 2 == 0 ? (((float) textWidth) / 2.0f) + ((float) x) : (float) x, (float) (y + textHeight));
                    }
                }
            }
        }
    }

    public void update(String watermarkString, int coverType, int opacityPercent, long position, Rect rect, WatermarkArea watermarkArea) {
        this.mWatermarkString = watermarkString;
        this.mWaterMarkerCoverType = coverType;
        this.mWaterMarkerPosition = position;
        // Maps a percentage to paint alpha; 50 gives 127 and 100 gives 255.
        this.mAlpha = (int) (((float) opacityPercent) * 2.55f);
        // A null or non-empty rect is kept; an empty rect becomes null. In both null cases onDraw
        // later substitutes the view bounds.
        if (rect == null || (rect.width() > 0 && rect.height() > 0)) {
            this.mRect = rect;
        } else {
            this.mRect = null;
        }
        this.area = watermarkArea;
        invalidate();
    }
}
