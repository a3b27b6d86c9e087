/*
 * Tracks which user is the production-studio producer and whether PS mode is on, using conference
 * and user status events that reach the inner confUiListener, which the constructor registers.
 * Both handlers update psUserIds and psModeStarted on the thread that delivers the event. Each
 * change is reported to ProductionStudioCtrlListener objects by posting to the main thread, and an
 * old producer is always reported as stopped before the new one is reported as started. The
 * producer id and the support flag are read straight from the native helper rather than from this
 * local state.
 */
package us.zoom.internal.impl;

import java.util.ArrayList;
import java.util.List;

import us.zoom.internal.event.SDKConfUIEventHandler;
import us.zoom.internal.jni.helper.ZoomMeetingSDKMeetingHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKProductionStudioHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKVideoHelper;
import us.zoom.proguard.ListenerCallback;
import us.zoom.proguard.ListenerRegistry;
import us.zoom.proguard.ConfAppMode;
import us.zoom.proguard.Logger2;
import us.zoom.proguard.MainThreadHandler;
import us.zoom.sdk.InMeetingProductionStudioController;
import us.zoom.sdk.ProductionStudioCtrlListener;

public class ProductionStudioControllerImpl implements InMeetingProductionStudioController {
  private static final String TAG = "InMeetingProductionStudioControllerImpl";

  /**
   * Recorded producer id. Every add in the handlers follows the removal of any existing entry, so
   * the list holds zero or one id.
   */
  private List<Long> psUserIds = new ArrayList<>(2);
  // PS mode state is tracked locally from the conference and user status events
  private boolean psModeStarted;

  /**
   * notifyPsStatusChanged casts every entry to ProductionStudioCtrlListener, so only that type may
   * be registered here.
   */
  private ListenerRegistry listeners = new ListenerRegistry();

  @Override
  public void addListener(ProductionStudioCtrlListener listener) {
    listeners.add(listener);
  }

  @Override
  public long getPSUserID() {
    // Comes from the native helper and can differ from psUserIds until the matching status event
    // has been handled.
    return ZoomMeetingSDKProductionStudioHelper.getInstance().getPSUserId();
  }

  @Override
  public boolean isPSModeStarted() {
    return psModeStarted;
  }

  @Override
  public boolean isSupportPSMode() {
    return ZoomMeetingSDKProductionStudioHelper.getInstance().isSupportPSMode();
  }

  @Override
  public void removeListener(ProductionStudioCtrlListener l) {
    listeners.remove(l);
  }

  /**
   * Copies the helper's enabled flag into native enable or disable calls. It does nothing unless
   * ConfAppMode is enabled and a meeting is in progress.
   */
  private void updatePsMode() {
    if (!ConfAppMode.isEnabled()) {
      return;
    }
    if (!ZoomMeetingSDKMeetingHelper.getInstance().isInMeeting()) {
      return;
    }

    if (ZoomMeetingSDKProductionStudioHelper.getInstance().isPSModeEnabled()) {
      ZoomMeetingSDKProductionStudioHelper.getInstance().enablePSMode();
    } else {
      ZoomMeetingSDKProductionStudioHelper.getInstance().disablePSMode();
    }
  }

  /**
   * Clears the recorded producer and the flag without notifying listeners.
   */
  public void reset() {
    psUserIds.clear();
    psModeStarted = false;
  }

  private SDKConfUIEventHandler.ISDKConfUIListener confUiListener =
      new SDKConfUIEventHandler.SimpleSDKConfUIListener() {
        @Override
        public boolean onConfStatusChanged2(int event, long data) {
          // Both events re-sync PS mode, but only 255 goes on to compare producers.
          if (event == 255
              || event == 256) {
            updatePsMode();

            // 255: the current producer changed
            if (event != 255) {
              return true;
            }

            final long psUserId = ZoomMeetingSDKProductionStudioHelper.getInstance().getPSUserId();
            boolean isVideoOn = ZoomMeetingSDKVideoHelper.getInstance().isUserVideoOn(psUserId);
            Logger2.info(
                TAG,
                "CURRENT_PRODUCER_CHANGED psUSerId: "
                    + psUserId
                    + ", isVideoOn: "
                    + isVideoOn
                    + ", psUserIds: "
                    + psUserIds);

            // replace the recorded producer with the new one
            if (psUserIds.size() > 0 && psUserId != 0 && isVideoOn) {
              if (!psUserIds.contains(psUserId)) {
                final long oldUserId = psUserIds.remove(0);
                notifyPsStatusChanged(oldUserId, false);
                psUserIds.add(psUserId);
                psModeStarted = true;
                notifyPsStatusChanged(psUserId, true);
              }
            }
          }
          return true;
        }

        @Override
        public boolean onUserStatusChanged(int status, long userId, int data) {
          // Only status code 5 is handled; every other status is ignored.
          if (status == 5) {
            final long psUserId = ZoomMeetingSDKProductionStudioHelper.getInstance().getPSUserId();

            // Acts on a user who is already recorded or who matches the helper's producer id; an
            // id of 0 never matches.
            if (psUserIds.contains(userId) || (psUserId != 0 && userId == psUserId)) {
              // enter PS
              boolean isVideoOn = ZoomMeetingSDKVideoHelper.getInstance().isUserVideoOn(userId);
              if (isVideoOn) {
                if (!psUserIds.contains(userId)) {
                  if (psUserIds.size() >= 1) {
                    final long oldUserId = psUserIds.remove(0);
                    notifyPsStatusChanged(oldUserId, false);
                  }
                  psUserIds.add(userId);
                  psModeStarted = true;
                  notifyPsStatusChanged(userId, true);
                }
              } else {
                // leave PS
                if (psUserIds.contains(userId)) {
                  // The long argument is boxed to Long, so this removes by value, unlike remove(0)
                  // above, which removes by index.
                  psUserIds.remove(userId);
                  psModeStarted = false;
                  notifyPsStatusChanged(userId, false);
                }
              }
            }
          }

          return true;
        }
      };


  private void notifyPsStatusChanged(final long userId, final boolean isStart) {
    Logger2.info(TAG, "sinkPSStatusChanged userId: " + userId + ", isStarted: " + isStart);
    // Listeners are read when the posted runnable runs on the main thread, not when it is posted.
    MainThreadHandler.getInstance().post(new Runnable() {
      @Override
      public void run() {
        ListenerCallback[] l = listeners.getAll();
        if (l != null) {
          for (ListenerCallback v : l) {
            ((ProductionStudioCtrlListener) v).onPSUserStatusChanged(
                userId, isStart);
          }
        }
      }
    });
  }

  /**
   * Field initializers run before this body, so confUiListener is already assigned when it is
   * registered.
   */
  public ProductionStudioControllerImpl() {
    SDKConfUIEventHandler.getInstance().addListener(confUiListener);
  }
}
