package us.zoom.zimmsg.emoji;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** Text view for chat text that may hold emoji. */
public class ZmIMEmojiTextView extends AppCompatTextView {
    public ZmIMEmojiTextView(Context context) {
        super(context);
    }

    public ZmIMEmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
