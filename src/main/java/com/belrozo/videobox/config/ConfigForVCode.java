/*
 * Keeps the names of installed resource files across launches in a private SharedPreferences file.
 * Names are stored as one newline-joined string, which the constructor splits back into a list.
 * The list stays null until something is loaded or set, and only save() writes it back.
 */
package com.belrozo.videobox.config;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The app's per-version config: the names of the resource files already installed. */
public class ConfigForVCode {
    private static final String PREFS = "config_for_vcode";
    private static final String KEY_INSTALLED = "installed_res_files";

    private final SharedPreferences prefs;
    private List<String> mInstallResFileNameList;

    private ConfigForVCode(SharedPreferences prefs) {
        this.prefs = prefs;
        String saved = prefs.getString(KEY_INSTALLED, null);
        if (saved != null && !saved.isEmpty()) {
            // "a.zip\nb.zip" loads as [a.zip, b.zip]. A name that itself holds a newline would
            // come back split in two.
            mInstallResFileNameList = new ArrayList<>(Arrays.asList(saved.split("\n")));
        }
    }

    public static ConfigForVCode readCurrentConfig(Context context) {
        return new ConfigForVCode(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE));
    }

    /**
     * Null when nothing, or only an empty string, was saved.
     */
    public List<String> getmInstallResFileNameList() {
        return mInstallResFileNameList;
    }

    public void setmInstallResFileNameList(List<String> list) {
        mInstallResFileNameList = list;
    }

    public void save() {
        // Null and an empty list both save as "", which the next load turns into a null list.
        String joined = mInstallResFileNameList == null ? "" : String.join("\n", mInstallResFileNameList);
        // commit() writes synchronously on the calling thread before returning.
        prefs.edit().putString(KEY_INSTALLED, joined).commit();
    }
}
