package us.zoom.proguard;

import androidx.lifecycle.ViewModel;

/** Base of the SDK's view models. */
public abstract class BaseViewModel extends ViewModel {
}
