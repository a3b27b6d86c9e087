package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** The common button. */
public class ZMButton extends AppCompatButton {
    public ZMButton(Context context) {
        super(context);
    }

    public ZMButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
