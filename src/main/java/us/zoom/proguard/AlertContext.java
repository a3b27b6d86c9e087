package us.zoom.proguard;

import android.view.ViewGroup;

/** What the alerts above a threads list share: the container their views go in. */
public interface AlertContext {
    ViewGroup getContainer();
}
