// Stand-in for the inlined start of Compose's Row (published-internal rowMeasurePolicy, then the Layout group) under an obfuscated name.
package us.zoom.proguard;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class RowLayoutHelper {
    private RowLayoutHelper() {
    }

    /** The row's vertical alignment is the default (Top) of the given alignment companion. */
    public static MeasurePolicy rowMeasurePolicy(Alignment.Companion alignments, Arrangement.Horizontal horizontalArrangement, Composer composer,
            int changed, int layoutKey) {
        MeasurePolicy policy = RowKt.rowMeasurePolicy(horizontalArrangement, alignments.getTop(), composer, changed);
        composer.startReplaceableGroup(layoutKey);
        return policy;
    }
}
