// Stands in for the material library's navigation rail: its three inset flags and the check of one flag.
package com.google.android.material.navigationrail;

import android.content.Context;
import android.widget.FrameLayout;

public class c_2 extends FrameLayout {
    public Boolean paddingTopSystemWindowInsets;
    public Boolean paddingBottomSystemWindowInsets;
    public Boolean paddingStartSystemWindowInsets;

    public c_2(Context context) {
        super(context);
    }

    /** A set flag decides; an unset one follows the view's fitsSystemWindows. */
    public static boolean _access$100(c_2 view, Boolean flag) {
        return flag != null ? flag : view.getFitsSystemWindows();
    }
}
