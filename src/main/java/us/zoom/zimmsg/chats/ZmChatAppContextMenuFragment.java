/*
 * Shows a context menu for one chat-app message from a fragment added without a container, then
 * carries out the chosen action. openAndShowContextMenu replaces any earlier instance under the
 * class-name tag and stores the session id, message id, link index and three feature flags as
 * arguments. onActivityCreated copies them into fields and posts showContextMenu, which lists
 * share, copy link and reload entries for whichever flags are set. Share opens a contact picker
 * with request code 131, and onActivityResult forwards the message to the picked contacts; reload
 * posts a ChatAppReloadEvent; copy link copies the URL of one link-unfurling message. Only the
 * request-131 result path removes the fragment.
 */
package us.zoom.zimmsg.chats;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import us.zoom.libtools.utils.ZmMimeTypeUtils;
import us.zoom.module.api.chat.IIMChatService;
import us.zoom.module.api.contacts.IContactsService;
import us.zoom.proguard.BundleUtils;
import us.zoom.proguard.ChatAppContextMenuItem;
import us.zoom.proguard.ChatAppReloadEvent;
import us.zoom.proguard.ChatOption;
import us.zoom.proguard.ContextMenuDialog;
import us.zoom.proguard.ContextMenuListAdapter;
import us.zoom.proguard.ForwardMessageHelper;
import us.zoom.proguard.ForwardSelectHelper;
import us.zoom.proguard.FragmentResultTargetHelper;
import us.zoom.proguard.FragmentTransactionExecutor;
import us.zoom.proguard.FragmentTransactionScope;
import us.zoom.proguard.IMChatOption;
import us.zoom.proguard.IMNavContext;
import us.zoom.proguard.IMessengerHost;
import us.zoom.proguard.MessageItemData;
import us.zoom.proguard.AppEventBus;
import us.zoom.proguard.ModuleServiceLoader;
import us.zoom.proguard.NavContext;
import us.zoom.proguard.StringUtils;
import us.zoom.proguard.CollectionsUtil;
import us.zoom.uicommon.fragment.ZMFragment;
import us.zoom.videomeetings.R;
import us.zoom.zimmsg.module.ZoomServiceHolder;
import us.zoom.zmsg.ptapp.jnibean.ZoomChatSession;
import us.zoom.zmsg.ptapp.jnibean.ZoomMessage;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

public class ZmChatAppContextMenuFragment extends ZMFragment implements IMessengerHost {

    private static final String PARAMS_SESSION_ID = "params_sessionId";
    private static final String PARAMS_MESSAGE_ID = "params_messageId";
    private static final String PARAMS_NEED_RELOAD = "params_need_reload";
    private static final String PARAMS_NEED_COPYLINK = "params_need_copylink";
    private static final String PARAMS_NEED_FORWARD = "params_need_forward";
    private static final String PARAMS_TEMPLATE_INDEX = "params_template_index";
    private String mSessionId;
    private String mMessageId;
    private boolean isNeedReload;
    private boolean isNeedForwardMsg;
    private boolean isNeedCopyLink;

    /**
     * Index into the message's link-unfurling list that the copy-link action reads; it is filled
     * from PARAMS_TEMPLATE_INDEX.
     */
    private int templateIndex;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Resolves the URL one step at a time and stops silently at the first missing piece: the
     * session, the message, its link-unfurling list, the entry at linkIndex, and the message whose
     * id is that entry. For example, linkIndex 1 with a one-entry list ends at 1 >= 1. With
     * linkIndex 0 and a list holding id A, message A of the same session is looked up and its
     * getLinkUrl() is copied to the clipboard.
     */
    private void copyText(String sessionId, String messageId, int linkIndex) {
        if (StringUtils.isEmptyOrNull(sessionId)
                || StringUtils.isEmptyOrNull(messageId)) {
            return;
        }

        ZoomMessenger zoomMessenger = getMessengerInst().getZoomMessenger();
        if (zoomMessenger == null) {
            return;
        }

        ZoomChatSession sessionById = zoomMessenger.getSessionById(sessionId);
        if (sessionById == null) {
            return;
        }

        ZoomMessage zoomMessage = sessionById.getMessageById(messageId);
        if (zoomMessage == null) {
            return;
        }

        List<String> linkList = zoomMessage.getLinkUnfurlings();
        if (CollectionsUtil.isEmpty((Collection) linkList) || linkIndex >= linkList.size()) {
            return;
        }
        String link = linkList.get(linkIndex);
        if (StringUtils.isEmptyOrNull(link)) {
            return;
        }
        // Entries of the unfurling list are used as message ids within the same session.
        ZoomMessage linkMessage = sessionById.getMessageById(link);
        if (linkMessage == null) {
            return;
        }

        ZmMimeTypeUtils.copyText(getContext(), (CharSequence) linkMessage.getLinkUrl());
    }

