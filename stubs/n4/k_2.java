// Stand-in for the player-library's video surface view (obfuscated n4.k_2): current texture and surface, and its listeners.
package n4;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import java.util.concurrent.CopyOnWriteArrayList;

public final class k_2 {
    public SurfaceTexture H;
    public Surface I;
    public final CopyOnWriteArrayList<Object> p = new CopyOnWriteArrayList<>();
}
