/*
 * Exercises the messenger's callback listeners, the chat-app menu's share flow and the tablet
 * fragment-result hand-off under Robolectric, driving the real views and fragments and draining
 * the main looper between steps. A single messenger taken from the service holder is shared by
 * every test. Listeners registered on the callback singletons are removed in a finally block so
 * they cannot receive calls meant for other tests. The two list helpers find the first ListView in
 * a dialog or screen and click an entry by its text, idling afterwards so the click's effects have
 * happened before the next assertion.
 */
package com.rsdeveloper.johntv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.ptapp.ZMsgProtos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import us.zoom.proguard.ContextMenuDialog;
import us.zoom.zimmsg.chats.ZmChatAppContextMenuFragment;
import us.zoom.zimmsg.module.ZoomServiceHolder;
import us.zoom.zmsg.ptapp.callback.CustomEmojiSinkCallBack;
import us.zoom.zmsg.ptapp.callback.PrivateStickerUICallBack;
import us.zoom.zmsg.ptapp.jnibean.ZoomMessage;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

/** The messenger's callbacks created by its holder, and the chat-app menu's share through the chat module's services. */
@RunWith(RobolectricTestRunner.class)
public class MessengerCallbacksJobsTest {
    /**
     * Comes from the holder's singleton, so sessions and emojis added here persist across tests;
     * that is why the share test gives its sessions unique ids.
     */
    private final ZoomMessenger messenger = ZoomServiceHolder.getInstance().getZoomMessenger();

