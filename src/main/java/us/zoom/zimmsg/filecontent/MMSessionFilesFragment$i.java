package us.zoom.zimmsg.filecontent;

/** Dialog handlers of MMSessionFilesFragment. */
public class MMSessionFilesFragment$i {

    /** Button handler of a file dialog: closes the dialog. */
    public static void b(MMSessionFilesFragment owner, us.zoom.zmsg.model.MMZoomFile data, android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
