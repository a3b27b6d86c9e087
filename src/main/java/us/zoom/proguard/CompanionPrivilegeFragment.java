/*
 * A picker list built in code. show adds the fragment over the activity's content with the items
 * in its arguments; onCreateView turns each item into a CheckedTextView row; a tap marks only the
 * chosen item checked and hands it to the hosting CompanionPrivilegeOptionActivity. onItemClick
 * changes the items' flags but not the rows already drawn.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.CompanionPrivilegeOptionActivity;
import com.belrozo.videobox.confapp.meeting.CompanionPrivilegeItem;

import java.util.ArrayList;

/**
 * The companion privilege choices, one row each with the current one checked. Tapping a row
 * hands that item back to the picker screen; back closes the screen without a choice.
 */
public class CompanionPrivilegeFragment extends Fragment {

    private static final String ARG_ITEMS = "ARG_COMPANION_PRIVILEGE_LIST";

    public static void show(FragmentActivity activity, ArrayList<CompanionPrivilegeItem> items) {
        CompanionPrivilegeFragment fragment = new CompanionPrivilegeFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_ITEMS, items);
        fragment.setArguments(args);
        // commitNow runs the transaction before show returns, so the fragment is attached by then;
        // it throws if the activity's state is already saved, and the class-name tag lets the
        // fragment be found later.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, CompanionPrivilegeFragment.class.getName())
                .commitNow();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        ArrayList<CompanionPrivilegeItem> items = requireArguments().getParcelableArrayList(ARG_ITEMS);
        // requireArguments throws when no arguments were set, which show never leaves out; only a
        // missing list yields an empty layout.
        if (items == null) {
            return list;
        }
        for (CompanionPrivilegeItem item : items) {
            CheckedTextView row = new CheckedTextView(inflater.getContext());
            row.setText(item.getmDescription());
            row.setChecked(item.ismChecked());
            // Every row gets the same check mark; alpha 255 shows it on the checked item and 0
            // hides it on the others, so unchecked rows keep the mark's space and the texts stay
            // aligned.
            row.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
            row.getCheckMarkDrawable().setAlpha(item.ismChecked() ? 255 : 0);
            row.setOnClickListener(v -> onItemClick(items, item));
            list.addView(row);
        }
        return list;
    }

    private void onItemClick(ArrayList<CompanionPrivilegeItem> items, CompanionPrivilegeItem chosen) {
        for (CompanionPrivilegeItem item : items) {
            // Compares by identity, so exactly the tapped object ends checked even if another item
            // has the same description.
            item.setmChecked(item == chosen);
        }
        // Under any other activity the flags still change but no choice is handed back.
        if (getActivity() instanceof CompanionPrivilegeOptionActivity) {
            ((CompanionPrivilegeOptionActivity) getActivity()).onOkDone(chosen);
        }
    }

    /** Back leaves the picker without a choice. */
    public void handleBackPress() {
        // getActivity is null once the fragment is detached, so back then does nothing.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
