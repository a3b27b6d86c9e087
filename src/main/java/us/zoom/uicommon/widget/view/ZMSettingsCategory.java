package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A vertical group of setting rows. */
public class ZMSettingsCategory extends LinearLayout {
    public ZMSettingsCategory(Context context) {
        this(context, null);
    }

    public ZMSettingsCategory(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
