/*
 * Context-menu entry for a room whose action is ACTION_UNPAIR or ACTION_JOIN_MEETING_IN_PROGRESS.
 * The two-argument constructor enables the entry, and every item gets icon resource -1.
 */
package com.belrozo.videobox.ptapp.zr;

import us.zoom.proguard.BaseContextMenuItem;

public class ZRContextMenuItem extends BaseContextMenuItem {
	public static final int ACTION_UNPAIR = 0;
	public static final int ACTION_JOIN_MEETING_IN_PROGRESS = 1;

	public ZRContextMenuItem(String label, int action) {
		this(label, action, true);
	}

	public ZRContextMenuItem(String label, int action, boolean enable) {
		super(action, label, enable, getDefaultIconResForAction(action));
	}

	private static int getDefaultIconResForAction(int action) {
		return -1;
	}

	@Override
	public boolean isDisable() {
		return false;
	}
}
