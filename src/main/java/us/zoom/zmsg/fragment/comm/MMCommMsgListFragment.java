/*
 * Provides the base of a message-list screen. onCreateView builds a title bar with a back button
 * over a frame that stacks a pull-to-refresh list, an empty text and a progress spinner, and keeps
 * these views in a Binding. Subclasses drive the empty and loading views only through two LiveData
 * flags, which are observed for the view's lifecycle. A link-preview handler made in onCreate is
 * kept in a component list that getComponent searches until onDestroy clears it. Back ends the
 * whole hosting activity, and a more-options tap in a starred list opens a one-item menu that
 * unstars the message.
 */
package us.zoom.zmsg.fragment.comm;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import us.zoom.proguard.ContextMenuDialog;
import us.zoom.proguard.IMessengerHost;
import us.zoom.proguard.LinkPreviewHandler;
import us.zoom.proguard.Logger2;
import us.zoom.proguard.MessageItemActionParam;
import us.zoom.proguard.MessageItemSource;
import us.zoom.proguard.TrackConfig;
import us.zoom.uicommon.fragment.ZMFragment;
import us.zoom.videomeetings.R;
import us.zoom.zmsg.model.GroupAction;
import us.zoom.zmsg.ptapp.jnibean.ZoomMessage;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;
import us.zoom.zmsg.view.mm.MMMessageItem;
import us.zoom.zmsg.view.mm.MessageItemAction;

/**
 * Base of the chat screens that list messages of a session (such as the starred messages): a title bar with a back
 * button, the list under a pull-to-refresh layout, and the empty and loading states.
 */
public abstract class MMCommMsgListFragment extends ZMFragment implements IMessengerHost {

    /** The views of the screen. */
    public static final class Binding {
        public final View root;
        public final TextView title;
        public final ImageButton btnBack;
        public final SwipeRefreshLayout refreshLayout;
        public final RecyclerView recyclerView;
        public final TextView emptyView;
        public final ProgressBar loadingView;

        Binding(View root, TextView title, ImageButton btnBack, SwipeRefreshLayout refreshLayout,
                RecyclerView recyclerView, TextView emptyView, ProgressBar loadingView) {
            this.root = root;
            this.title = title;
            this.btnBack = btnBack;
            this.refreshLayout = refreshLayout;
            this.recyclerView = recyclerView;
            this.emptyView = emptyView;
            this.loadingView = loadingView;
        }
    }

    /**
     * Both flags start false, so the empty text and the spinner stay hidden until a subclass posts
     * true; from a background thread this needs postValue, not setValue.
     */
    private final MutableLiveData<Boolean> emptyState = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>(false);
    /**
     * Filled in onCreate and emptied in onDestroy; getComponent returns null outside that span.
     */
    private final List<Object> components = new ArrayList<>();
    private Binding binding;
    private String sessionId;

    public abstract LinkPreviewHandler createLinkPreviewHandler();

    /** The text shown when the list is empty; null shows none. */
    public abstract Integer getEmptyMessageRes();

    public abstract List<MMMessageItem> getMessageItems();

    public abstract MessageItemSource getMessageItemSource();

    public abstract int getTitleRes();

    public abstract TrackConfig getTrackConfig();

    public abstract String getLogTag();

    /** A change to a group the listed messages belong to. */
    public abstract void onGroupAction(GroupAction action);

    /** Whether the list shows starred messages, so that its more-options menu offers unstarring. */
    public boolean isStarredList() {
        return false;
    }

    public Binding getBinding() {
        return binding;
    }

    public MutableLiveData<Boolean> getEmptyState() {
        return emptyState;
    }

    public MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /** A load of the list's data begins. */
    public void onDataStart() {
    }

    /** A load of the list's data ended, finished or not. */
    public void onDataEnd(boolean finished) {
    }

    /** The screen part of that type, such as the link-preview handler; null when there is none. */
    public <T> T getComponent(Class<T> type) {
        // Returns the first component that is an instance of type, so a query for a supertype
        // matches too; a null component never matches, because isInstance is false for null.
        for (Object component : components) {
            if (type.isInstance(component)) {
                return type.cast(component);
            }
        }
        return null;
    }

    /** Hands the message pinned at the top of this session to the callback, null when none is. */
    public void loadTopPinMessage(Consumer<MMMessageItem> callback) {
        // A missing host or messenger, or no pinned message for sessionId, gives the callback
        // null; the callback runs on the calling thread before this returns and must not be null.
        ZoomMessenger messenger = getMessengerInst() == null ? null : getMessengerInst().getZoomMessenger();
        ZoomMessage pinned = messenger == null ? null : messenger.getTopPinMessage(sessionId);
        callback.accept(pinned == null ? null : MMMessageItem.of(pinned));
    }

