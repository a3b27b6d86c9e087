// Stand-in for the inlined start of Compose's Box: its (published-internal) remembered measure policy, then the Layout group opened under nextGroupKey. The alignment companion stands for the default alignment (top start).
package us.zoom.proguard;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class MeasurePolicyHelper {
    private MeasurePolicyHelper() {
    }

    public static MeasurePolicy rememberPolicy(Object alignment, boolean propagateMinConstraints, Composer composer, int changed,
            int nextGroupKey) {
        Alignment contentAlignment = alignment instanceof Alignment ? (Alignment) alignment : Alignment.Companion.getTopStart();
        MeasurePolicy policy = BoxKt.rememberBoxMeasurePolicy(contentAlignment, propagateMinConstraints, composer, changed);
        composer.startReplaceableGroup(nextGroupKey);
        return policy;
    }
}
