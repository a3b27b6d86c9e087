package us.zoom.proguard;

import us.zoom.module.api.bridge.aic.IAicUIContext;

/** Base of the screens registered with the chat AIC service as its UI context. */
public abstract class NativeListenerUIBase implements IAicUIContext {
}
