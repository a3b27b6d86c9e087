/*
 * Supplies the device's ringtone titles to the ringtone settings page. The titles are read once
 * from RingtoneManager and cached, and refreshRingtones(true) reloads them. Both methods are
 * synchronized on the instance, so a reload and a read never interleave.
 */
package com.belrozo.videobox.fragment.settings.ringtone;

import android.database.Cursor;
import android.media.RingtoneManager;

import com.belrozo.videobox.VideoBoxApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import us.zoom.proguard.RingtoneMgrProvider;

/** The ringtone customisation module: the ringtones offered are the device's, by title. */
public class ZmRingtoneMgrImpl implements RingtoneMgrProvider.IRingtoneMgr {
    private List<String> ringtones;

    @Override
    public synchronized void refreshRingtones(boolean force) {
        // The cache is kept unless a reload is forced; a null list means nothing has been loaded
        // yet.
        if (ringtones != null && !force) {
            return;
        }
        List<String> titles = new ArrayList<>();
        RingtoneManager manager = new RingtoneManager(VideoBoxApplication.getNonNullInstance());
        manager.setType(RingtoneManager.TYPE_RINGTONE);
        Cursor cursor = manager.getCursor();
        // A null cursor leaves an empty list, which still counts as loaded.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                titles.add(cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX));
            }
            cursor.close();
        }
        // Wrapped unmodifiable, so callers can read the cached list but cannot change it.
        ringtones = Collections.unmodifiableList(titles);
    }

    /** Loaded on first use. */
    @Override
    public synchronized List<String> getRingtones() {
        // Loads only on the first call, after which this returns the cached list.
        refreshRingtones(false);
        return ringtones;
    }
}