    /**
     * Runs every task queued on the main looper, so posted callbacks, dialog shows and fragment
     * transactions finish before the caller asserts on them.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first, pre-order search: the root itself wins, otherwise each child subtree is
     * searched in index order and the first hit is returned; null when the tree holds no ListView.
     */
    private static ListView firstList(View root) {
        if (root instanceof ListView) {
            return (ListView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                ListView found = firstList(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Matches items by String.valueOf, so a null item compares as "null"; only the first match is
     * clicked, with a null view and the position reused as the id. The list must be non-null, and
     * a missing entry fails the test with an AssertionError.
     */
    private static void tap(ListView list, String entry) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (entry.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no entry " + entry);
    }

    // Custom emoji: an emoji the account gains reaches the chat's emoji list and the sticker views
    // through the sink the holder registered; one the service deletes leaves them.
    @Test
    public void customEmojiReachesTheChatThroughTheSink() {
        // Both lists keep arrival order, which the List.of comparisons below depend on.
        List<String> chatEmojis = new ArrayList<>();
        List<String> stickerViews = new ArrayList<>();
        CustomEmojiSinkCallBack.ICustomEmojiSinkCallBack chat = new CustomEmojiSinkCallBack.ICustomEmojiSinkCallBack() {
            @Override public void onCustomEmojiUploaded(String sessionId, int result, ZMsgProtos.ZCustomEmojiInfo emoji) {
                // Only a zero result counts as an upload for the chat list, while the sticker
                // listener records every upload call whatever its result.
                if (result == 0) chatEmojis.add(emoji.getFileId());
            }
            @Override public void onCustomEmojiDeletedByService(ZMsgProtos.ZCustomEmojiInfo emoji) {
                chatEmojis.remove(emoji.getFileId());
            }
        };
        PrivateStickerUICallBack.IPrivateStickerUIListener stickers = new PrivateStickerUICallBack.IPrivateStickerUIListener() {
            @Override public void onCustomEmojiUploaded(String sessionId, int result, ZMsgProtos.ZCustomEmojiInfo emoji) {
                stickerViews.add(sessionId + ":" + emoji.getFileId());
            }
        };
        // Both listeners sit on process-wide singletons; the finally block detaches them even when
        // an assertion fails.
        CustomEmojiSinkCallBack.getInstance().addListener(chat);
        PrivateStickerUICallBack.getInstance().addListener(stickers);
        try {
            messenger.addCustomEmoji("team-emoji", "party-parrot");
            messenger.addCustomEmoji("team-emoji", "shipit");
            idle();
            assertEquals(List.of("party-parrot", "shipit"), chatEmojis);
            assertEquals(List.of("team-emoji:party-parrot", "team-emoji:shipit"), stickerViews);

            // Deleting the same emoji twice returns true and then false, and only the first
            // removal reaches the chat list, leaving just "shipit".
            assertTrue(messenger.deleteCustomEmojiByService("party-parrot"));
            assertFalse(messenger.deleteCustomEmojiByService("party-parrot"));
            idle();
            assertEquals(List.of("shipit"), chatEmojis);
        } finally {
            CustomEmojiSinkCallBack.getInstance().removeListener(chat);
            PrivateStickerUICallBack.getInstance().removeListener(stickers);
        }
    }

    // Chat-app menu, share: Share opens the chat picker; the chosen chat receives the app's message.
    @Test
    public void chatAppMenuShareSendsTheMessageToThePickedChat() {
        // The nanoTime suffix keeps these session ids distinct from any left in the shared
        // messenger by earlier tests.
        String team = "team-" + System.nanoTime();
        String bob = "bob-" + System.nanoTime();
        ZoomMessage card = messenger.receiveMessage(team, "Team", "Poll: lunch at noon?", null);
        messenger.receiveMessage(bob, "Bob " + bob, "Hi", null);
        SimpleActivity chat = Robolectric.buildActivity(SimpleActivity.class).setup().get();
        // An empty fragment serves as the menu's host; commitNow attaches it synchronously, so it
        // is added to the activity before openAndShowContextMenu uses it.
        Fragment host = new Fragment();
        chat.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host, "host").commitNow();

        ZmChatAppContextMenuFragment.openAndShowContextMenu(host, team, card.getMessageID(), 0, false, true, false);
        idle();
        // The menu dialog is registered in the activity's fragment manager under the
        // ContextMenuDialog class name.
        DialogFragment menu = (DialogFragment) chat.getSupportFragmentManager().findFragmentByTag(ContextMenuDialog.class.getName());
        assertNotNull("no menu shown", menu);
        tap(firstList(menu.getDialog().getWindow().getDecorView()), "Share");

        // Peeking leaves the started intent queued, so getNextStartedActivity below still returns
        // it to launch the picker, and the same intent identifies the request when the result is
        // delivered.
        Intent pickerIntent = shadowOf(chat).peekNextStartedActivityForResult().intent;
        SimpleActivity picker = Robolectric.buildActivity(SimpleActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        tap(firstList(picker.findViewById(android.R.id.content)), "Bob " + bob);
        assertTrue(picker.isFinishing());
        // Delivers the picker's result intent to the chat screen as RESULT_OK; idling lets the
        // send and the menu fragment's removal run before the checks.
        shadowOf(chat).receiveResult(pickerIntent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        idle();

        List<ZoomMessage> received = messenger.getSessionById(bob).getMessages();
        // The newest message in Bob's session must carry the card's body, and the menu fragment
        // must be gone after the share.
        assertEquals("Poll: lunch at noon?", received.get(received.size() - 1).getBody());
        assertNull(chat.getSupportFragmentManager().findFragmentByTag(ZmChatAppContextMenuFragment.class.getName()));
    }

    // A tablet screen's result reaches the screen that opened it, under the target id the opener passed.
    @Test
    public void tabletScreenResultReachesItsOpener() {
        SimpleActivity tablet = Robolectric.buildActivity(SimpleActivity.class).setup().get();
        androidx.fragment.app.FragmentManager fm = tablet.getSupportFragmentManager();
        us.zoom.uicommon.fragment.ZMFragment opener = new us.zoom.uicommon.fragment.ZMFragment();
        fm.beginTransaction().add(android.R.id.content, opener, "opener").commitNow();
        android.os.Bundle[] received = new android.os.Bundle[1];
        // The listener is keyed by the opener's target id and tied to the opener's lifecycle; a
        // one-element array lets the lambda store the bundle.
        fm.setFragmentResultListener(opener.getFragmentResultTargetId(), opener, (key, bundle) -> received[0] = bundle);

        android.os.Bundle args = new android.os.Bundle();
        // The opened screen learns where to send its result only through this argument, which
        // holds the opener's target id.
        args.putString("fragment_result_target_id", opener.getFragmentResultTargetId());
        us.zoom.uicommon.fragment.BaseFragment opened = new us.zoom.uicommon.fragment.BaseFragment();
        opened.setArguments(args);
        fm.beginTransaction().add(android.R.id.content, opened, "opened").commitNow();
        android.os.Bundle result = new android.os.Bundle();
        result.putInt("request_code", 1025);
        opened.setTabletFragmentResult(result);
        idle();
        assertNotNull("no result reached the opener", received[0]);
        assertEquals(1025, received[0].getInt("request_code"));
    }
}
