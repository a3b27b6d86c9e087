package us.zoom.sdk;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A video view that shows shared content; its manager maps view points onto the content.
 */
public class MobileRTCShareView extends MobileRTCVideoView {
    public MobileRTCShareView(Context context) {
        super(context);
    }

    public MobileRTCShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
