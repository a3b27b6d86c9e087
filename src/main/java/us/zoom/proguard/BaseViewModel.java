package us.zoom.proguard;

import androidx.lifecycle.ViewModel;

/** Base of the SDK's view models; each is findable through ViewModelRegistry while alive. */
public abstract class BaseViewModel extends ViewModel {
    protected BaseViewModel() {
        ViewModelRegistry.getInstance().register(this);
    }

    @Override
    protected void onCleared() {
        ViewModelRegistry.getInstance().unregister(this);
    }
}
