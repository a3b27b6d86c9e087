package us.zoom.proguard;

import androidx.fragment.app.Fragment;

import java.util.List;

/** A module service that answers the AI Companion page's actions. */
public abstract class ZmBaseAicService implements IZmService {
    /** The action names this service answers. */
    public abstract List<String> getActions();

    /** The answer to one action of the page; null when there is nothing to send back. */
    public abstract AicResponse onAction(String action, String payload);

    /** The AI Companion page now shown; null when none is. */
    protected Fragment getAppFragment() {
        return AicPlusManager.getInstance().getShownPage();
    }
}
