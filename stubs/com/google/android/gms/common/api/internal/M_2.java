// Stands in for the play-services sign-in connection task (obfuscated M_2): k receives the failed connection result.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

public class M_2 {
    public interface Callback {
        void d(ConnectionResult result);
    }

    public final Callback k;

    public M_2(Callback k) {
        this.k = k;
    }
}
