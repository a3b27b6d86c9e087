/*
 * Shows a ListAdapter's rows as a ListView inside an AlertDialog hosted by a DialogFragment. The
 * Builder gathers the adapter, listener, theme and header view, and build copies them into the
 * fields of a new dialog. onCreateDialog reads those fields when the dialog is created. A tapped
 * row first dismisses the dialog, then passes its view and position to the listener.
 */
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
    private int theme;
    private View headerView;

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
        private int theme;
        private View headerView;

        public Builder(Context context) {
            this.context = context;
        }

        /** The dialog's theme; 0 keeps the default one. */
        public Builder setTheme(int theme) {
            this.theme = theme;
            return this;
        }

        /** A view shown above the entries (not an entry itself). */
        public Builder setHeaderView(View headerView) {
            this.headerView = headerView;
            return this;
        }

        /** Same as build. */
        public ContextMenuDialog create() {
            return build();
        }

        public Builder setAdapter(ListAdapter adapter, OnMenuClickListener listener) {
            this.adapter = adapter;
            this.listener = listener;
            return this;
        }

        /** Same as setAdapter, for a row listener. */
        public Builder setMenu(ListAdapter adapter, ContextMenuListener listener) {
            // A null row listener becomes a null menu listener, so a tapped row then only closes
            // the dialog.
            return setAdapter(adapter, listener == null ? null : listener::onContextMenuClick);
        }

        public ContextMenuDialog build() {
            ContextMenuDialog dialog = new ContextMenuDialog();
            dialog.adapter = adapter;
            dialog.listener = listener;
            dialog.theme = theme;
            dialog.headerView = headerView;
            return dialog;
        }
    }

    /** Shows the menu on the manager; a null manager shows nothing. */
    public void show(FragmentManager fm) {
        if (fm == null) {
            return;
        }
        // The fragment is tagged with the class name, so every menu shown this way shares one tag.
        show(fm, ContextMenuDialog.class.getName());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ListView list = new ListView(requireContext());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Dismissing allows state loss, so a tap that arrives after the host has saved its
            // state still closes the dialog instead of throwing.
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onMenuClick(view, position);
            }
        });
        // With theme 0 the one-argument builder is used, which takes its theme from the context;
        // any other value is passed on as the theme resource.
        AlertDialog.Builder builder = theme == 0 ? new AlertDialog.Builder(requireContext())
                : new AlertDialog.Builder(requireContext(), theme);
        // A view can have only one parent, so a header that is already attached elsewhere is left
        // out instead of being set as the title.
        if (headerView != null && headerView.getParent() == null) {
            builder.setCustomTitle(headerView);
        }
        return builder.setView(list).create();
    }
}