    private void dismiss() {
        new FragmentTransactionExecutor(getParentFragmentManager()).execute(
                tx -> dismissWith(tx));
    }

    private void dismissWith(FragmentTransactionScope tx) {
        tx.setReorderingAllowed(true);
        tx.remove(this);
    }

    /**
     * Uses the same remove-then-add pattern in one transaction, so at most one menu fragment sits
     * under this tag in the caller's parent manager.
     */
    public static void openAndShowContextMenu(Fragment fragment, String sessionId, String messageId, int templateIndex, boolean isNeedReload, boolean isNeedForwardMsg, boolean isNeedCopyLink) {
        String fragmentTag = ZmChatAppContextMenuFragment.class.getName();
        FragmentManager fragmentManager = fragment.getParentFragmentManager();
        Fragment olderFragment = fragmentManager.findFragmentByTag(fragmentTag);

        new FragmentTransactionExecutor(fragmentManager).execute((tx) -> {
            tx.setReorderingAllowed(true);
            if (olderFragment != null) {
                tx.remove(olderFragment);
            }
            Fragment dlg = new ZmChatAppContextMenuFragment();
            Bundle bundle = BundleUtils.create(PARAMS_SESSION_ID, sessionId, PARAMS_MESSAGE_ID, messageId);
            bundle.putBoolean(PARAMS_NEED_RELOAD, isNeedReload);
            bundle.putBoolean(PARAMS_NEED_COPYLINK, isNeedCopyLink);
            bundle.putBoolean(PARAMS_NEED_FORWARD, isNeedForwardMsg);
            bundle.putInt(PARAMS_TEMPLATE_INDEX, templateIndex);
            dlg.setArguments(bundle);
            tx.add(dlg, fragmentTag);
        });
    }

    private void onMenuItemClicked(ContextMenuListAdapter adapter, View view, int i) {
        // The position comes from the dialog, so it indexes the same adapter the items were added
        // to; an action code not listed below is ignored.
        ChatAppContextMenuItem adpItem = (ChatAppContextMenuItem) adapter.getItem(i);
        if (adpItem != null) {
            // 18: share, 21: copy link, 621: reload
            switch (adpItem.getAction()) {
                case 18:
                    showSelectUI();
                    break;
                case 621:
                    AppEventBus.getInstance().post(new ChatAppReloadEvent());
                    break;
                case 21:
                    // Copies the link chosen by templateIndex, not by the clicked position.
                    copyText(mSessionId, mMessageId, templateIndex);
                    break;
            }
        }
    }

    @Override
    public MessageItemData getMessengerInst() {
        // Returns process-wide singletons; copyText and showSelectUI reach ZoomMessenger through
        // getMessengerInst.
        return ZoomServiceHolder.getInstance();
    }

    @Override
    public ChatOption getChatOption() {
        return IMChatOption.getInstance();
    }

    @Override
    public NavContext getNavContext() {
        return IMNavContext.getInstance();
    }

    private void showContextMenu() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        ContextMenuListAdapter<ChatAppContextMenuItem> adapter =
            new ContextMenuListAdapter<ChatAppContextMenuItem>(context) {
                @Override
                public String getChatAppShortCutPicture(Object p) {
                    return null;
                }
            };

