package us.zoom.proguard;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/** A dialog listing menu entries; tapping one closes it and reports the entry's position. */
public class ContextMenuDialog extends DialogFragment {
    private ListAdapter adapter;
    private OnMenuClickListener listener;

    public interface OnMenuClickListener {
        void onMenuClick(View view, int position);
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private ListAdapter adapter;
        private OnMenuClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setAdapter(ListAdapter adapter, OnMenuClickListener listener) {
            this.adapter = adapter;
            this.listener = listener;
            return this;
        }

        /** Same as setAdapter, for a row listener. */
        public Builder setMenu(ListAdapter adapter, ContextMenuListener listener) {
            return setAdapter(adapter, listener == null ? null : listener::onContextMenuClick);
        }

        public ContextMenuDialog build() {
            ContextMenuDialog dialog = new ContextMenuDialog();
            dialog.adapter = adapter;
            dialog.listener = listener;
            return dialog;
        }
    }

    /** Shows the menu on the manager; a null manager shows nothing. */
    public void show(FragmentManager fm) {
        if (fm == null) {
            return;
        }
        show(fm, ContextMenuDialog.class.getName());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ListView list = new ListView(requireContext());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onMenuClick(view, position);
            }
        });
        return new AlertDialog.Builder(requireContext()).setView(list).create();
    }
}
