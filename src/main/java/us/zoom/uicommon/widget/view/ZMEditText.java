package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The SDK's text box. */
public class ZMEditText extends AppCompatEditText {
    public ZMEditText(Context context) {
        super(context);
    }

    public ZMEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZMEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
