// Stand-in for the text field's password-toggle end-icon delegate (obfuscated s5.r_2).
package s5;

import android.widget.EditText;

public class r_2 {
    public EditText f;
    public int refreshes;

    /** Refreshes the end icon after the masking changed. */
    public void q() {
        refreshes++;
    }
}
