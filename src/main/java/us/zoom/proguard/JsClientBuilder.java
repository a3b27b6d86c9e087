/*
 * The setters return the builder for chaining. build may be called more than once, and each call
 * makes a separate client with the values set at that moment.
 */
package us.zoom.proguard;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import us.zoom.hybrid.safeweb.ZmJsClient;
import us.zoom.hybrid.safeweb.data.ZmJsRequest;

/**
 * Builds a JS client whose page calls go to a JsSinker. With a fragment set, calls that come
 * after the fragment is destroyed are not handled.
 */
public class JsClientBuilder {
    private JsSinker jsSinker;
    private Fragment fragment;
    private boolean userLogin;

    public static JsClientBuilder create() {
        return new JsClientBuilder();
    }

    public JsClientBuilder setJsSinker(JsSinker jsSinker) {
        this.jsSinker = jsSinker;
        return this;
    }

    public JsClientBuilder setFragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    public JsClientBuilder setUserLogin(boolean userLogin) {
        this.userLogin = userLogin;
        return this;
    }

    public ZmJsClient build() {
        ZmJsClient client = new ZmJsClient();
        client.setUserLogin(userLogin);
        // These are captured now, so later setter calls change only clients built afterwards.
        final JsSinker sinker = jsSinker;
        final Fragment owner = fragment;
        client.setJsRequestHandler(new JsRequestHandler() {
            @Override
            public Result handleJsRequest(ZmJsRequest request) {
                // Without a sinker, or once the fragment is DESTROYED, the call is reported
                // unhandled with no response; a builder without a fragment skips the lifecycle
                // check.
                if (sinker == null || (owner != null
                        && owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED)) {
                    return new Result(false, null);
                }
                // The sinker's JsCallResult is itself a Result that counts as handled exactly when
                // its code is nonzero.
                return sinker.sinkJs(request);
            }
        });
        return client;
    }
}
