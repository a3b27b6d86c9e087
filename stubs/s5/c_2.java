// Stand-in for the text field's clear-text end-icon delegate (obfuscated s5.c_2).
package s5;

import android.widget.EditText;

public class c_2 {
    public EditText i;
    public int refreshes;

    /** Refreshes the end icon after the text changed. */
    public void q() {
        refreshes++;
    }
}
