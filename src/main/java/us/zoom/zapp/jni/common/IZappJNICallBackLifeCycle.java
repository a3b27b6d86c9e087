package us.zoom.zapp.jni.common;

import androidx.lifecycle.ViewModelProvider;

/** A native-callback bridge that forwards its sinks into the view models of the bound page. */
public interface IZappJNICallBackLifeCycle {
    /** Binds the provider of the page's view models; sinks reach them until unbind. */
    void bindViewModelProvider(ViewModelProvider vmp);

    /** Drops the bound provider; later sinks that need a view model are ignored. */
    void unbindViewModelProvider();
}
