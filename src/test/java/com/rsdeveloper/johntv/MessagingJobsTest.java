/*
 * Robolectric tests that drive the messaging screens and helpers through their public entry points
 * and check what a user or listener would see. Most tests build a SimpleActivity, open a screen in
 * it, and then run the main looper with idle or wait with await. They then read back views, result
 * intents, the clipboard or messenger state. The helpers at the top find views in a tree, lay out
 * lists so their rows exist, and read or tap context-menu entries; the later helpers build files
 * and send requests. The messenger, service holder, sub-chat manager and event bus are reached
 * through getInstance, so many tests use unique ids and remove their listeners or groups in
 * finally blocks or at the end.
 */
package com.rsdeveloper.johntv;

import static com.rsdeveloper.johntv.JobTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.SimpleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Button;

import java.io.File;
import java.io.RandomAccessFile;

import us.zoom.proguard.MessageAttachment;
import us.zoom.proguard.MessageRequest;
import us.zoom.proguard.SendResult;
import us.zoom.videomeetings.R;
import us.zoom.zmeetingmsg.emoji.ZmMeetChatEmojiPanelView;
import us.zoom.zmeetingmsg.emoji.ZmMeetEmojiPanelView;
import us.zoom.zmeetingmsg.fragment.MeetPhotoPickerFragment;
import us.zoom.zmsg.message.send.MessageSendChain;
import us.zoom.zmsg.photopicker.PhotoInfo;
import us.zoom.zmsg.photopicker.PhotoPickerFragment;
import us.zoom.zmsg.view.mm.ChatItemAction;
import org.robolectric.annotation.Config;

import us.zoom.hybrid.misc.SystemConfigMgr;
import us.zoom.hybrid.profile.WebProfileCompat;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.proguard.SystemConfigListener;
import us.zoom.telemetry.jni.TelemetryHelper;
import us.zoom.unite.jsapi.UniteJsApiRegister;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.subchat.SubChatMgr;
import us.zoom.zmeetingmsg.fragment.SubgroupAllListFragment;
import us.zoom.zmeetingmsg.view.SubgroupAllListView;
import us.zoom.aicplus.conf.ui.AicPlusMultiTaskFragment;
import us.zoom.proguard.MultiTaskCallback;
import us.zoom.uicommon.model.ZmMultitaskingContainerStateEnum;
import us.zoom.frontline.fragment.channelapp.ZmChannelAppFragment;
import us.zoom.proguard.ChannelAppInfo;
import us.zoom.proguard.AppEventBus;
import us.zoom.proguard.ChatAppReloadEvent;
import us.zoom.proguard.ContextMenuDialog;
import us.zoom.zimmsg.chats.MMBookmarkFragment;
import us.zoom.zimmsg.chats.ShareDocsFileFragment;
import us.zoom.zimmsg.chats.ZmChatAppContextMenuFragment;
import us.zoom.zimmsg.module.ZoomServiceHolder;
import us.zoom.zmsg.ptapp.jnibean.ZoomMessage;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;
import com.belrozo.videobox.ConfService;
import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.ZmPTApp;
import us.zoom.feature.videoeffects.ui.VideoEffectSetting;
import us.zoom.feature.videoeffects.ui.ZmVideoEffectsFeature;
import us.zoom.feature.videoeffects.ui.ZmVideoEffectsHomePageController;
import us.zoom.hybrid.ActivityResultLauncher;
import us.zoom.hybrid.SaverExternal;
import us.zoom.hybrid.SaverFactory;
import us.zoom.internal.jni.helper.ZoomMeetingSDKShareHelper;
import us.zoom.proguard.CallbackDataSource;
import us.zoom.proguard.DefaultMeetingStatusProvider;
import us.zoom.proguard.VeGlobalState;
import us.zoom.proguard.VeSource;
import us.zoom.proguard.VeTrackSource;
import us.zoom.proguard.VeUseCase;
import us.zoom.proguard.VeUtils;
import us.zoom.share.base.ShareComponent;
import us.zoom.zmsg.model.GroupAction;
import us.zoom.zmsg.ptapp.callback.ZoomMessengerGroupUI;
import us.zoom.zimmsg.contacts.select.PersonalContactsLoader;
import us.zoom.proguard.ContactsSelectConfig;
import us.zoom.zmsg.model.ZmBuddyMetaInfo;
import us.zoom.zmsg.view.threadsview.AlertType;
import us.zoom.zmsg.view.threadsview.ThreadsAlertViewGroup;
import us.zoom.zmsg.view.mm.thread.SessionModel;
import us.zoom.zmsg.view.mm.thread.ThreadsBodyPresenter;
import us.zoom.proguard.IMChatOption;
import us.zoom.proguard.MessengerContext;
import us.zoom.zmsg.ptapp.callback.ZoomMessengerExternalBuddyGroupUI;
import us.zoom.zmsg.ptapp.jnibean.ZoomGroup;

/** The messaging jobs: starred list, sharing to a chat, chat-app menu, send pipeline, pickers, web and companion features. */
@RunWith(RobolectricTestRunner.class)
public class MessagingJobsTest {
    /**
     * The application Robolectric sets up for the run; it supplies the cache dir, the content
     * resolver and the system services used below.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Messenger reached through the service holder's getInstance; the tests seed it with messages,
     * buddies, groups and sign-ins, and read sessions back from it.
     */
    private final ZoomMessenger messenger = ZoomServiceHolder.getInstance().getZoomMessenger();
    /**
     * JUnit builds a new instance for each test method, so nanoTime gives each test its own
     * session id, and messages one test receives into the messenger don't land in another test's
     * session.
     */
    private final String team = "team-" + System.nanoTime();
    /**
     * A second session id, used where a test needs a chat other than team, such as the chat picked
     * when sharing a docs file.
     */
    private final String ann = "ann-" + System.nanoTime();

    /**
     * Robolectric queues main-looper work instead of running it at once, so this runs every task
     * posted so far; tests call it after opening screens or tapping, so that posted transactions,
     * dialogs and callbacks have happened before they assert.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A chat screen with a plain fragment in it, the caller the chat code opens its screens from. */
    private Fragment hostFragment() {
        // setup drives the activity through create, start and resume, so its fragment manager can
        // take the commit below.
        SimpleActivity activity = Robolectric.buildActivity(SimpleActivity.class).setup().get();
        Fragment host = new Fragment();
        // commitNow attaches the fragment before returning, so requireActivity and
        // getParentFragmentManager work on it at once; a plain commit would wait for the looper.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host, "host").commitNow();
        return host;
    }

    /** The screen the activity started last, built from its intent. */
    private static SimpleActivity openNext(Activity from) {
        // getNextStartedActivity takes the intent off the shadow's queue, so a second call sees
        // the next start; it returns null when nothing was started, which the assert reports.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen opened", next);
        // Every screen these tests open is a SimpleActivity hosting a fragment, so the class check
        // catches a start of any other activity.
        assertEquals(SimpleActivity.class.getName(), next.getComponent().getClassName());
        // The new activity is built from the started intent, so the extras in it choose which
        // fragment the screen shows.
        return Robolectric.buildActivity(SimpleActivity.class, next).setup().get();
    }

    /**
     * Depth-first walk in tree order: the root is checked before its children, and children in
     * index order, so get(0) on the result is the first match from the top, such as the first
     * ListView of a dialog.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add((T) root);
        }
        // Recursion only enters ViewGroups; a leaf view that isn't of the type gives an empty
        // list.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    private static List<String> rowTexts(RecyclerView list) {
        // A RecyclerView makes row views only during layout, so the list is measured and laid out
        // at a fixed 1080 by 1920 first; rows below that height are never created and aren't
        // counted.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row must hold a TextView with id android.R.id.text1; texts are read in child
            // order, which follows adapter order on a fresh layout.
            texts.add(((TextView) list.getChildAt(i).findViewById(android.R.id.text1)).getText().toString());
        }
        return texts;
    }

    /** The entries of the context menu shown on the manager, as the user reads them. */
    private static ListView menu(FragmentManager fm) {
        // The menu dialog is looked up under the ContextMenuDialog class name used as its tag; a
        // fragment of another type under that tag fails the cast.
        DialogFragment dialog = (DialogFragment) fm.findFragmentByTag(ContextMenuDialog.class.getName());
        assertNotNull("no menu shown", dialog);
        // The dialog must already be showing, so callers idle first; the first ListView in the
        // window's decor view tree is taken as the menu.
        return views(dialog.getDialog().getWindow().getDecorView(), ListView.class).get(0);
    }