    /** Acts on a message item; the more-options tap of a starred list offers to unstar it. True when handled. */
    public boolean onMessageItemAction(MessageItemAction action, MessageItemActionParam param) {
        MMMessageItem item = param == null ? null : param.getMessageItem();
        // Only a more-options tap on a starred list with an attached context is handled; every
        // other action returns false so the caller can deal with it.
        if (action != MessageItemAction.MessageItemClickMoreOptions || item == null || !isStarredList()
                || getContext() == null) {
            return false;
        }
        android.widget.ArrayAdapter<String> entries =
                new android.widget.ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        entries.add(getString(R.string.zm_mm_unstar_message));
        // Picking the single entry stars the message with false, which unstars it; the dialog goes
        // into the child fragment manager, so it is tied to this screen.
        ContextMenuDialog.builder(getContext()).setAdapter(entries, (view, position) -> {
            ZoomMessenger messenger = getMessengerInst().getZoomMessenger();
            if (messenger != null) {
                messenger.starMessage(item.getSessionId(), item.getMessageId(), false);
            }
        }).build().show(getChildFragmentManager());
        // Returns true as soon as the menu is shown, whether or not the user then picks the entry.
        return true;
    }

    static void onCloseClick(MMCommMsgListFragment fragment, View view) {
        finish(fragment);
    }

    static void onBackClick(MMCommMsgListFragment fragment, View view) {
        finish(fragment);
    }

    /**
     * Close and back both end the hosting activity, not just this fragment; a detached fragment
     * has no activity, and the tap is then ignored.
     */
    private static void finish(MMCommMsgListFragment fragment) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance, before any view exists, so the handler outlives
        // re-creation of the view.
        components.add(createLinkPreviewHandler());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        android.content.Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout titleBar = new LinearLayout(context);
        ImageButton back = new ImageButton(context);
        back.setImageResource(android.R.drawable.ic_media_previous);
        back.setContentDescription(getString(R.string.zm_btn_back));
        back.setOnClickListener(v -> onBackClick(this, v));
        TextView title = new TextView(context);
        title.setText(getTitleRes());
        title.setTextSize(18);
        titleBar.addView(back);
        titleBar.addView(title);
        root.addView(titleBar);

        FrameLayout content = new FrameLayout(context);
        SwipeRefreshLayout refreshLayout = new SwipeRefreshLayout(context);
        RecyclerView recyclerView = new RecyclerView(context);
        refreshLayout.addView(recyclerView);
        content.addView(refreshLayout);
        TextView empty = new TextView(context);
        // With no empty message the text stays unset, and the observer below never shows it, even
        // when emptyState is true.
        Integer emptyRes = getEmptyMessageRes();
        if (emptyRes != null) {
            empty.setText(emptyRes);
        }
        empty.setVisibility(View.GONE);
        content.addView(empty);
        ProgressBar loading = new ProgressBar(context);
        loading.setVisibility(View.GONE);
        content.addView(loading);
        // Height 0 with weight 1 makes the content frame fill all the height below the title bar;
        // inside the frame later children draw on top, so the empty text and the spinner lie over
        // the list.
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        binding = new Binding(root, title, back, refreshLayout, recyclerView, empty, loading);
        // Observers are tied to the view's lifecycle, so they stop when the view is destroyed and
        // a rebuilt view gets new ones; each shows its view only when the flag is exactly TRUE, so
        // null counts as false.
        emptyState.observe(getViewLifecycleOwner(), isEmpty ->
                empty.setVisibility(Boolean.TRUE.equals(isEmpty) && emptyRes != null ? View.VISIBLE : View.GONE));
        loadingState.observe(getViewLifecycleOwner(), isLoading ->
                loading.setVisibility(Boolean.TRUE.equals(isLoading) ? View.VISIBLE : View.GONE));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackConfig config = getTrackConfig();
        // Logs each time the screen resumes, so coming back from another screen logs the page
        // again; a null config, or one without show tracking, logs nothing.
        if (config != null && config.isTrackShow()) {
            Logger2.info(getLogTag(), "page shown: %s", config.getPage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing after super.onDestroy drops the link-preview handler, so getComponent finds
        // nothing from here on.
        components.clear();
    }
}
