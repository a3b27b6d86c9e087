/*
 * Three LiveData fields, one per kind of message; each public method posts to exactly one of them.
 */
package us.zoom.proguard;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import us.zoom.zapp.protos.ZappProtos;

/** What the native sidecar bridge tells the sidecar page: actions, a confirm dialog to show, CTA status. */
public class SidecarViewModel extends ViewModel {
    private final MutableLiveData<SidecarEvent<String>> action = new MutableLiveData<>();
    private final MutableLiveData<ZappProtos.ZappSidecarConfirmInfo> confirmDialog = new MutableLiveData<>();
    private final MutableLiveData<SidecarEvent<ZappProtos.CTAStatusList>> ctaStatus = new MutableLiveData<>();

    /**
     * postValue lets the bridge call from any thread. The value reaches observers on the main
     * thread, and several posts made before it runs collapse to the last one.
     */
    public void postAction(SidecarEvent<String> event) {
        action.postValue(event);
    }

    public void showUserConfirmDialog(ZappProtos.ZappSidecarConfirmInfo info) {
        confirmDialog.postValue(info);
    }

    public void updateCTAStatus(SidecarEvent<ZappProtos.CTAStatusList> event) {
        ctaStatus.postValue(event);
    }
}