    private static List<String> entries(ListView menu) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            // An entry's text is String.valueOf of the adapter item, so it is the item's toString,
            // and a null item reads as the word null.
            texts.add(String.valueOf(menu.getAdapter().getItem(i)));
        }
        return texts;
    }

    private static void tap(ListView menu, String entry) {
        // indexOf gives the first entry with exactly that text, or -1, which the assert turns into
        // a failure naming the entry.
        int position = entries(menu).indexOf(entry);
        assertTrue("no entry " + entry, position >= 0);
        // performItemClick runs the list's item-click listener with no row view and the position
        // used as the id too; idle then runs whatever the click posted, such as dismissing the
        // dialog.
        menu.performItemClick(null, position, position);
        idle();
    }

    // The starred list shows the starred messages the messenger holds, oldest first.
    @Test
    public void starredListShowsStarredMessages() throws Exception {
        // Three messages arrive in order; only the first and the third are starred below, so
        // Lunch? must not show in the list.
        ZoomMessage ship = messenger.receiveMessage(team, "Team", "Ship it on Friday", null);
        messenger.receiveMessage(team, "Team", "Lunch?", null);
        ZoomMessage notes = messenger.receiveMessage(team, "Team", "Notes from the review", null);
        assertTrue(messenger.starMessage(team, ship.getMessageID(), true));
        assertTrue(messenger.starMessage(team, notes.getMessageID(), true));

        Fragment host = hostFragment();
        // open starts a new screen from the host rather than adding a fragment beside it, so
        // openNext builds that screen from the started intent.
        MMBookmarkFragment.open(host, team);
        SimpleActivity screen = openNext(host.requireActivity());
        idle();
        // The fragment is found in the new screen's manager under its class name as tag.
        MMBookmarkFragment starred = (MMBookmarkFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(MMBookmarkFragment.class.getName());
        assertEquals("Starred messages", starred.getBinding().title.getText().toString());
        // Rows load asynchronously, so the test waits until two rows are laid out before it checks
        // their text and order.
        await(() -> rowTexts(starred.getBinding().recyclerView).size() == 2);
        assertEquals(List.of("Ship it on Friday", "Notes from the review"), rowTexts(starred.getBinding().recyclerView));
        // With rows present, both the empty text and the loading view must be gone.
        assertEquals(View.GONE, starred.getBinding().emptyView.getVisibility());
        assertEquals(View.GONE, starred.getBinding().loadingView.getVisibility());
    }

    // Unstarring a row from its menu drops it; with no stars left the empty text shows.
    @Test
    public void unstarringFromTheMenuEmptiesTheList() throws Exception {
        ZoomMessage only = messenger.receiveMessage(team, "Team", "Remember the demo", null);
        messenger.starMessage(team, only.getMessageID(), true);
        Fragment host = hostFragment();
        MMBookmarkFragment.open(host, team);
        SimpleActivity screen = openNext(host.requireActivity());
        idle();
        MMBookmarkFragment starred = (MMBookmarkFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(MMBookmarkFragment.class.getName());
        RecyclerView list = starred.getBinding().recyclerView;
        // Waits for the single starred row to be laid out before clicking it.
        await(() -> rowTexts(list).size() == 1);

        // Clicking a row opens the message menu in the fragment's child manager, not in the
        // activity's, which is why menu reads from getChildFragmentManager.
        list.getChildAt(0).performClick();
        idle();
        tap(menu(starred.getChildFragmentManager()), "Unstar");
        await(() -> rowTexts(list).isEmpty());
        // The message object returned by receiveMessage shows the unstar, so the change reached
        // the message itself and not only the list.
        assertFalse(only.isStarred());
        assertEquals(View.VISIBLE, starred.getBinding().emptyView.getVisibility());
        assertEquals("No starred messages yet", starred.getBinding().emptyView.getText().toString());
    }

    // Sharing a docs file lets the user pick a chat and reports that chat.
    @Test
    public void shareDocsFileToAChat() throws Exception {
        messenger.receiveMessage(ann, "Ann", "Hi", null);
        Fragment host = hostFragment();
        // One-element arrays let the lambda below write results back, because captured locals must
        // be effectively final; -1 marks that no result came yet.
        String[][] shared = new String[1][];
        int[] result = {-1};
        // Shares a pdf of 2048 bytes; the callback gets a result code, the chosen paths and an
        // error, and the test keeps the first two.
        ShareDocsFileFragment.share(host, "pdf", 2048, (code, paths, error) -> {
            result[0] = code;
            shared[0] = paths;
        });
        idle();
        Activity chat = host.requireActivity();
        // peek leaves the intent in the queue so openNext can still take it; the intent kept here
        // is the one receiveResult must be handed to match the pending request.
        Intent pickerIntent = shadowOf(chat).peekNextStartedActivityForResult().intent;
        SimpleActivity picker = openNext(chat);
        ListView chats = views(picker.findViewById(android.R.id.content), ListView.class).get(0);
        // Ann's chat exists because of the message received above, so the picker lists it under
        // her name.
        tap(chats, "Ann");
        assertTrue(picker.isFinishing());

        // The picker's result intent is routed back to the chat activity by hand, because
        // Robolectric doesn't carry results between activities.
        shadowOf(chat).receiveResult(pickerIntent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        idle();
        // Code 1 comes with the picked session id as the first path; after reporting, the share
        // fragment must have removed itself from the host's manager.
        assertEquals(1, result[0]);
        assertEquals(ann, shared[0][0]);
        assertNull(host.getParentFragmentManager().findFragmentByTag(ShareDocsFileFragment.class.getName()));
    }

    // A cancelled pick reports result 0 and removes the share fragment.
    @Test
    public void cancelledShareReportsNothingShared() throws Exception {
        Fragment host = hostFragment();
        int[] result = {-1};
        ShareDocsFileFragment.share(host, "pdf", 10, (code, paths, error) -> result[0] = code);
        idle();
        Activity chat = host.requireActivity();
        Intent pickerIntent = shadowOf(chat).peekNextStartedActivityForResult().intent;
        // A cancel with no data intent is delivered without ever building the picker screen.
        shadowOf(chat).receiveResult(pickerIntent, Activity.RESULT_CANCELED, null);
        idle();
        // The callback reports 0 and the share fragment is still removed, so a cancel leaves
        // nothing attached to the host.
        assertEquals(0, result[0]);
        assertNull(host.getParentFragmentManager().findFragmentByTag(ShareDocsFileFragment.class.getName()));
    }

    /**
     * Counter the reload test registers on the event bus; reloads goes up by one on each onReload
     * call.
     */
    public static final class ReloadWatcher {
        int reloads;

        @B5.g_2
        public void onReload(ChatAppReloadEvent event) {
            reloads++;
        }
    }

    // The chat-app menu offers share, copy link and reload; copy link copies the link of the chosen preview.
    @Test
    public void chatAppMenuCopiesLinkAndReloads() throws Exception {
        ZoomMessage card = messenger.receiveMessage(team, "Team", "Sprint board", null);
        // Gives the message a link preview; Copy link on the menu opened below must copy this
        // preview's address.
        messenger.unfurlLink(card, "https://board.example/sprint/12");
        Fragment host = hostFragment();
        // With all three flags true the menu offers Share, Copy link and Reload, in that order.
        ZmChatAppContextMenuFragment.openAndShowContextMenu(host, team, card.getMessageID(), 0, true, true, true);
        idle();
        FragmentManager fm = host.getParentFragmentManager();
        // The menu is looked up in the host's parent manager, the manager the host fragment was
        // added to.
        ListView menu = menu(fm);
        assertEquals(List.of("Share", "Copy link", "Reload"), entries(menu));
        tap(menu, "Copy link");
        // Copy link must have put the preview's address on the system clipboard as the first item
        // of the primary clip.
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://board.example/sprint/12", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        ReloadWatcher watcher = new ReloadWatcher();
        // Registered only around the second menu, so the first menu's actions can't count as
        // reloads; the finally block unregisters it so the watcher doesn't receive events from
        // later tests.
        AppEventBus.getInstance().register(watcher);
        try {
            // With the last two flags false only Reload is left, and one tap on it must deliver
            // exactly one reload event.
            ZmChatAppContextMenuFragment.openAndShowContextMenu(host, team, card.getMessageID(), 0, true, false, false);
            idle();
            ListView second = menu(fm);
            assertEquals(List.of("Reload"), entries(second));
            tap(second, "Reload");
            assertEquals(1, watcher.reloads);
        } finally {
            AppEventBus.getInstance().unregister(watcher);
        }
    }

    private static File fileOf(File dir, String name, long size) throws Exception {
        // Makes a file of the given length without writing its contents: setLength sizes it, then
        // one byte is written at offset 0. That leaves the length unchanged for any size of 1 or
        // more, while a size of 0 gives a one-byte file.
        File file = new File(dir, name);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(size);
            out.write(1);
        }
        return file;
    }

    private static MessageRequest request(String session, SimpleActivity sender, File out, List<MessageAttachment> files,
                                          List<MessageAttachment> images, String text) {
        // The file and image lists are copied into new ArrayLists so the send chain can change
        // them; List.of lists throw on any add or remove. The id req-1 and the values after the
        // lists are the same for every request here.
        return new MessageRequest(session, sender, out.getAbsolutePath(), "req-1", 0, new ArrayList<>(files),
                new ArrayList<>(images), new ArrayList<>(), new ArrayList<>(), false, 0L, text);
    }

    private static List<String> names(List<String> paths) {
        List<String> names = new ArrayList<>();
        for (String path : paths) {
            // Only file names are compared, so the tests still match files that the chain sends
            // from another folder.
            names.add(new File(path).getName());
        }
        return names;
    }

    // A message goes to its session with its text, files and images; an image over 8 MiB goes out as a file.
    @Test
    public void sendPipelineSendsLargeImagesAsFiles() throws Exception {
        // The sender activity is carried in the request; setup brings it to resumed.
        SimpleActivity sender = Robolectric.buildActivity(SimpleActivity.class).setup().get();
        File dir = new File(app.getCacheDir(), "send-in");
        dir.mkdirs();
        // 9 × 1024 × 1024 = 9,437,184 bytes, which is above 8 MiB (8,388,608), so this image must
        // go out as a file; small.png at 2048 bytes stays an image.
        File big = fileOf(dir, "big.png", 9L * 1024 * 1024);
        File small = fileOf(dir, "small.png", 2048);
        File doc = fileOf(dir, "notes.txt", 300);
        File out = new File(app.getCacheDir(), "send-out");
        MessageRequest request = request(team, sender, out,
                List.of(new MessageAttachment(doc.getPath(), 0, false, 0, 0, 0)),
                List.of(new MessageAttachment(big.getPath(), 0, false, 0, 0, 0),
                        new MessageAttachment(small.getPath(), 0, false, 0, 0, 0)), "the plan");

        // The test expects error code 2 from send; the session can appear later, hence the wait
        // before reading it.
        assertEquals(2, MessageSendChain.send(request).getErrorCode());
        await(() -> messenger.getSessionById(team) != null);
        List<ZoomMessage> sent = messenger.getSessionById(team).getMessages();
        assertEquals(1, sent.size());
        assertEquals("the plan", sent.get(0).getBody());
        // The file list is the declared file first and then the too-big image moved over; the
        // image list keeps only small.png.
        assertEquals(List.of("notes.txt", "big.png"), names(sent.get(0).getFiles()));
        assertEquals(List.of("small.png"), names(sent.get(0).getImages()));
        // The remaining image is sent from a copy in the request's output folder, not from
        // send-in.
        assertEquals(out.getAbsolutePath(), new File(sent.get(0).getImages().get(0)).getParent());
    }

    // Two images of the same name from different folders go out as two files, each with its own content.
    @Test
    public void sendPipelineKeepsSameNamedImagesApart() throws Exception {
        SimpleActivity sender = Robolectric.buildActivity(SimpleActivity.class).setup().get();
        // Two folders that each hold a photo.png; sizes of 1000 and 2000 bytes let the test tell
        // the sent copies apart.
        File camera = new File(app.getCacheDir(), "camera");
        File downloads = new File(app.getCacheDir(), "downloads");
        camera.mkdirs();
        downloads.mkdirs();
        File first = fileOf(camera, "photo.png", 1000);
        File second = fileOf(downloads, "photo.png", 2000);
        // Both images pass through the same output folder; if one copy overwrote the other, both
        // sent paths would report the same length.
        MessageSendChain.send(request(team, sender, new File(app.getCacheDir(), "send-out"), List.of(),
                List.of(new MessageAttachment(first.getPath(), 0, false, 0, 0, 0),
                        new MessageAttachment(second.getPath(), 0, false, 0, 0, 0)), "two photos"));
        await(() -> messenger.getSessionById(team) != null);
        List<String> images = messenger.getSessionById(team).getMessages().get(0).getImages();
        assertEquals(2, images.size());
        // The sizes come back in input order, so each sent image kept its own content.
        assertEquals(1000, new File(images.get(0)).length());
        assertEquals(2000, new File(images.get(1)).length());
    }

    // A request without a session fails before anything is moved or sent.
    @Test
    public void sendPipelineRefusesARequestWithoutSession() throws Exception {
        SimpleActivity sender = Robolectric.buildActivity(SimpleActivity.class).setup().get();
        // An image whose declared size, the second argument, is over 8 MiB would be moved to the
        // files if the chain got that far; the path doesn't exist, so nothing on disk is touched.
        MessageAttachment image = new MessageAttachment("/nowhere/big.png", 9L * 1024 * 1024, false, 0, 0, 0);
        MessageRequest request = request("", sender, app.getCacheDir(), List.of(), List.of(image), "");
        // An empty session id makes send return ERROR_FAILED.
        assertEquals(SendResult.ERROR_FAILED, MessageSendChain.send(request).getErrorCode());
        // The request's lists are unchanged: the refusal comes before the image could be moved to
        // the files.
        assertEquals(List.of(image), request.getImages());
        assertTrue(request.getFiles().isEmpty());
    }

    // A draft sends one attachment of one kind; a file goes out at once, two images are refused, and
    // the messenger refuses a draft with nothing in it.
    @Test
    public void draftSendsOneAttachmentOnly() throws Exception {
        SimpleActivity sender = Robolectric.buildActivity(SimpleActivity.class).setup().get();
        File dir = new File(app.getCacheDir(), "draft");
        dir.mkdirs();
        File doc = fileOf(dir, "plan.pdf", 500);
        // A 500-byte file attachment that declares its size as 500; sendDraft returns 0 and sends
        // it straight to Ann's session under its original path.
        MessageAttachment file = new MessageAttachment(doc.getPath(), 500, true, 0, 0, 0);
        assertEquals(0, MessageSendChain.sendDraft(request(ann, sender, dir, List.of(file), List.of(), "")).getErrorCode());
        assertEquals(List.of(doc.getPath()), messenger.getSessionById(ann).getMessages().get(0).getFiles());

        // The same attachment twice in the image list gives code 2 and sends nothing; an empty
        // draft gives ERROR_FAILED.
        assertEquals(2, MessageSendChain.sendDraft(request(ann, sender, dir, List.of(), List.of(file, file), "")).getErrorCode());
        assertEquals(SendResult.ERROR_FAILED,
                MessageSendChain.sendDraft(request(ann, sender, dir, List.of(), List.of(), "")).getErrorCode());
        // Only the first draft reached the session.
        assertEquals(1, messenger.getSessionById(ann).getMessages().size());
    }

    /** The device's media store: two photos in Camera, one in Downloads, one empty row. */
    public static final class MediaStoreRows extends ContentProvider {
        /**
         * The provider needs no setup; returning true marks it as created.
         */
        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Columns follow the caller's projection, so any projection order works; the
            // projection must not be null, and every name in it must be one of the seven below.
            MatrixCursor rows = new MatrixCursor(projection);
            // Rows are listed with date_modified descending (30, 20, 10, 5); the last row has a
            // _size of 0, and the picker test expects three items, so that row is left out.
            Object[][] data = {
                    {1, "/sdcard/DCIM/Camera/a.jpg", "cam", 30L, "image/jpeg", 0L, 1200},
                    {2, "/sdcard/Download/b.png", "dl", 20L, "image/png", 0L, 800},
                    {3, "/sdcard/DCIM/Camera/c.jpg", "cam", 10L, "image/jpeg", 0L, 900},
                    {4, "/sdcard/DCIM/Camera/empty.jpg", "cam", 5L, "image/jpeg", 0L, 0},
            };
            for (Object[] row : data) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // Maps a projection name to its index in each data row; a name outside the
                    // list gives -1, and the row lookup throws.
                    int column = List.of("_id", "_data", "bucket_id", "date_modified", "mime_type", "duration", "_size")
                            .indexOf(projection[i]);
                    values[i] = row[column];
                }
                rows.addRow(values);
            }
            return rows;
        }

        /**
         * Only query is used; the other operations answer nothing and change nothing.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    // The meeting photo picker loads the photos of the media store and returns the ones picked.
    @Test
    public void photoPickerLoadsMediaStoreAndReturnsPicks() throws Exception {
        // Registers the fake store under the media store authority, so the picker's queries on
        // MediaStore URIs reach it.
        Robolectric.setupContentProvider(MediaStoreRows.class, MediaStore.AUTHORITY);
        Intent intent = new Intent(app, SimpleActivity.class)
                .putExtra(SimpleActivity.EXTRA_FRAGMENT_CLASS, MeetPhotoPickerFragment.class.getName());
        SimpleActivity picker = Robolectric.buildActivity(SimpleActivity.class, intent).setup().get();
        RecyclerView grid = views(picker.findViewById(android.R.id.content), RecyclerView.class).get(0);
        // Waits for three of the four rows; the zero-size row is left out.
        await(() -> grid.getAdapter().getItemCount() == 3);
        Button send = views(picker.findViewById(android.R.id.content), Button.class).get(0);
        // Nothing is picked yet, so Send starts disabled.
        assertFalse(send.isEnabled());

        // Laid out at 900 by 1600 so the first two cells exist to be clicked.
        grid.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 900, 1600);
        grid.getChildAt(0).performClick();
        grid.getChildAt(1).performClick();
        // The button counts the picks: two taps give Send (2).
        assertEquals("Send (2)", send.getText().toString());
        send.performClick();
        assertTrue(picker.isFinishing());
        // The picks come back in the result intent as a PhotoInfo list in tap order: the Camera
        // photo a.jpg, then the Downloads photo b.png.
        ArrayList<PhotoInfo> picked = shadowOf(picker).getResultIntent()
                .getParcelableArrayListExtra(PhotoPickerFragment.EXTRA_SELECTED_PHOTOS);
        assertEquals("/sdcard/DCIM/Camera/a.jpg", picked.get(0).getPath());
        assertEquals("/sdcard/Download/b.png", picked.get(1).getPath());
    }

    // The meeting chat's emoji panel shows every emoji, reports a tap and hands custom-emoji adds on.
    @Test
    public void meetingEmojiPanelShowsEmojisAndCustomEmojiEntry() {
        SimpleActivity chat = Robolectric.buildActivity(SimpleActivity.class).setup().get();
        ZmMeetChatEmojiPanelView panel = new ZmMeetChatEmojiPanelView(chat);
        List<ChatItemAction> actions = new ArrayList<>();
        List<String> tapped = new ArrayList<>();
        // A one-element array so the source below reads the current value each time it is asked;
        // flipping it and calling refresh hides the custom-emoji panel.
        boolean[] customEnabled = {true};
        panel.setOnEmojiClickListener(tapped::add);
        // The source is asked whether custom emojis are on and for the listener that custom-emoji
        // actions go to; here those actions are collected in a list.
        panel.setEmojiSource(new ZmMeetEmojiPanelView.EmojiSource() {
            @Override public boolean isCustomEmojiEnabled() { return customEnabled[0]; }
            @Override public ZmMeetEmojiPanelView.ChatItemActionListener getActionListener() { return actions::add; }
        });
        RecyclerView grid = panel.findViewById(R.id.emojiRecyclerView);
        int total = 0;
        // Sums the emojis over all categories; the grid must show exactly that many items, so no
        // category is dropped or repeated.
        for (us.zoom.proguard.EmojiCategory category : panel.getEmojiCategories()) {
            total += category.getEmojis().size();
        }
        assertTrue(total > 0);
        assertEquals(total, grid.getAdapter().getItemCount());
        // Laid out so child 0, the first emoji cell, exists; a tap on it must reach the click
        // listener with that emoji's string.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 600);
        grid.getChildAt(0).performClick();
        assertEquals(List.of("\uD83D\uDE00"), tapped);

        assertEquals(View.VISIBLE, panel.findViewById(R.id.panelCustomEmoji).getVisibility());
        // With custom emojis on, the add button sends CustomEmojiAdd to the source's listener.
        panel.findViewById(R.id.btnCustomEmojiAdd).performClick();
        assertEquals(List.of(ChatItemAction.CustomEmojiAdd), actions);
        customEnabled[0] = false;
        // refresh reads isCustomEmojiEnabled again, which is now false, and the panel goes to
        // GONE.
        panel.refresh();
        assertEquals(View.GONE, panel.findViewById(R.id.panelCustomEmoji).getVisibility());
    }

    // The Unite web container's JS APIs by name: clipboard write then read, open a link; unknown names have none.
    @Test
    public void uniteJsApisAnswerByName() throws Exception {
        SimpleActivity page = Robolectric.buildActivity(SimpleActivity.class).setup().get();
        // APIs are looked up by name and run with the page and a JSON argument string, and each
        // answer is JSON too; the write puts room 42 on the clipboard and the read gets it back,
        // so the two share the system clipboard.
        String written = UniteJsApiRegister.getRegister("clipboard.write").getJsApi().execute(page, "{\"text\":\"room 42\"}");
        assertEquals(true, new org.json.JSONObject(written).getBoolean("result"));
        // The read takes no argument, so null is passed.
        String read = UniteJsApiRegister.getRegister("clipboard.read").getJsApi().execute(page, null);
        assertEquals("room 42", new org.json.JSONObject(read).getString("text"));

        String opened = UniteJsApiRegister.getRegister("common.openLinkInBrowser").getJsApi()
                .execute(page, "{\"url\":\"https://help.example/start\"}");
        assertEquals(true, new org.json.JSONObject(opened).getBoolean("result"));
        // A successful open starts an ACTION_VIEW intent with the given address as its data.
        Intent browser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://help.example/start", browser.getDataString());
        // An unregistered name gives null rather than an API.
        assertNull(UniteJsApiRegister.getRegister("webview.unknown"));
    }

    // Only http and https links are opened.
    @Test
    public void uniteOpenLinkRefusesOtherSchemes() throws Exception {
        SimpleActivity page = Robolectric.buildActivity(SimpleActivity.class).setup().get();
        // The same API reached through its constant; a file URI is answered with result false, and
        // no activity is started.
        String answer = UniteJsApiRegister.OPEN_LINK_IN_BROWSER.getJsApi().execute(page, "{\"url\":\"file:///sdcard/x\"}");
        assertEquals(false, new org.json.JSONObject(answer).getBoolean("result"));
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    // The 12/24-hour observer tells its listeners the system's new time format.
    @Test
    public void timeFormatObserverReportsChanges() {
        SystemConfigMgr mgr = new SystemConfigMgr();
        List<Integer> formats = new ArrayList<>();
        // The listener receives each new format as an int; it is removed at the end so the manager
        // doesn't keep it.
        SystemConfigListener listener = formats::add;
        mgr.addListener(listener);
        // Writing the 12/24 setting through the content resolver notifies the observer, and idle
        // delivers that notice before the next write, so the two reports arrive in order: 24, then
        // 12.
        android.provider.Settings.System.putString(app.getContentResolver(), android.provider.Settings.System.TIME_12_24, "24");
        idle();
        android.provider.Settings.System.putString(app.getContentResolver(), android.provider.Settings.System.TIME_12_24, "12");
        idle();
        assertEquals(List.of(SystemConfigMgr.TIME_FORMAT_24H, SystemConfigMgr.TIME_FORMAT_12H), formats);
        mgr.removeListener(listener);
    }

    // Web profiles fall back to the one default profile where the WebView has no multi-profile support.
    @Test
    public void webProfilesFallBackToTheDefaultProfile() {
        // Without multi-profile support, any name returns the same default profile, deleting
        // reports false, and only one profile name is listed.
        WebProfileCompat profiles = WebProfileCompat.WebProfileCompatHolder.getInstance();
        assertNotNull(profiles.getOrCreateProfile("work"));
        assertEquals(profiles.getOrCreateProfile("work"), profiles.getOrCreateProfile("home"));
        assertFalse(profiles.deleteProfile("work"));
        assertEquals(1, profiles.getAllProfileNames().size());
    }

    // An in-meeting interaction is recorded by the telemetry engine once telemetry is on.
    @Test
    @Config(shadows = ShadowTelemetryHelper.class)
    public void telemetryRecordsMeetingInteraction() {
        // The shadow's event list is static, so it is cleared first to drop events left by earlier
        // tests.
        ShadowTelemetryHelper.meetingEvents.clear();
        // The preference gates recording: while it is false, a reported event adds nothing.
        PreferenceUtil.saveBooleanValue("CONFIG_ANDROID_TELEMETRY", false);
        TelemetryHelper.getInstance().reportEvent(493);
        assertTrue("telemetry off records nothing", ShadowTelemetryHelper.meetingEvents.isEmpty());

        PreferenceUtil.saveBooleanValue("CONFIG_ANDROID_TELEMETRY", true);
        // With telemetry on, event 493 is recorded under the string the test expects, while event
        // 12 adds no entry, so the list holds one element.
        TelemetryHelper.getInstance().reportEvent(493);
        TelemetryHelper.getInstance().reportEvent(12);
        assertEquals(List.of("493@233/2/106/75"), ShadowTelemetryHelper.meetingEvents);
    }

    private static List<String> groupNames(SubgroupAllListView list) {
        ListView rows = list.getListView();
        // A ListView also makes child rows only on layout; each row must hold a TextView with id
        // txtGroupName.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.add(((TextView) rows.getChildAt(i).findViewById(R.id.txtGroupName)).getText().toString());
        }
        return names;
    }

    private SimpleActivity openSubgroups(String mainSession) {
        // The main session id goes to the fragment as an argument; SimpleActivity takes the
        // fragment class and its args from the intent extras.
        android.os.Bundle args = new android.os.Bundle();
        args.putString(SubgroupAllListFragment.ARG_MAIN_SESSIONID, mainSession);
        Intent intent = new Intent(app, SimpleActivity.class)
                .putExtra(SimpleActivity.EXTRA_FRAGMENT_CLASS, SubgroupAllListFragment.class.getName())
                .putExtra(SimpleActivity.EXTRA_FRAGMENT_ARGS, args);
        SimpleActivity screen = Robolectric.buildActivity(SimpleActivity.class, intent).setup().get();
        // Idle lets the list load before the caller reads it.
        idle();
        return screen;
    }

    // The in-meeting subgroup list shows the main chat and the meeting's groups; a tap returns the group.
    @Test
    public void subgroupListShowsGroupsAndReturnsThePick() {
        String design = "design-" + System.nanoTime();
        // Creates a group named Design, and a second group with -1 as its third field; the list
        // must show the first and leave out the second.
        SubChatMgr.getInstance().createGroup(new ConfAppProtos.CmmSubChatGroupInfo(design, "Design", 1, 0, null));
        SubChatMgr.getInstance().createGroup(new ConfAppProtos.CmmSubChatGroupInfo("gone-" + design, "Old room", -1, 0, null));
        SimpleActivity screen = openSubgroups("me-1");
        SubgroupAllListView list = screen.findViewById(R.id.groupsListView);
        List<String> names = groupNames(list);
        // The main chat must be row 0, ahead of the meeting's groups.
        assertEquals("Main chat", names.get(0));
        assertTrue(names.contains("Design"));
        assertFalse("hidden groups are left out", names.contains("Old room"));

        // Tapping the Design row finishes the screen with the group's id in EXTRA_CHOOSE_GROUP.
        list.getListView().getChildAt(names.indexOf("Design")).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(design, shadowOf(screen).getResultIntent().getStringExtra("EXTRA_CHOOSE_GROUP"));
        // The group is removed so it doesn't show in the lists of later tests.
        SubChatMgr.getInstance().removeGroup(design);
    }

    // Typing in the search box narrows the groups to those whose name matches; the main chat stays.
    @Test
    public void subgroupSearchFiltersByName() {
        // nanoTime makes the group names unique, so groups from other tests can't match the
        // search.
        String tag = String.valueOf(System.nanoTime());
        SubChatMgr.getInstance().createGroup(new ConfAppProtos.CmmSubChatGroupInfo("a" + tag, "Backend " + tag, 1, 0, null));
        SubChatMgr.getInstance().createGroup(new ConfAppProtos.CmmSubChatGroupInfo("b" + tag, "Frontend " + tag, 1, 0, null));
        SimpleActivity screen = openSubgroups("me-2");
        SubgroupAllListView list = screen.findViewById(R.id.groupsListView);
        ((TextView) screen.findViewById(R.id.edtSelected)).setText("back");
        // The test moves the clock 400 ms so the delayed filter runs; the lower-case key back
        // matches Backend, so matching ignores case.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        // Frontend is dropped, while Main chat stays at the top whatever the filter.
        assertEquals(List.of("Main chat", "Backend " + tag), groupNames(list));
        SubChatMgr.getInstance().removeGroup("a" + tag);
        SubChatMgr.getInstance().removeGroup("b" + tag);
    }

    // A group created or removed while the subgroup list is open shows up in it or leaves it.
    @Test
    public void subgroupListFollowsGroupsCreatedAndRemoved() {
        String ops = "ops-" + System.nanoTime();
        SimpleActivity screen = openSubgroups("me-3");
        SubgroupAllListView list = screen.findViewById(R.id.groupsListView);
        // The group is created after the screen is open, so the list has to pick it up from a
        // manager notice, which idle delivers before the check.
        SubChatMgr.getInstance().createGroup(new ConfAppProtos.CmmSubChatGroupInfo(ops, "Ops " + ops, 1, 0, null));
        idle();
        assertTrue(groupNames(list).contains("Ops " + ops));
        SubChatMgr.getInstance().removeGroup(ops);
        idle();
        assertFalse(groupNames(list).contains("Ops " + ops));
    }

    // The AI companion panel in the multitasking sheet follows the sheet: shown at the sheet's height, hidden with it.
    @Test
    public void aiCompanionPanelFollowsTheMultitaskingSheet() {
        Intent intent = new Intent(app, SimpleActivity.class)
                .putExtra(SimpleActivity.EXTRA_FRAGMENT_CLASS, AicPlusMultiTaskFragment.class.getName());
        SimpleActivity meeting = Robolectric.buildActivity(SimpleActivity.class, intent).setup().get();
        AicPlusMultiTaskFragment panel = (AicPlusMultiTaskFragment) meeting.getSupportFragmentManager()
                .findFragmentByTag(AicPlusMultiTaskFragment.class.getName());
        // The callback reads and writes the sheet state through this one-element array.
        ZmMultitaskingContainerStateEnum[] sheet = {ZmMultitaskingContainerStateEnum.HALF_SCREEN};
        panel.setCallback(new MultiTaskCallback() {
            @Override public int getStatusBarHeight() { return 0; }
            @Override public ZmMultitaskingContainerStateEnum getContainerState() { return sheet[0]; }
            // Heights come from the callback: 1800 for FULL_SCREEN and 900 for every other state.
            @Override public int getContentContainerHeight(ZmMultitaskingContainerStateEnum state) {
                return state == ZmMultitaskingContainerStateEnum.FULL_SCREEN ? 1800 : 900;
            }
            @Override public boolean setContainerState(ZmMultitaskingContainerStateEnum state) { sheet[0] = state; return true; }
            @Override public void onContentReady() { }
            @Override public void closeContainer() { sheet[0] = ZmMultitaskingContainerStateEnum.HIDDEN; }
        });
        View content = panel.requireView();
        // Each state change resizes the content to the callback's height for that state:
        // HALF_SCREEN gives 900 and FULL_SCREEN 1800, while HIDDEN sets it to GONE.
        panel.notifyContainerStateChanged(ZmMultitaskingContainerStateEnum.HALF_SCREEN);
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(900, content.getLayoutParams().height);
        panel.notifyContainerStateChanged(ZmMultitaskingContainerStateEnum.FULL_SCREEN);
        assertEquals(1800, content.getLayoutParams().height);
        panel.notifyContainerStateChanged(ZmMultitaskingContainerStateEnum.HIDDEN);
        assertEquals(View.GONE, content.getVisibility());
    }

    // A channel app opens in its own screen and loads the app's page once the screen shows.
    @Test
    public void channelAppPageLoadsItsRoutingUrl() {
        SimpleActivity chat = Robolectric.buildActivity(SimpleActivity.class).setup().get();
        // The info carries the app id, its routing address, the session and further fields; the
        // screen is started from the chat activity.
        ZmChannelAppFragment.showAsActivity(chat, new ChannelAppInfo("app-7", "https://apps.example/poll?c=9", team,
                "act-1", "chat", true));
        SimpleActivity page = openNext(chat);
        // The page loads once the screen shows, which idle lets happen; the shadow WebView records
        // the last URL it was asked to load.
        idle();
        android.webkit.WebView web = views(page.findViewById(android.R.id.content), android.webkit.WebView.class).get(0);
        assertEquals("https://apps.example/poll?c=9", shadowOf(web).getLastLoadedUrl());
    }
    private static IMProtos.ZPNSUserInfo user(String jid, String name, boolean audit) {
        // Builds a push-notice user from a jid, a screen name and the audit flag.
        return new IMProtos.ZPNSUserInfo(jid, name, audit);
    }

    // Start of the messenger's group notices: the holder's group sink turns an add-users push notice into a
    // system message of the channel and tells its listeners who was added (not the user, not audit accounts).
    @Test
    public void channelAddNoticeBecomesSystemMessage() {
        String channel = "ch-" + System.nanoTime();
        // Signing in as me@chat makes the notice's operator, and one of the added users, the
        // current user.
        messenger.signIn("me@chat");
        // Bob's name in the notice is empty, so the reported name has to come from the buddy
        // screen name set here.
        messenger.getBuddyWithJID("bob@chat").setScreenName("Bob");
        messenger.addGroup(new ZoomGroup(channel, "Releases", true));
        List<GroupAction> told = new ArrayList<>();
        List<String> sessions = new ArrayList<>();
        ZoomMessengerGroupUI groupUI = ZoomServiceHolder.getInstance().getMessengerGroupUI();
        ZoomMessengerGroupUI.IZoomMessengerGroupUIListener listener = (action, session) -> {
            told.add(action);
            sessions.add(session);
        };
        groupUI.addListener(listener);
        try {
            // The notice is passed as serialized bytes, the form the group sink takes; the
            // operator is me, the total count is 5, and four users are listed.
            byte[] notice = new IMProtos.ZJoinChannelForZPNSNotificationCallBack(user("me@chat", "Me", false), channel,
                    "msg-" + channel, 5, 1000L, 2000L, false, List.of(user("bob@chat", "", false),
                    user("me@chat", "Me", false), user("audit@chat", "Audit", true), user("cy@chat", "Cy", false))).toByteArray();
            groupUI.On_AddUserToChannelForZPNSNotification(notice);

            // One notice gives one listener call; of the four users, me and the audit account are
            // left out, which leaves Bob, named from the buddy, and Cy, in notice order.
            assertEquals(1, told.size());
            GroupAction action = told.get(0);
            assertEquals(List.of("Bob", "Cy"), List.of(action.getBuddyNames()));
            assertEquals(List.of("bob@chat", "cy@chat"), List.of(action.getBuddyJids()));
            // The operator and the added users both include the signed-in user, and the group was
            // added as a channel.
            assertTrue(action.isMeOperator());
            assertTrue(action.isMeInBuddies());
            assertTrue(action.isChannel());
            assertEquals(List.of(channel), sessions);
            ZoomMessage stored = messenger.getSessionById(channel).getMessageById("msg-" + channel);
            assertNotNull(stored);
            // The stored system message's body holds totalBuddyCount 5 from the notice, not the
            // two names reported to listeners.
            assertTrue(stored.getBody().contains("\"totalBuddyCount\":5"));
        } finally {
            // The listener is removed so the holder's sink doesn't call it in later tests.
            groupUI.removeListener(listener);
        }
    }

    // Rule of the group notices: a malformed notice, or one received before the user signed in, adds nothing.
    @Test
    public void malformedOrSignedOutNoticeAddsNothing() {
        String channel = "ch-" + System.nanoTime();
        List<GroupAction> told = new ArrayList<>();
        ZoomMessengerGroupUI groupUI = ZoomServiceHolder.getInstance().getMessengerGroupUI();
        ZoomMessengerGroupUI.IZoomMessengerGroupUIListener listener = (action, session) -> told.add(action);
        groupUI.addListener(listener);
        try {
            // Three bytes that don't parse as a notice are dropped without a listener call.
            groupUI.On_AddUserToChannelForZPNSNotification(new byte[] {1, 2, 3});
            // Signs out with null before a well-formed notice; that notice must also be dropped,
            // and no session made for the channel.
            messenger.signIn(null);
            groupUI.On_AddUserToChannelForZPNSNotification(new IMProtos.ZJoinChannelForZPNSNotificationCallBack(
                    user("x@chat", "X", false), channel, "m1", 2, 1L, 2L, false, List.of(user("y@chat", "Y", false))).toByteArray());
            assertTrue(told.isEmpty());
            assertNull(messenger.getSessionById(channel));
        } finally {
            groupUI.removeListener(listener);
        }
    }

    // When the meeting's service starts, the share component answers share-state queries from that meeting.
    @Test
    public void shareStateQueriesFollowTheMeeting() throws Exception {
        // Creating the meeting service sets up the share component's providers; the status
        // provider is cast to the default type so the test can set the direct-share flag later.
        Robolectric.buildService(ConfService.class).create();
        DefaultMeetingStatusProvider status = (DefaultMeetingStatusProvider) ShareComponent.getMeetingStatusProvider();
        assertNotNull(status);
        assertNotNull(ShareComponent.getMeetingShareProvider());
        // A start URL with a meeting number, token and name makes the conf app join; the join
        // completes later, hence the wait.
        assertTrue(ZmPTApp.getInstance().getConfApp().onUrlAction(
                "https://meet.example.test/start?confno=5550071&zak=zak-7&uname=Host&topic=Share"));
        try {
            await(() -> ZmPTApp.getInstance().getConfApp().isInMeeting());
            assertFalse(ShareComponent.INSTANCE.getShareCommonUtil().isSendingShareInCurrentInstance());
            // Starting a share through the SDK helper turns on the sending flag, and stopping
            // turns it off.
            assertTrue(ZoomMeetingSDKShareHelper.getInstance().startShare(false, false));
            assertTrue(ShareComponent.INSTANCE.getShareCommonUtil().isSendingShareInCurrentInstance());
            ZoomMeetingSDKShareHelper.getInstance().stopShare();
            assertFalse(ShareComponent.INSTANCE.getShareCommonUtil().isSendingShareInCurrentInstance());

            status.setDirectShareClient(true);
            assertTrue(ShareComponent.INSTANCE.isDirectShareClient());
            // A second service create starts fresh meeting state, so the direct-share flag set
            // above reads false again.
            Robolectric.buildService(ConfService.class).create();
            assertFalse("a new meeting starts with fresh state", ShareComponent.INSTANCE.isDirectShareClient());
        } finally {
            // Leaving in finally keeps later tests from starting inside this meeting.
            ZmPTApp.getInstance().getConfApp().leave(false);
        }
    }

    // The video-effects home page shows the offered features and the settings as the effects hold them.
    @Test
    public void videoEffectsHomeShowsFeaturesAndSettings() {
        CallbackDataSource callbacks = new CallbackDataSource();
        // The source, tracker, global state and helpers are built here and passed to the
        // controller, so the test can read each one after a click; VeUtils and the controller
        // share this source.
        VeSource source = new VeSource(callbacks);
        // Keep-avatar is set on the source before prepare and must show as true in the settings
        // values.
        source.setKeepAvatarInAllInstance(true);
        VeTrackSource tracks = new VeTrackSource();
        VeGlobalState global = new VeGlobalState();
        ZmVideoEffectsHomePageController home = new ZmVideoEffectsHomePageController(global, new VeUseCase(true), source,
                tracks, callbacks, new VeUtils(app, source), app);
        // prepare fills the LiveData the test reads: the features, the selected feature and the
        // settings values.
        home.prepare();
        assertTrue(home.getFeatures().getValue().contains(ZmVideoEffectsFeature.AVATARS));
        assertTrue(home.getFeatures().getValue().contains(home.getSelectedFeature().getValue()));
        assertEquals(Boolean.TRUE, home.getSettingValues().getValue().get(VideoEffectSetting.KeepAvatar));
        assertEquals(Boolean.FALSE, home.getSettingValues().getValue().get(VideoEffectSetting.MirrorEffect));

        // The top-left button shows the settings; switching MirrorEffect changes the source's
        // status and the settings value together, and dismiss hides the settings again.
        home.onClickTopLeftBtn();
        assertTrue(home.getSettingsVisible().getValue());
        home.onClickSettingSwitch(VideoEffectSetting.MirrorEffect);
        assertTrue(source.getMirrorEffectStatus().isEnabled());
        assertEquals(Boolean.TRUE, home.getSettingValues().getValue().get(VideoEffectSetting.MirrorEffect));
        home.onClickSettingDismiss();
        assertFalse(home.getSettingsVisible().getValue());

        // Choosing the Avatars tab selects it and logs exactly one track event, the avatar-tab
        // click.
        home.onClickTab(ZmVideoEffectsFeature.AVATARS);
        assertEquals(ZmVideoEffectsFeature.AVATARS, home.getSelectedFeature().getValue());
        assertEquals(List.of(VeTrackSource.EVENT_CLICK_AVATAR_TAB), tracks.getTrackedEvents());
        // The top-right button turns on the overlay in the global state.
        home.onClickTopRightBtn();
        assertTrue(global.overlayVisibleState().getValue());
    }

    // The switch button moves the effects to the next camera of the device.
    @Test
    public void videoEffectsSwitchCameraMovesToTheNextCamera() {
        CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        // The camera manager's shadow is given two cameras, with ids 0 and 1.
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        shadowOf(cameras).addCamera("1", ShadowCameraCharacteristics.newCameraCharacteristics());
        CallbackDataSource callbacks = new CallbackDataSource();
        VeSource source = new VeSource(callbacks);
        ZmVideoEffectsHomePageController home = new ZmVideoEffectsHomePageController(new VeGlobalState(),
                new VeUseCase(true), source, new VeTrackSource(), callbacks, new VeUtils(app, source), app);
        home.prepare();
        // After two presses, the source's chosen camera and the controller's camera state must
        // both read 1.
        home.onClickSwitchCamera();
        home.onClickSwitchCamera();
        assertEquals("1", source.getUserSelectedCamera());
        assertEquals("1", home.getCameraState().getValue().getSelectedCamera());
    }

    /** A page of the web container that saves what it shows: registered with the saver before it is created. */
    public static final class SavingPage extends Fragment {
        public SavingPage() {
            // Registering in the constructor comes before onCreate, since AndroidX lets a fragment
            // register for activity results only before it is created; the document config allows
            // PDF, and the picked URI is passed on to onUriSelected.
            SaverFactory.INSTANCE.registerFragment(this, new ActivityResultLauncher.ContractsConfig(
                    new ActivityResultLauncher.DocumentConfig(new ArrayList<>(List.of("application/pdf")), uri -> {
                        SaverFactory.INSTANCE.onUriSelected(SaverFactory.INSTANCE, this, (Uri) uri);
                        // A Kotlin lambda that returns Unit needs Unit.INSTANCE returned from the
                        // Java side.
                        return kotlin.Unit.INSTANCE;
                    }), null));
        }
    }

    // Saving a PDF asks the user where to put it and writes the bytes there; the result is reported.
    @Test
    public void savePdfWritesToTheChosenDocument() throws Exception {
        SimpleActivity page = Robolectric.buildActivity(SimpleActivity.class).setup().get();
        SavingPage fragment = new SavingPage();
        page.getSupportFragmentManager().beginTransaction().add(fragment, "saver").commitNow();
        // US-ASCII bytes, so reading the file back in US-ASCII compares exactly.
        byte[] pdf = "%PDF-1.4 minutes".getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        // Holds null until the callback runs, then isUri, ok and whether the mime is PDF.
        boolean[][] result = {null};
        SaverExternal saver = SaverFactory.INSTANCE.createSaverWithInfo(fragment, pdf, "minutes.pdf", "", "");
        saver.save((isUri, mime, ok) -> {
            result[0] = new boolean[] {isUri, ok, mime == SaverExternal.MIME.PDF};
            return kotlin.Unit.INSTANCE;
        });
        // Saving a PDF asks where to create the document, with the file name as the suggested
        // title.
        Intent ask = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, ask.getAction());
        assertEquals("minutes.pdf", ask.getStringExtra(Intent.EXTRA_TITLE));

        File target = File.createTempFile("saved", ".pdf");
        // The chosen document is a temp file URI; after this result the saver writes the bytes
        // there and calls back.
        shadowOf(page).receiveResult(ask, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(target)));
        await(() -> result[0] != null);
        assertTrue(result[0][0] && result[0][1] && result[0][2]);
        assertEquals("%PDF-1.4 minutes", new String(java.nio.file.Files.readAllBytes(target.toPath()),
                java.nio.charset.StandardCharsets.US_ASCII));
    }
    // Start of the contact-request notices: a changed request reaches the request screens and the listeners;
    // a request with neither email nor JID is told as none.
    @Test
    public void contactRequestChangeReachesListeners() {
        ZoomServiceHolder holder = ZoomServiceHolder.getInstance();
        List<String> refreshed = new ArrayList<>();
        // A Consumer serves as the request helper's listener and records the JID it is refreshed
        // for.
        java.util.function.Consumer<String> screen = refreshed::add;
        List<IMProtos.ContactInvitation[]> told = new ArrayList<>();
        ZoomMessengerExternalBuddyGroupUI.ZoomMessengerExternalBuddyGroupUICallback listener =
                new ZoomMessengerExternalBuddyGroupUI.ZoomMessengerExternalBuddyGroupUICallback() {
                    @Override
                    public void On_PendingContactInvitationStatusChanged(IMProtos.ContactInvitation oldData,
                                                                         IMProtos.ContactInvitation newData) {
                        told.add(new IMProtos.ContactInvitation[] {oldData, newData});
                    }
                };
        holder.getContactRequestHelper().addListener(screen);
        holder.getExternalBuddyGroupUI().addListener(listener);
        try {
            // Invitations arrive as serialized old and new data; the only change between them is
            // the read flag going true.
            holder.getExternalBuddyGroupUI().On_PendingContactInvitationStatusChanged(
                    new IMProtos.ContactInvitation("dan@example.com", "dan@chat", false).toByteArray(),
                    new IMProtos.ContactInvitation("dan@example.com", "dan@chat", true).toByteArray());
            // The helper is refreshed with the peer JID, and the listener gets both invitations,
            // with the new one marked read.
            assertEquals(List.of("dan@chat"), refreshed);
            assertEquals(1, told.size());
            assertTrue(told.get(0)[1].getIsRead());

            // An old request with empty email and JID reaches the listener as null and gets no
            // helper refresh, while the new one still comes through.
            holder.getExternalBuddyGroupUI().On_PendingContactInvitationStatusChanged(
                    new IMProtos.ContactInvitation("", "", false).toByteArray(),
                    new IMProtos.ContactInvitation("eve@example.com", "eve@chat", true).toByteArray());
            assertEquals("no refresh without an old request", List.of("dan@chat"), refreshed);
            assertNull(told.get(1)[0]);
            assertEquals("eve@chat", told.get(1)[1].getPeerJid());
        } finally {
            holder.getContactRequestHelper().removeListener(screen);
            holder.getExternalBuddyGroupUI().removeListener(listener);
        }
    }
    // An image is saved straight to the photo album (no location asked): its bytes are in the album entry.
    @Test
    public void saveImageGoesToTheAlbum() throws Exception {
        SimpleActivity page = Robolectric.buildActivity(SimpleActivity.class).setup().get();
        SavingPage fragment = new SavingPage();
        page.getSupportFragmentManager().beginTransaction().add(fragment, "saver").commitNow();
        // Raw bytes for the album entry; the test only compares them back byte for byte.
        byte[] photo = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, 4};
        boolean[][] result = {null};
        // createSaver without a name or mime saves image data straight to the album.
        SaverFactory.INSTANCE.createSaver(fragment, photo).save((isUri, mime, ok) -> {
            result[0] = new boolean[] {isUri, ok, SaverExternal.MIME.Companion.isImage(mime)};
            return kotlin.Unit.INSTANCE;
        });
        await(() -> result[0] != null);
        // No location picker was started for the image, and the callback reports isUri false,
        // success, and an image mime.
        assertNull("no location is asked for an image", shadowOf(page).getNextStartedActivityForResult());
        assertFalse(result[0][0]);
        assertTrue(result[0][1] && result[0][2]);
        // The last row in the external images collection is taken as the saved entry; its display
        // name must start with IMG_ and end with .jpg.
        try (Cursor rows = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME}, null, null, null)) {
            assertTrue(rows.moveToLast());
            assertTrue(rows.getString(1).startsWith("IMG_") && rows.getString(1).endsWith(".jpg"));
            // The entry's URI is built from its _ID and opened to read back the stored bytes.
            Uri entry = android.content.ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, rows.getLong(0));
            try (java.io.InputStream in = app.getContentResolver().openInputStream(entry)) {
                assertTrue(java.util.Arrays.equals(photo, in.readAllBytes()));
            }
        }
    }
    private static List<String> alertTexts(ViewGroup alerts) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < alerts.getChildCount(); i++) {
            // Each child must be a TextView; alerts are read in their current child order.
            texts.add(((TextView) alerts.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    // The alerts above a threads list: shown and removed by type, the network alert first; a tap on the retry
    // alert asks the screen to load again; the chat-option alert exists only where the chat enables it.
    @Test
    public void threadsAlertsShowAndRemoveByType() {
        SimpleActivity chat = Robolectric.buildActivity(SimpleActivity.class).setup().get();
        ThreadsAlertViewGroup alerts = new ThreadsAlertViewGroup(chat);
        chat.setContentView(alerts);
        int[] retries = {0};
        // Context that hands out the holder as the messenger and the shared chat option;
        // bindAlerts takes it with a presenter, a session model and a retry action.
        MessengerContext context = new MessengerContext() {
            @Override public us.zoom.proguard.MessageItemData getMessengerInst() { return ZoomServiceHolder.getInstance(); }
            @Override public us.zoom.proguard.ChatOption getChatOption() { return IMChatOption.getInstance(); }
        };
        alerts.bindAlerts(context, new ThreadsBodyPresenter<>(), new SessionModel(), () -> retries[0]++);

        // Shown in the order retry, network, chat option; the group puts network first, and the
        // chat-option alert adds nothing while the option is off.
        alerts.showAlert(AlertType.RETRY);
        alerts.showAlert(AlertType.NETWORK);
        alerts.showAlert(AlertType.CHAT_OPTION);
        assertEquals(List.of("No network connection", "Messages failed to load. Tap to retry"), alertTexts(alerts));
        // Child 1 is now the retry alert, and a click runs the retry action once.
        alerts.getChildAt(1).performClick();
        assertEquals(1, retries[0]);
        alerts.removeAlert(AlertType.NETWORK);
        assertEquals(List.of("Messages failed to load. Tap to retry"), alertTexts(alerts));

        // Enabling alerts on the shared option and binding again makes the chat-option alert
        // appear; the finally block turns it off so other tests see the default.
        IMChatOption.getInstance().setAlertEnabled(true);
        try {
            alerts.bindAlerts(context, new ThreadsBodyPresenter<>(), new SessionModel(), () -> retries[0]++);
            alerts.showAlert(AlertType.CHAT_OPTION);
            assertTrue(alertTexts(alerts).contains("Some actions are not available in this chat"));
        } finally {
            IMChatOption.getInstance().setAlertEnabled(false);
        }
    }

    // Rule of the threads alerts: binding them again takes away the alerts shown before.
    @Test
    public void threadsAlertsRebindClearsShownAlerts() {
        SimpleActivity chat = Robolectric.buildActivity(SimpleActivity.class).setup().get();
        ThreadsAlertViewGroup alerts = new ThreadsAlertViewGroup(chat);
        chat.setContentView(alerts);
        MessengerContext context = new MessengerContext() {
            @Override public us.zoom.proguard.MessageItemData getMessengerInst() { return ZoomServiceHolder.getInstance(); }
            @Override public us.zoom.proguard.ChatOption getChatOption() { return IMChatOption.getInstance(); }
        };
        alerts.bindAlerts(context, new ThreadsBodyPresenter<>(), new SessionModel(), () -> { });
        alerts.showAlert(AlertType.NETWORK);
        // The second bind clears the network alert shown after the first, leaving no children.
        alerts.bindAlerts(context, new ThreadsBodyPresenter<>(), new SessionModel(), () -> { });
        assertEquals(List.of(), alertTexts(alerts));
    }
    // The contact picker's personal contacts: all of them without a search key; typing narrows them by name.
    @Test
    public void personalContactsListAndSearch() {
        String tag = String.valueOf(System.nanoTime());
        messenger.addPersonalContact("pat" + tag + "@mail", "Pat " + tag);
        messenger.addPersonalContact("quinn" + tag + "@mail", "Quinn " + tag);
        // A buddy made through getBuddyWithJID is not a personal contact and must not be in the
        // loader's list.
        messenger.getBuddyWithJID("colleague" + tag + "@chat");
        // The finished callback gets each load's items; only names ending in this test's tag are
        // kept, so contacts from other tests don't count.
        PersonalContactsLoader loader = new PersonalContactsLoader(new ContactsSelectConfig(0));
        List<List<String>> loads = new ArrayList<>();
        loader.setOnFinished(items -> {
            List<String> names = new ArrayList<>();
            for (ZmBuddyMetaInfo item : items) {
                if (item.getDisplayName().endsWith(tag)) {
                    names.add(item.getDisplayName());
                }
            }
            loads.add(names);
            return kotlin.Unit.INSTANCE;
        });
        // loads is read right after refresh, so the callback runs during refresh; with no filter
        // both contacts are listed.
        loader.refresh();
        assertEquals(List.of("Pat " + tag, "Quinn " + tag), loads.get(0));
        // The lower-case key matches Quinn's name, so matching ignores case, and the second load
        // lists only Quinn.
        loader.setFilter("quinn " + tag);
        assertEquals(List.of("Quinn " + tag), loads.get(1));
    }
    // Scheduled-meeting card: the host sees the pending recording and summary, shares both, and the button comes back when the engine answers.
    @Test
    public void scheduledMeetingCardSharesPendingAssets() {
        String host = "host" + System.nanoTime() + "@chat";
        messenger.getBuddyWithJID(host).setScreenName("Hana Host");
        // Signed in as the host, so the card shows the host's view.
        messenger.signIn(host);
        com.belrozo.videobox.ptapp.IMProtos.ScheduleMeetingInfo info = com.belrozo.videobox.ptapp.IMProtos.ScheduleMeetingInfo.newBuilder()
                .setId("m1").setTopic("Weekly sync").setMeetingType(1L).setHostId(host).setStartedTime(System.currentTimeMillis())
                .setRealDuration(3725L).addAllAttendeeList(List.of(host, "a@chat", "b@chat")).build();
        us.zoom.proguard.MessageState state = new us.zoom.proguard.MessageState();
        // 8 | 4 gives 12; with both the recording and the summary pending, the card offers Share
        // both.
        state.setAssetFlags(8 | 4);
        state.setRecordingPending(true);
        state.setSummaryPending(true);
        state.setShowActions(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        us.zoom.zmsg.view.mm.message.MMScheduleMeetingImprovementView card = new us.zoom.zmsg.view.mm.message.MMScheduleMeetingImprovementView(activity);
        activity.setContentView(card);
        card.bind(new us.zoom.zmsg.view.mm.MessageItem(ZoomServiceHolder.getInstance(), team, "msg1", info), state);

        assertTrue(((TextView) card.findViewById(R.id.txtMeetingTitle)).getText().toString().startsWith("Weekly sync - Today,"));
        assertEquals("1:02:05", ((TextView) card.findViewById(R.id.dateTimeText)).getText().toString());
        assertEquals("Summary and recording", ((TextView) card.findViewById(R.id.attachmentsText)).getText().toString());
        assertEquals("Your recording and summary are ready to share", ((TextView) card.findViewById(R.id.recordStatusText)).getText().toString());
        Button share = card.findViewById(R.id.actionPostiveButton);
        assertEquals("Share both", share.getText().toString());
        assertEquals("Host Hana Host", card.findViewById(R.id.hostImage).getContentDescription().toString());

        // After sharing, the button stays enabled and the manager reports 14 for m1, which is 8 |
        // 4 | 2.
        share.performClick();
        assertTrue(share.isEnabled());
        assertEquals(14, ZoomServiceHolder.getInstance().getScheduleChannelMeetingMgr().getSharedAssetTypes("m1"));
        // Signing out leaves the shared messenger signed out for later tests.
        messenger.signIn(null);
    }

    // A short message that fits within the line limit is shown whole, with no "View more".
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void limitedTextThatFitsIsShownWhole() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        us.zoom.zmsg.view.mm.message.LimitLengthTextView text = new us.zoom.zmsg.view.mm.message.LimitLengthTextView(activity);
        // NATIVE graphics mode gives real text measurement, so line fitting is computed; a
        // sentence that fits in 3 lines keeps its layout text unchanged.
        text.setMaxLines(3);
        text.setText("The planning review moves to Thursday afternoon");
        activity.setContentView(text);
        idle();
        assertEquals("The planning review moves to Thursday afternoon", text.getLayout().getText().toString());
    }

    // A screen reader on the card's recording preview hears it as the recording to play.
    @Test
    public void scheduledMeetingCardPreviewReadsAsPlayRecording() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        us.zoom.zmsg.view.mm.message.MMScheduleMeetingImprovementView card = new us.zoom.zmsg.view.mm.message.MMScheduleMeetingImprovementView(activity);
        activity.setContentView(card);
        // The preview's accessibility node carries its content description, which must read Play
        // recording.
        android.view.accessibility.AccessibilityNodeInfo node = card.findViewById(R.id.recordingPreviewLayout).createAccessibilityNodeInfo();
        assertEquals("Play recording", String.valueOf(node.getContentDescription()));
    }
}
