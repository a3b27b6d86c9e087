package us.zoom.uicommon.widget.recyclerview;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A list adapter whose new data is compared with the shown data by an item callback, so only the rows
 * that changed are notified.
 */
public abstract class MergeSelectAdapterBase<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final DiffUtil.ItemCallback<T> itemCallback;
    private List<T> dataList = Collections.emptyList();

    protected MergeSelectAdapterBase(@NonNull DiffUtil.ItemCallback<T> itemCallback) {
        this.itemCallback = itemCallback;
    }

    /** The rows shown now (read-only). */
    @NonNull
    public List<T> getDataList() {
        return dataList;
    }

    @Nullable
    public T getItemAt(int position) {
        return position >= 0 && position < dataList.size() ? dataList.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void submitList(@Nullable List<T> newList) {
        final List<T> oldList = dataList;
        final List<T> next = newList == null ? Collections.<T>emptyList()
                : Collections.unmodifiableList(new ArrayList<>(newList));
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                return next.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPos, int newPos) {
                return itemCallback.areItemsTheSame(oldList.get(oldPos), next.get(newPos));
            }

            @Override
            public boolean areContentsTheSame(int oldPos, int newPos) {
                return itemCallback.areContentsTheSame(oldList.get(oldPos), next.get(newPos));
            }
        });
        dataList = next;
        result.dispatchUpdatesTo(this);
    }
}
