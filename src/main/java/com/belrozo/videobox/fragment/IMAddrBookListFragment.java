package com.belrozo.videobox.fragment;

/** Contacts (address book) list. */
public class IMAddrBookListFragment extends androidx.fragment.app.Fragment {

    /** Button handler of a dialog this screen shows: closes the dialog. */
    public static void C5(IMAddrBookListFragment owner, android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
