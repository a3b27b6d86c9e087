// Stands in for the play-services API manager's per-client connection (obfuscated D_2): client f; g() marks it connected.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Api;

public class D_2 {
    public final Api.Client f;
    public boolean connected;

    public D_2(Api.Client f) {
        this.f = f;
    }

    public void g() {
        connected = f.isConnected();
    }
}
