// Stand-in for a date picker internal (obfuscated com.google.android.material.datepicker.l_2).
package com.google.android.material.datepicker;

public class l_2 {
    public int calls;

    public void A5() {
        calls++;
    }
}
