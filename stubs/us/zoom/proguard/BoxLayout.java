// Stand-in for the inlined start of Compose's Column with default alignment (published-internal columnMeasurePolicy, then the Layout group) under an obfuscated name.
package us.zoom.proguard;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class BoxLayout {
    private BoxLayout() {
    }

    /** The column's horizontal alignment is the default (Start) of the given alignment companion. */
    public static MeasurePolicy columnMeasurePolicy(Alignment.Companion alignments, Arrangement.Vertical verticalArrangement, Composer composer,
            int changed, int layoutKey) {
        MeasurePolicy policy = ColumnKt.columnMeasurePolicy(verticalArrangement, alignments.getStart(), composer, changed);
        composer.startReplaceableGroup(layoutKey);
        return policy;
    }

    public static MeasurePolicy boxMeasurePolicy(Alignment.Companion alignments, Arrangement.Vertical verticalArrangement, Composer composer,
            int changed, int layoutKey) {
        return columnMeasurePolicy(alignments, verticalArrangement, composer, changed, layoutKey);
    }
}
