package us.zoom.zimmsg.module;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

import us.zoom.module.api.chat.ISmartSummaryService;

/** The team-chat module's smart-summary service: it follows the summary page that is open. */
public final class SmartSummaryServiceImpl implements ISmartSummaryService {
    private volatile WeakReference<Fragment> appFragment;

    @Override
    public void bindAppFragment(Fragment fragment) {
        appFragment = fragment == null ? null : new WeakReference<>(fragment);
    }

    @Override
    public void unBindAppFragment() {
        appFragment = null;
    }
}
