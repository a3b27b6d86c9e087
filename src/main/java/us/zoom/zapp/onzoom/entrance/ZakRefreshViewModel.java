/*
 * Bridges auth refresh callbacks to observable data. A failed refresh publishes its error code,
 * and a successful one publishes the new ZAK. EntryLogic observes the error code to log it and the
 * new ZAK to load the page.
 */
package us.zoom.zapp.onzoom.entrance;

import androidx.lifecycle.ViewModel;

import us.zoom.proguard.AuthRefreshManager;
import us.zoom.proguard.ObservableData;

public class ZakRefreshViewModel extends ViewModel
    implements AuthRefreshManager.RefreshListener {

    private final ObservableData<Integer> failure = new ObservableData<>();

    private final ObservableData<String> refreshResult = new ObservableData<>();

    public ObservableData<Integer> getFailure() {
        return failure;
    }

    public ObservableData<String> getRefreshResult() {
        return refreshResult;
    }

    @Override
    public void onFailed(int errCode) {
        failure.setValue(errCode);
    }

    @Override
    public void onRefreshed(String zak) {
        refreshResult.setValue(zak);
    }
}
