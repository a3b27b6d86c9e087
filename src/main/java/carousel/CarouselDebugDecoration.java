package carousel;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselDebugDecoration extends RecyclerView.ItemDecoration {
    public final Paint linePaint = new Paint();
    public final List items = Collections.unmodifiableList(new ArrayList());

    public CarouselDebugDecoration() {
        this.linePaint.setStrokeWidth(5.0f);
        // ARGB 0xFFFF00FF; onDrawOver overrides both width and colour on every draw.
        this.linePaint.setColor(-65281);
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State s0_) {
        super.onDrawOver(canvas, recyclerView, s0_);
        Paint paint = this.linePaint;
        // The dimension resource replaces the 5-pixel width set in the constructor.
        paint.setStrokeWidth(recyclerView.getResources().getDimension(2131165728));
        for(Object item: this.items) {
            Keyline keyline = (Keyline)item;
            // Each item must be a non-null Keyline, or this throws.
            keyline.getClass();
            paint.setColor(ColorUtils.blendARGB(-65281, -16776961, 0.0f));
            // Assumes the RecyclerView uses a CarouselLayoutManager. When isHorizontal() is true, a line is
            // drawn at x = 0 from the horizontal helper's start padding to its end-after-padding; otherwise at y = 0
            // from the vertical helper's start-after-padding to end (the helper kind the layout manager uses for that orientation).
            if(((CarouselLayoutManager)recyclerView.getLayoutManager()).isHorizontal()) {
                float f = new CarouselOrientationHelper((CarouselLayoutManager)recyclerView.getLayoutManager(), 1).getStartPadding();
                float f1 = new CarouselOrientationHelper((CarouselLayoutManager)recyclerView.getLayoutManager(), 1).getEndAfterPadding();
                keyline.getClass();
                keyline.getClass();
                canvas.drawLine(0.0f, f, 0.0f, f1, paint);
            }
            else {
                float f3 = 0.0f;
                float f4 = new CarouselOrientationHelper((CarouselLayoutManager)recyclerView.getLayoutManager(), 0).getStartAfterPadding();
                float f5 = new CarouselOrientationHelper((CarouselLayoutManager)recyclerView.getLayoutManager(), 0).getEnd();
                keyline.getClass();
                keyline.getClass();
                canvas.drawLine(f4, f3, f5, f3, paint);
            }
        }
    }
}
