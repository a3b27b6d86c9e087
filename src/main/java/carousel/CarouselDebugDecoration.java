package carousel;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.S0;
import androidx.recyclerview.widget.x0_2;

import com.google.android.material.carousel.CarouselLayoutManager;

import graphics.Colors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselDebugDecoration extends x0_2 {
    public final Paint linePaint = new Paint();
    public final List items = Collections.unmodifiableList(new ArrayList());

    public CarouselDebugDecoration() {
        this.linePaint.setStrokeWidth(5.0f);
        // ARGB 0xFFFF00FF; onDrawOver overrides both width and colour on every draw.
        this.linePaint.setColor(-65281);
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView, S0 s0_) {
        super.onDrawOver(canvas, recyclerView, s0_);
        Paint paint = this.linePaint;
        // The dimension resource replaces the 5-pixel width set in the constructor.
        paint.setStrokeWidth(recyclerView.getResources().getDimension(2131165728));
        for(Object item: this.items) {
            Keyline keyline = (Keyline)item;
            // Each item must be a non-null Keyline, or this throws.
            keyline.getClass();
            paint.setColor(Colors.blend(0.0f, -65281, -16776961));
            // Assumes the RecyclerView uses a CarouselLayoutManager. When t() is true, a line is
            // drawn at x = 0 from f0's start padding to its end-after-padding; otherwise at y = 0
            // from start-after-padding to end.
            if(((CarouselLayoutManager)recyclerView.getLayoutManager()).t()) {
                float f = ((CarouselLayoutManager)recyclerView.getLayoutManager()).f0.getStartPadding();
                float f1 = ((CarouselLayoutManager)recyclerView.getLayoutManager()).f0.getEndAfterPadding();
                keyline.getClass();
                keyline.getClass();
                canvas.drawLine(0.0f, f, 0.0f, f1, paint);
            }
            else {
                float f3 = 0.0f;
                float f4 = ((CarouselLayoutManager)recyclerView.getLayoutManager()).f0.getStartAfterPadding();
                float f5 = ((CarouselLayoutManager)recyclerView.getLayoutManager()).f0.getEnd();
                keyline.getClass();
                keyline.getClass();
                canvas.drawLine(f4, f3, f5, f3, paint);
            }
        }
    }
}
