/*
 * Hosts the whiteboard canvas as a fragment that forwards each lifecycle step to its
 * ZMWbCanvasLogic, which builds the view and does the work. The logic is created in onCreate, so
 * getLogic returns null before that, and onCreateView relies on it existing. The navigation id is
 * stored in the fragment's arguments under the key that BaseCanvasLogic defines.
 */
package us.zoom.proguard;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belrozo.videobox.webwb.ui.canvas.ZMWbCanvasLogic;

/** The meeting whiteboard canvas page: shows the board of a navigation id; ZMWbCanvasLogic does the work. */
public class WbCanvasHost extends Fragment {
    private final ConfUICmdObservers confUICmdHelper = new ConfUICmdObservers();
    private ZMWbCanvasLogic logic;

    /** The page for the board the engine opened under navigationId. */
    public static WbCanvasHost newInstance(long navigationId) {
        WbCanvasHost host = new WbCanvasHost();
        Bundle args = new Bundle();
        args.putLong(BaseCanvasLogic.ARG_NAVIGATION_ID, navigationId);
        host.setArguments(args);
        return host;
    }

    /** Meeting UI commands reach the page's observers through this. */
    public ConfUICmdObservers getConfUICmdHelper() {
        return confUICmdHelper;
    }

    public ZMWbCanvasLogic getLogic() {
        return logic;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logic = new ZMWbCanvasLogic(this);
        // The logic is given this fragment first and then the saved state, and a recreated
        // fragment builds a fresh logic.
        logic.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return logic.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        logic.onViewCreated();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A size or orientation change refreshes the page's UI through the logic.
        logic.onUiRefresh();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        logic.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroyView() {
        // Observers registered under this fragment's key are removed first, before the logic and
        // the fragment tear the view down.
        confUICmdHelper.removeObservers(ExternalLinkUtils.getFragmentKey(this));
        logic.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The logic is torn down before the fragment's own onDestroy runs.
        logic.onDestroy();
        super.onDestroy();
    }
}
