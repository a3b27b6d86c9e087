package us.zoom.proguard;

import us.zoom.sdk.ZoomUIService;

/** The SDK's built-in screens. */
public class UiServiceImpl implements ZoomUIService {
}
