// Stands in for a play-services callback interface (a binder interface written into the request parcel).
package com.google.android.gms.common.internal;

import android.os.IInterface;

public interface t_2 extends IInterface {}
