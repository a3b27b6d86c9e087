/*
 * Runnable that ZmZRDialogUtil.show posts to run after its delay and close the pairing progress
 * dialog for one detect state. Variant 0 takes the front-activity path and any other value takes
 * the activity path.
 */
package com.belrozo.videobox.ptapp.zr;

import us.zoom.module.api.zr.IZmZRService;

public final class DialogDismissTask implements Runnable {
	public final int variant;
	public final IZmZRService.ZRDetectState state;

	public DialogDismissTask(
			IZmZRService.ZRDetectState zrDetectState,
			int i) {
		this.variant = i;
		this.state = zrDetectState;
	}

	@Override
	public final void run() {
		int i = this.variant;
		IZmZRService.ZRDetectState zrDetectState = this.state;
		switch (i) {
			case 0:
				ZmZRDialogUtil.dismissAfterDelayFromFront(zrDetectState);
				return;
			default:
				ZmZRDialogUtil.dismissAfterDelayFromActivity(zrDetectState);
				return;
		}
	}
}
