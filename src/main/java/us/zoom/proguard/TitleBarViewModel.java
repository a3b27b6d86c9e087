package us.zoom.proguard;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;

import us.zoom.module.api.IMainService;

/**
 * What the buttons of an events title bar do; subclasses change single buttons. The chevron goes
 * back, resize minimizes (hides) the page, and the QR button opens the scanner.
 */
public class TitleBarViewModel extends ViewModel {
    /** Request code of the QR scan result, handled by the lobby page. */
    public static final int REQUEST_CODE_SCAN_QR = 1000;
    /** Request code of the camera permission asked for the QR scanner. */
    public static final int REQUEST_CODE_QR_PERMISSION = 2006;

    public void updateChevron(Fragment fragment) {
        if (fragment.getActivity() instanceof ComponentActivity) {
            ((ComponentActivity) fragment.getActivity()).getOnBackPressedDispatcher().onBackPressed();
        }
    }

    /** Hides the page; the page reports the minimize when it sees itself hidden. */
    public void resizeEvent(Fragment fragment) {
        if (!fragment.isAdded()) {
            return;
        }
        FragmentManager manager = fragment.getParentFragmentManager();
        if (!manager.isStateSaved()) {
            manager.beginTransaction().hide(fragment).commit();
        }
    }

    public void scanQr(Fragment fragment) {
        IMainService mainService = ModuleServiceLoader.getService(IMainService.class);
        if (mainService != null) {
            mainService.sinkShowQRCode(fragment, REQUEST_CODE_SCAN_QR, false, REQUEST_CODE_QR_PERMISSION);
        }
    }
}
