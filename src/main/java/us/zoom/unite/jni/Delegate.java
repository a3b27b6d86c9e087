/*
 * Forwards download-path queries to a PathProvider set through setDelegate and returns empty
 * strings while none is set; init hands the id to native code, and uninit drops the delegate.
 */
package us.zoom.unite.jni;

import androidx.annotation.Keep;

import us.zoom.proguard.PathProvider;

@Keep
public class Delegate implements PathProvider {
    private final String id;

    private PathProvider delegate;


    public Delegate(String id) {
        this.id = id;
    }

    private native boolean nativeInitImpl(String id);

    @Override
    public String getDefaultDownloadPath() {
        return delegate == null ? "" : delegate.getDefaultDownloadPath();
    }

    @Override
    public String getTranslateFullPath(String name) {
        return delegate == null ? "" : delegate.getTranslateFullPath(name);
    }

    public void init() {
        // The boolean result of the native call is ignored.
        nativeInitImpl(id);
    }

    public void setDelegate(PathProvider pathProvider) {
        this.delegate = pathProvider;
    }

    public void uninit() {
        this.delegate = null;
    }
}
