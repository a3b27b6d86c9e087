package us.zoom.proguard;

import android.view.View;

import java.io.File;

/** A file list host; keeps the last context-menu choice made on one of its files. */
public class qn {
    public k7_2 selectedItem;
    public File selectedFile;
    public String selectedName;
    public int selectedAction = -1;

    public static void e(qn host, k7_2 item, File file, String name, View view, int position) {
        host.selectedItem = item;
        host.selectedFile = file;
        host.selectedName = name;
        host.selectedAction = position;
    }
}
