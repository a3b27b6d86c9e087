// Stands in for a view saved state (class not identified) that app.dispatch.ParcelCreator reads back with new SimpleParcelable(parcel).
package app.dispatch;

import android.os.Parcel;
import android.view.View;

public class SimpleParcelable extends View.BaseSavedState {
    public SimpleParcelable(Parcel parcel) {
        super(parcel);
    }
}
