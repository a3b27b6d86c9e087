package us.zoom.proguard;

import com.belrozo.videobox.mainboard.IMainBoard;

import us.zoom.core.model.ZmMainboardType;

/** What the main board needs from the app. */
public interface IMainBoardDependentApi {
    /** 0 when the SDK is authorized. */
    int getSdkAuthResult();

    void notifyStabilityServiceCrash();

    IZmMainBoard createMainBoard(ZmMainboardType zmMainboardType, IMainBoard mainBoard);
}
