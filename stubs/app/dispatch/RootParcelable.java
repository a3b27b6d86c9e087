// Stands in for a view saved state (class not identified) that app.dispatch.ParcelCreator reads back with new RootParcelable(parcel).
package app.dispatch;

import android.os.Parcel;
import android.view.View;

public class RootParcelable extends View.BaseSavedState {
    public RootParcelable(Parcel parcel) {
        super(parcel);
    }
}
