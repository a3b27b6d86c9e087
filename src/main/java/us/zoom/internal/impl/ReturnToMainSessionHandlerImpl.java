/*
 * Passes a single return-to-main-session request to BOController. After ignore() is called,
 * returnToMainSession returns false without calling the controller.
 */
package us.zoom.internal.impl;

import us.zoom.internal.BOController;
import us.zoom.sdk.ReturnToMainSessionHandler;

class ReturnToMainSessionHandlerImpl implements ReturnToMainSessionHandler {
	private boolean ignored = false;

	public ReturnToMainSessionHandlerImpl() {
	}

	@Override
	public void ignore() {
		ignored = true;
	}

	@Override
	public boolean returnToMainSession() {
		if (ignored) return false;
		return BOController.getInstance().returnToMainSession();
	}
}
