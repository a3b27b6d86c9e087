package us.zoom.sdk;

import android.content.Context;
import android.util.AttributeSet;
import us.zoom.internal.jni.helper.ZoomMeetingSDKShareHelper;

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

    private boolean sharingCamera;
    private boolean started;
    private boolean cameraStarted;
    private boolean annotating;
    private long annotatingUserId;

    /** The view shares the camera instead of its own content. */
    public void setSharingCamera(boolean sharingCamera) {
        this.sharingCamera = sharingCamera;
    }

    public boolean isSharingCamera() {
        return sharingCamera;
    }

    public void startShareCamera() {
        cameraStarted = true;
        started = true;
    }

    /**
     * Starts sending this view's content; with sendSize the view's size becomes the size of the
     * shared content.
     */
    public void start(boolean sendSize) {
        started = true;
        if (sendSize && getWidth() > 0 && getHeight() > 0) {
            ZoomMeetingSDKShareHelper.getInstance().setSendSize(getWidth(), getHeight());
        }
    }

    public void stop() {
        started = false;
        cameraStarted = false;
        annotating = false;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isCameraStarted() {
        return cameraStarted;
    }

    public void onAnnotateStartedUp(boolean startUp, long userId) {
        annotating = startUp;
        annotatingUserId = userId;
    }

    public void onAnnotateShutDown() {
        annotating = false;
        annotatingUserId = 0;
    }

    public boolean isAnnotating() {
        return annotating;
    }
}
