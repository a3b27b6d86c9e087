// Stands in for an animation view's saved state (animation name, progress, playing flag, image folder, repeat mode and count); app.dispatch.ParcelCreator type 9 fills the fields after the constructor.
package settings;

import android.os.Parcel;
import android.view.View;

public class ClientConfig extends View.BaseSavedState {
    public String name;
    public float amount;
    public boolean enabled;
    public String label;
    public int mode;
    public int count;

    public ClientConfig(Parcel parcel) {
        super(parcel);
    }
}