        // Entries are added in the order share, copy link, reload; if all three flags are false,
        // the dialog is still built, with an empty list.
        ArrayList<ChatAppContextMenuItem> items = new ArrayList<>();
        if (isNeedForwardMsg) {
            items.add(new ChatAppContextMenuItem(context.getString(R.string.zm_btn_share), 18, true));
        }
        if (isNeedCopyLink) {
            items.add(new ChatAppContextMenuItem(context.getString(R.string.zm_mm_copy_link_68764), 21, true));
        }
        if (isNeedReload) {
            items.add(new ChatAppContextMenuItem(context.getString(R.string.zm_mm_lbl_reload_848090), 621, true));
        }

        adapter.addAll(items);

        // Shown through getFragmentManager(), the manager this fragment was added to; the dialog's
        // click listener routes back into onMenuItemClicked.
        ContextMenuDialog.builder(context).setAdapter(adapter, (view, position) -> onMenuItemClicked(adapter, view, position)).build()
                .show(getFragmentManager());
    }

    private void showSelectUI() {
        // Runs from a menu click, by which time the fragment may already be detached.
        if (getActivity() == null || !isAdded()) {
            return;
        }

        ZoomMessenger zoomMessenger = getMessengerInst().getZoomMessenger();
        // A missing messenger returns without removing the fragment.
        if (zoomMessenger == null) {
            return;
        }
        // Request code 131 matches the check in onActivityResult, and the session and message ids
        // identify what will be forwarded.
        ForwardSelectHelper.showSelectContacts(this, null, true, false, true, zoomMessenger.isForwardMessageEnabled(), 0, false, 131, false, false, mSessionId, mMessageId, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing ids become empty strings, which copyText and the forward step both treat as
            // nothing to act on.
            this.mSessionId = bundle.getString(PARAMS_SESSION_ID, "");
            this.mMessageId = bundle.getString(PARAMS_MESSAGE_ID, "");
            this.isNeedReload = bundle.getBoolean(PARAMS_NEED_RELOAD);
            this.isNeedCopyLink = bundle.getBoolean(PARAMS_NEED_COPYLINK);
            this.isNeedForwardMsg = bundle.getBoolean(PARAMS_NEED_FORWARD);
            this.templateIndex = bundle.getInt(PARAMS_TEMPLATE_INDEX);
            // Posting delays the dialog until this callback has returned; when there are no
            // arguments nothing is shown and the fields keep their defaults.
            mHandler.post(
                    new Runnable() {
                        public void run() {
                            showContextMenu();
                        }
                    }
            );
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. On OK each prerequisite is checked in turn, and any missing
        // one returns early without dismiss, leaving the fragment added; only a completed pass or
        // a non-OK result removes it.
        if (requestCode == 131) {
            if (resultCode == -1 && data != null) {
                Bundle extras = data.getExtras();
                if (extras == null) {
                    return;
                }
                IContactsService iZmContactService = (IContactsService) ModuleServiceLoader.getService(IContactsService.class);
                if (iZmContactService == null) {
                    return;
                }
                // The key under which the picked contacts are stored in the intent comes from the
                // contacts service rather than being fixed here.
                String selectImmItemsResultArg = iZmContactService.getSelectedItemsResultArg();
                ArrayList<String> stringArrayList = data.getStringArrayListExtra(selectImmItemsResultArg);
                if (CollectionsUtil.isEmpty(stringArrayList)) {
                    return;
                }

                IIMChatService iIMChatService = (IIMChatService) ModuleServiceLoader.getService(IIMChatService.class);
                if (iIMChatService == null) {
                    return;
                }

                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }

                // Optional note text from the picker, sent along with the forwarded message.
                String inputText = data.getStringExtra("note");
                if (!StringUtils.isEmptyOrNull(mSessionId) && !StringUtils.isEmptyOrNull(mMessageId)) {
                    // Forwards only this one message to every selected id; with an empty session
                    // or message id nothing is sent, but the fragment is still dismissed.
                    ForwardMessageHelper.forwardMessages(activity, this, mSessionId, Collections.singletonList(mMessageId), inputText, stringArrayList);
                }
                dismiss();
                return;
            }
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
        // Cancels a showContextMenu post that has not run yet.
        mHandler.removeCallbacksAndMessages(null);
    }
}
