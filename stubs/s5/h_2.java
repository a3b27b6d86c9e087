// Stand-in for the text field's drop-down end-icon delegate (obfuscated s5.h_2).
package s5;

public class h_2 {
    public boolean popupShown;

    /** Toggles the drop-down popup. */
    public void u() {
        popupShown = !popupShown;
    }
}
