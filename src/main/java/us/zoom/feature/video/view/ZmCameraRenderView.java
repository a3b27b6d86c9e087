package us.zoom.feature.video.view;

import android.content.Context;
import android.view.View;

/** Renders the local camera preview; keeps the id of the camera it shows. */
public class ZmCameraRenderView extends View {
    public String cameraId;

    public ZmCameraRenderView(Context context) {
        super(context);
    }

    /** The camera to show changed to cameraId: the view shows it and redraws. */
    public static void onCameraChanged(ZmCameraRenderView view, String cameraId) {
        if (cameraId == null || cameraId.equals(view.cameraId)) {
            return;
        }
        view.cameraId = cameraId;
        view.invalidate();
    }
}
