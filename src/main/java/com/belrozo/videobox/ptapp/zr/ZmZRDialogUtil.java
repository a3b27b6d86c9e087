/*
 * Shows and hides the pairing progress dialog for a detect state. Both show overloads skip
 * Detecting_By_UltraSound and Normal, and do nothing if a ProgressDialogFragment already has the
 * state's toString as its tag. Otherwise they schedule a DialogDismissTask 10000 ms later, bound
 * to the given lifecycle owner. The dismiss overloads find the dialog by the tag getPairMethod
 * derives, so the state passed to dismiss must map to the tag show used.
 */
package com.belrozo.videobox.ptapp.zr;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import us.zoom.libtools.core.DelayedTaskRunner;
import us.zoom.module.api.zr.IZmZRService;
import us.zoom.proguard.ProgressDialogHelper;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.fragment.ProgressDialogFragment;
import us.zoom.videomeetings.R;

public class ZmZRDialogUtil {
	private static final long DELAY_TIME = 10000L;

	public static void dismiss(IZmZRService.ZRDetectState zrDetectState) {
		ZMActivity front = ZMActivity.getFrontActivity();
		if (front != null) {
			ProgressDialogHelper.dismiss(front.getSupportFragmentManager(), getPairMethod(zrDetectState));
		}
	}

	public static void show(LifecycleOwner lifecycleOwner, IZmZRService.ZRDetectState zrDetectState) {
		ZMActivity front = ZMActivity.getFrontActivity();
		String pairMethod = zrDetectState.toString();
		if (!(zrDetectState == IZmZRService.ZRDetectState.Detecting_By_UltraSound || zrDetectState == IZmZRService.ZRDetectState.Normal)) {
			// The front-activity overload also returns when there is no front activity or it is
			// not active.
			if (front == null || !front.isActive()) {
				return;
			}
			if (!(front.getSupportFragmentManager().findFragmentByTag(pairMethod) instanceof ProgressDialogFragment)) {
				ProgressDialogHelper.show(front.getSupportFragmentManager(), R.string.zm_zmc_pair_in_progress_833821, pairMethod, false);
				DelayedTaskRunner.runDelayed(lifecycleOwner, 10000L, new DialogDismissTask(zrDetectState, 0));
			}
		}
	}

	/**
	 * Maps Detected_By_SharingCodeOrJID and Detected_By_QRCode to their Detecting_ counterparts
	 * and every other state to Normal. For example, Detected_By_QRCode yields the toString of
	 * Detecting_By_QRCode.
	 */
	private static String getPairMethod(IZmZRService.ZRDetectState zrDetectState) {
		IZmZRService.ZRDetectState zRDetectState = IZmZRService.ZRDetectState.Normal;
		switch (zrDetectState) {
			case Detected_By_SharingCodeOrJID:
				zRDetectState = IZmZRService.ZRDetectState.Detecting_By_SharingCodeOrJID;
				break;
			case Detected_By_QRCode:
				zRDetectState = IZmZRService.ZRDetectState.Detecting_By_QRCode;
				break;
		}
		return zRDetectState.toString();
	}

	public static void dismiss(FragmentActivity fragmentActivity, IZmZRService.ZRDetectState zrDetectState) {
		ProgressDialogHelper.dismiss(fragmentActivity.getSupportFragmentManager(), getPairMethod(zrDetectState));
	}

	public static void show(LifecycleOwner lifecycleOwner, FragmentActivity fragmentActivity, IZmZRService.ZRDetectState zrDetectState) {
		String pairMethod = zrDetectState.toString();
		if (!(zrDetectState == IZmZRService.ZRDetectState.Detecting_By_UltraSound || zrDetectState == IZmZRService.ZRDetectState.Normal)) {
			if (fragmentActivity.getSupportFragmentManager().findFragmentByTag(pairMethod) instanceof ProgressDialogFragment) {
				return;
			}
			ProgressDialogHelper.show(fragmentActivity.getSupportFragmentManager(), R.string.zm_zmc_pair_in_progress_833821, pairMethod, false);
			// Variant 1 takes the activity path of DialogDismissTask, while the other overload's
			// variant 0 takes the front path.
			DelayedTaskRunner.runDelayed(lifecycleOwner, 10000L, new DialogDismissTask(zrDetectState, 1));
		}
	}

	/**
	 * Both delayed paths end in dismiss(state), which closes the dialog on whatever activity is in
	 * front when the task runs, or does nothing if there is none.
	 */
	public static void dismissAfterDelayFromActivity(IZmZRService.ZRDetectState zrDetectState) {
		dismissFromActivity(zrDetectState);
	}

	public static void dismissAfterDelayFromFront(IZmZRService.ZRDetectState zrDetectState) {
		dismissFromFront(zrDetectState);
	}

	private static void dismissFromFront(IZmZRService.ZRDetectState zrDetectState) {
		dismiss(zrDetectState);
	}

	private static void dismissFromActivity(IZmZRService.ZRDetectState zrDetectState) {
		dismiss(zrDetectState);
	}
}
