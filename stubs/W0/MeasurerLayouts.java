// Stand-in helper for W0.ConstraintMeasurer: places the measured children through ConstraintLayout-compose's (published-internal) Measurer.performLayout.
package W0;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;
import androidx.constraintlayout.compose.Measurer;
import java.util.List;

final class MeasurerLayouts {
    private MeasurerLayouts() {
    }

    static void place(Measurer measurer, Placeable.PlacementScope scope, List<? extends Measurable> measurables) {
        measurer.performLayout(scope, measurables);
    }
}
