/*
 * Opens a contact picker from a fragment added without a container and reports the pick to a
 * ShareDocsFileCallback. share() swaps out any earlier instance under the class-name tag, and
 * onActivityCreated posts showSelectUI once. For request code 153, onActivityResult calls
 * onShareResult(1, {path}, null) when a non-empty selectedItem comes back and onShareResult(0,
 * null, null) otherwise, then removes the fragment. The isSharing flag is kept in the saved state
 * so a recreated fragment does not open the picker a second time.
 */
package us.zoom.zimmsg.chats;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import us.zoom.proguard.ForwardSelectHelper;
import us.zoom.proguard.FragmentResultTargetHelper;
import us.zoom.proguard.FragmentTransactionExecutor;
import us.zoom.proguard.FragmentTransactionScope;
import us.zoom.proguard.ShareDocsFileCallback;
import us.zoom.proguard.StringUtils;
import us.zoom.uicommon.fragment.ZMFragment;
import us.zoom.zimmsg.module.ZoomServiceHolder;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

public class ShareDocsFileFragment extends ZMFragment {

    private static final String PARAMS_SHARING = "params_sharing";

    private static final int REQUEST_CODE = 153;

    /**
     * Set once the picker has been requested and restored in onActivityCreated, so a recreated
     * fragment waits for the result instead of reopening the picker.
     */
    private boolean isSharing = false;

    /**
     * Set only by share() and never read from arguments, so an instance recreated by the system
     * has none, and close() and sendMessage() then do nothing.
     */
    private ShareDocsFileCallback mShareDocsFileCallback;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private void close() {
        if (this.mShareDocsFileCallback != null) {
            // Result code 0 with null payloads tells the caller that nothing was chosen.
            this.mShareDocsFileCallback.onShareResult(0, null, null);
        }
    }

    private void dismiss() {
        new FragmentTransactionExecutor(getParentFragmentManager()).execute(
                tx -> applyDismiss(tx));
    }

    private void applyDismiss(FragmentTransactionScope tx) {
        tx.setReorderingAllowed(true);
        tx.remove(this);
    }

    private void sendMessage(String path) {
        if (this.mShareDocsFileCallback != null) {
            this.mShareDocsFileCallback.onShareResult(1, new String[]{path}, null);
        }
    }

    /**
     * Removing the old instance and adding the new one in a single transaction keeps at most one
     * fragment under this tag. The file type and size go into the arguments, which showSelectUI
     * passes to the picker through getArguments().
     */
    public static void share(Fragment fragment, String fileType, int fileSize, ShareDocsFileCallback callback) {
        String fragmentTag = ShareDocsFileFragment.class.getName();
        FragmentManager fragmentManager = fragment.getParentFragmentManager();
        Fragment olderFragment = fragmentManager.findFragmentByTag(fragmentTag);
        new FragmentTransactionExecutor(fragmentManager).execute((tx) -> {
            tx.setReorderingAllowed(true);
            if (olderFragment != null) {
                tx.remove(olderFragment);
            }
            ShareDocsFileFragment cmDisclaimerDialogFragment = new ShareDocsFileFragment();
            cmDisclaimerDialogFragment.mShareDocsFileCallback = callback;
            Bundle bundle = new Bundle();
            bundle.putString("params_file_type", fileType);
            bundle.putInt("params_file_size", fileSize);
            cmDisclaimerDialogFragment.setArguments(bundle);
            tx.add(cmDisclaimerDialogFragment, fragmentTag);
        });
    }

    private void showSelectUI() {
        // The posted call can run after the fragment has been detached, so it stops when there is
        // no activity or the fragment is no longer added.
        if (getActivity() == null || !isAdded()) {
            return;
        }
        ZoomMessenger zoomMessenger = ZoomServiceHolder.getInstance().getZoomMessenger();
        // With no messenger there is no picker to show, so the caller is told nothing was shared
        // and the fragment removes itself.
        if (zoomMessenger == null) {
            close();
            dismiss();
            return;
        }
        // The literal 153 equals REQUEST_CODE, which onActivityResult matches to receive the
        // selection.
        ForwardSelectHelper.showSelectContacts(this, getArguments(), false, false, true, zoomMessenger.isForwardMessageEnabled(), 0, false, 153, false, false, null, null, null);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        if (bundle != null) {
            this.isSharing = bundle.getBoolean(PARAMS_SHARING, false);
        }
        if (!this.isSharing) {
            this.isSharing = true;
            // Posting to the main looper delays the picker until the current lifecycle callback
            // has returned.
            this.mHandler.post(
                    new Runnable() {
                        public void run() {
                            ShareDocsFileFragment.this.showSelectUI();
                        }
                    }
            );
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i == REQUEST_CODE) {
            // -1 is Activity.RESULT_OK; a cancel or a missing intent is reported to the caller as
            // no share.
            if (i2 != -1 || intent == null) {
                close();
                dismiss();
                return;
            }
            String path = intent.getStringExtra("selectedItem");
            boolean empty = StringUtils.isEmptyOrNull(path);
            if (!empty) {
                sendMessage(path);
            } else {
                close();
            }
            // Reached on both the non-empty and the empty path branches, so every result for this
            // request code ends with the fragment removed.
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FragmentResultTargetHelper.register(this, getFragmentResultTargetId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a showSelectUI post that has not run yet, so it cannot fire after destruction.
        this.mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putBoolean(PARAMS_SHARING, this.isSharing);
    }
}
