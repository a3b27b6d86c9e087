package us.zoom.proguard;

/**
 * The flow controller of the SDK's UI: whether the meeting UI is shown, the service type, and
 * how many times the meeting state was refreshed.
 */
public class ConfUiController extends ConfFlowController {
    private boolean confUiShown;
    private int serviceType;
    private int stateRefreshes;

    public void showConfUi() {
        confUiShown = true;
    }

    public void hideConfUi() {
        confUiShown = false;
    }

    public boolean isConfUiShown() {
        return confUiShown;
    }

    public void updateServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void refreshConfState() {
        stateRefreshes++;
    }
}
