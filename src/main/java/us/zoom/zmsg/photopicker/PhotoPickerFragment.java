/*
 * Shows the device's photos in a three-column grid, lets the user toggle up to MAX_COUNT of them,
 * and returns the chosen paths and sizes to the hosting activity. onViewCreated starts
 * MediaLoader. Its onLoaded callback refills the photo list from the first folder, drops
 * selections no longer present and redraws. Taps on cells go through toggle, which keeps the
 * selection and the send button's count in step. The button calls sendSelected, which builds the
 * result in selection order and finishes the activity.
 */
package us.zoom.zmsg.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import us.zoom.proguard.ChatOption;
import us.zoom.proguard.Logger2;
import us.zoom.proguard.MessageItemData;
import us.zoom.proguard.NavContext;
import us.zoom.proguard.PhotoFolder;
import us.zoom.proguard.PhotoItem;
import us.zoom.uicommon.fragment.ZMFragment;
import us.zoom.videomeetings.R;
import us.zoom.zmsg.util.photopicker.MediaLoader;

/**
 * Picks up to MAX_COUNT photos from the device (all folders together) and returns them to the
 * hosting activity as RESULT_OK with the PhotoInfo list under EXTRA_SELECTED_PHOTOS. Subclasses
 * say which chat the picker serves.
 */
public abstract class PhotoPickerFragment extends ZMFragment implements MediaLoader.LoadCallback {
    public static final String EXTRA_SELECTED_PHOTOS = "selected_photos";
    /**
     * toggle refuses adds past this count: with 9 photos selected, a tap on an unselected photo
     * changes nothing.
     */
    public static final int MAX_COUNT = 9;
    /**
     * Grid columns, also the divisor for each cell's height in onCreateViewHolder.
     */
    private static final int SPAN_COUNT = 3;
    private static final String TAG = "PhotoPickerFragment";

    /**
     * Backs the grid, in loader order; adapter positions index this list.
     */
    private final List<PhotoItem> photos = new ArrayList<>();
    /**
     * Kept in tap order, which becomes the order of the returned list; contains, remove and
     * retainAll rely on PhotoItem equality.
     */
    private final List<PhotoItem> selected = new ArrayList<>();
    private PhotoAdapter adapter;
    private Button sendButton;

    public abstract NavContext getNavContext();

    public abstract MessageItemData getMessengerInst();

    public abstract ChatOption getChatOption();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(inflater.getContext(), SPAN_COUNT));
        adapter = new PhotoAdapter();
        recyclerView.setAdapter(adapter);
        // Height 0 with weight 1 lets the grid take all space the wrap-content button leaves below
        // it.
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        sendButton = new Button(inflater.getContext());
        sendButton.setOnClickListener(v -> sendSelected());
        root.addView(sendButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Runs after sendButton is assigned, so the button shows the current count at once and
        // starts disabled while nothing is selected.
        updateSendButton();
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Started once the view exists, so adapter and sendButton are usually set when onLoaded
        // arrives.
        MediaLoader.start(this, true, false);
    }

    /** Shows the all-items group, which the loader delivers first. */
    @Override
    public void onLoaded(List<? extends PhotoFolder> folders) {
        // When folders is null, empty or starts with null, the grid ends up empty.
        photos.clear();
        if (folders != null && !folders.isEmpty() && folders.get(0) != null) {
            photos.addAll(folders.get(0).getPhotos());
        }
        // Drops selected photos that the new list no longer holds, so a vanished photo can't be
        // sent and the count shrinks with it.
        selected.retainAll(photos);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        updateSendButton();
    }

    /** Called on the loader's thread; the grid stays as it was and the failure is logged. */
    @Override
    public void onError(String message) {
        Logger2.e(TAG, "loading photos failed: %s", message);
    }

    private void toggle(PhotoItem item) {
        if (selected.contains(item)) {
            selected.remove(item);
        } else if (selected.size() < MAX_COUNT) {
            selected.add(item);
        }
        // A full redraw is needed because each cell's dimming depends on the selection.
        adapter.notifyDataSetChanged();
        updateSendButton();
    }

    private void updateSendButton() {
        if (sendButton != null) {
            sendButton.setEnabled(!selected.isEmpty());
            // The resource string is formatted with the count, e.g. 3 selected gives that string
            // with 3.
            sendButton.setText(getString(R.string.zm_photo_picker_send, selected.size()));
        }
    }

    private void sendSelected() {
        Activity activity = getActivity();
        // Guards a detached fragment and an empty selection, which would otherwise finish the
        // activity with nothing.
        if (activity == null || selected.isEmpty()) {
            return;
        }
        ArrayList<PhotoInfo> result = new ArrayList<>();
        for (PhotoItem item : selected) {
            result.add(new PhotoInfo(item.getPath(), false, item.getSize()));
        }
        Intent data = new Intent();
        data.putParcelableArrayListExtra(EXTRA_SELECTED_PHOTOS, result);
        // The result must be set before finish for the activity to deliver it.
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    private class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // A third of the parent's width, e.g. 1080 px gives 360 px square-ish cells; before
            // layout the width is 0 and the cell wraps its content.
            int size = parent.getWidth() > 0 ? parent.getWidth() / SPAN_COUNT : ViewGroup.LayoutParams.WRAP_CONTENT;
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            return new RecyclerView.ViewHolder(image) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            PhotoItem item = photos.get(position);
            ImageView image = (ImageView) holder.itemView;
            Glide.with(image).load(item.getPath()).into(image);
            // Selected photos are dimmed.
            image.setAlpha(selected.contains(item) ? 0.5f : 1f);
            // Rebinding replaces the listener, so a recycled cell toggles the photo it now shows.
            image.setOnClickListener(v -> toggle(item));
        }

        @Override
        public int getItemCount() {
            return photos.size();
        }
    }
}
