// Reaches RequestManager's package-private lifecycle (obfuscated field D of glide.j).
package com.bumptech.glide;

import com.bumptech.glide.manager.Lifecycle;

public final class RequestManagerAccess {
    private RequestManagerAccess() {
    }

    public static Lifecycle D(RequestManager manager) {
        return manager.lifecycle;
    }
}
