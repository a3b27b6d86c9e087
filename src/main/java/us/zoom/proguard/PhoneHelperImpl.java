package us.zoom.proguard;

import us.zoom.sdk.PhoneHelper;

/** Calls to and from phones for the meeting. */
public class PhoneHelperImpl implements PhoneHelper {
}
