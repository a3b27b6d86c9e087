package com.belrozo.videobox.view.sip.videoeffects;

import androidx.fragment.app.Fragment;

import com.belrozo.videobox.sip.server.c_2;
import com.belrozo.videobox.view.ptvideo.ZmPtCameraView;

/**
 * Virtual background picker of phone video calls.
 */
public class PBXVirtualBackgroundFragment extends Fragment {

    /**
     * The posted task's body: the camera preview takes the chosen background and redraws.
     */
    public static void B5(c_2 item, ZmPtCameraView cameraView) {
        cameraView.virtualBackground = item;
        cameraView.invalidate();
    }
}
