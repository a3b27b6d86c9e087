/*
 * Lists the device ringtones that the ringtone manager reports, one text row per title, in a
 * vertical layout. show opens this fragment through SimpleActivity. The rows are built once, when
 * the view is created.
 */
package com.belrozo.videobox.fragment.settings.ringtone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belrozo.videobox.SimpleActivity;

import us.zoom.proguard.RingtoneMgrProvider;

/** The ringtones that the ringtone module offers, one row each. */
public class SettingRingtoneConfigFragment extends Fragment {

    public static void show(Fragment fragment) {
        // Opens with empty arguments, since the list needs none.
        SimpleActivity.show(fragment, SettingRingtoneConfigFragment.class.getName(), new Bundle(), 0, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        RingtoneMgrProvider.IRingtoneMgr mgr = RingtoneMgrProvider.getRingtoneMgr();
        // With no ringtone manager registered, the page shows an empty list rather than failing.
        if (mgr != null) {
            // The first call may load the titles from the system before returning them.
            for (String ringtone : mgr.getRingtones()) {
                TextView row = new TextView(inflater.getContext());
                row.setText(ringtone);
                list.addView(row);
            }
        }
        return list;
    }
}
