/*
 * Maps a CarouselLayoutManager's size and padding onto the AxisHelper getters for one of two
 * orientation values. Each getter switches on the stored orientation: 0 gives one set of answers,
 * and any other value takes the default branch. CarouselDebugDecoration builds one with 1 for a
 * horizontal carousel and 0 otherwise. It then reads start padding and end-after-padding, or
 * start-after-padding and end, as the endpoints of its line.
 */
package carousel;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

import orientation.AxisHelper;

public final class CarouselOrientationHelper extends AxisHelper {
    public final int orientation;
    public final CarouselLayoutManager layoutManager;

    public CarouselOrientationHelper(CarouselLayoutManager carouselLayoutManager, int i) {
        // The superclass receives 0 when i is 1 and 1 for every other i, so its orientation
        // argument is the inverse of the stored one.
        super(i == 1 ? 0 : 1, 1);
        this.orientation = i;
        this.layoutManager = carouselLayoutManager;
    }

    @Override
    public final int getEndAfterPadding() {
        int orientation = this.orientation;
        CarouselLayoutManager carouselLayoutManager = this.layoutManager;
        switch (orientation) {
            case 0:
                return carouselLayoutManager.getHeight();
            default:
                // For a non-zero orientation this is height minus bottom padding; for example,
                // height 800 and padding 16 give 784.
                return carouselLayoutManager.getHeight() - carouselLayoutManager.getPaddingBottom();
        }
    }

    @Override
    public final int getStartAfterPadding() {
        int orientation = this.orientation;
        CarouselLayoutManager carouselLayoutManager = this.layoutManager;
        switch (orientation) {
            case 0:
                return carouselLayoutManager.getPaddingLeft();
            default:
                return 0;
        }
    }

    @Override
    public final int getEnd() {
        int orientation = this.orientation;
        CarouselLayoutManager carouselLayoutManager = this.layoutManager;
        switch (orientation) {
            case 0:
                // Orientation 0 subtracts the right padding from the width; every other value
                // returns the full width.
                return carouselLayoutManager.getWidth() - carouselLayoutManager.getPaddingRight();
            default:
                return carouselLayoutManager.getWidth();
        }
    }

    @Override
    public final int getTotalSpace() {
        int orientation = this.orientation;
        CarouselLayoutManager carouselLayoutManager = this.layoutManager;
        switch (orientation) {
            case 0:
                return 0;
            default:
                // Width only when the layout is horizontal and right-to-left; orientation 0 is always 0.
                return carouselLayoutManager.isHorizontal() && carouselLayoutManager.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? carouselLayoutManager.getWidth() : 0;
        }
    }

    @Override
    public final int getStartPadding() {
        int orientation = this.orientation;
        CarouselLayoutManager carouselLayoutManager = this.layoutManager;
        switch (orientation) {
            case 0:
                return 0;
            default:
                return carouselLayoutManager.getPaddingTop();
        }
    }
}
