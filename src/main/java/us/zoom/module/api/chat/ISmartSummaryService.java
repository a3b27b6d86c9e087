package us.zoom.module.api.chat;

import androidx.fragment.app.Fragment;

/** The chat module's smart-summary service: it follows the summary page that is open. */
public interface ISmartSummaryService {
    /** fragment is the summary page now open. */
    void bindAppFragment(Fragment fragment);

    /** The summary page closed. */
    void unBindAppFragment();
}
