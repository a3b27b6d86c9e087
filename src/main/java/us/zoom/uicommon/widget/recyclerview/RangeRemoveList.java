package us.zoom.uicommon.widget.recyclerview;

import java.util.ArrayList;

/** A list whose ranges can be removed from outside (ArrayList keeps removeRange protected). */
public class RangeRemoveList<T> extends ArrayList<T> {
    @Override
    public void removeRange(int fromIndex, int toIndex) {
        super.removeRange(fromIndex, toIndex);
    }
}
