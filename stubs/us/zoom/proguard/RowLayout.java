// Stand-in for the inlined start of Compose's Row with default arrangement (published-internal rowMeasurePolicy, then the Layout group) under an obfuscated name.
package us.zoom.proguard;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class RowLayout {
    private RowLayout() {
    }

    /** The row's horizontal arrangement is the default (Start) of the given arrangement object. */
    public static MeasurePolicy rowMeasurePolicy(Arrangement arrangement, Alignment.Vertical verticalAlignment, Composer composer, int changed,
            int layoutKey) {
        MeasurePolicy policy = RowKt.rowMeasurePolicy(arrangement.getStart(), verticalAlignment, composer, changed);
        composer.startReplaceableGroup(layoutKey);
        return policy;
    }
}
