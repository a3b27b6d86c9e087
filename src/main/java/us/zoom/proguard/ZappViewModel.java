package us.zoom.proguard;

import androidx.lifecycle.ViewModel;

/** The web app state shared by the fragments of one host. */
public class ZappViewModel extends ViewModel {
}
