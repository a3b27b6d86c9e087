package us.zoom.uicommon.widget.recyclerview;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A RecyclerView adapter over a list of items that tells its listener about taps and long presses on a row. */
public abstract class BaseRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public interface OnRecyclerViewListener {
        void onItemClick(View view, int position);

        boolean onItemLongClick(View view, int position);
    }

    protected final List<T> mData = new ArrayList<>();
    protected OnRecyclerViewListener mListener;
    protected Context mContext;

    /** A row holder of these adapters. */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    public BaseRecyclerViewAdapter() {
    }

    public BaseRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public void setOnRecyclerViewListener(OnRecyclerViewListener listener) {
        mListener = listener;
    }

    public List<T> getData() {
        return mData;
    }

    /** The item at the position, null outside the list. */
    public T getItem(int position) {
        return position < 0 || position >= mData.size() ? null : mData.get(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /** Makes the row report taps and long presses at its current position. */
    protected void bindClicks(VH holder) {
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (mListener != null && position != RecyclerView.NO_POSITION) {
                mListener.onItemClick(v, position);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            return mListener != null && position != RecyclerView.NO_POSITION && mListener.onItemLongClick(v, position);
        });
    }
}
