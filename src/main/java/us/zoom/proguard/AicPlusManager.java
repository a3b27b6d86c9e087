package us.zoom.proguard;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.common.user.PTUserProfile;

import java.lang.ref.WeakReference;

/** The AI Companion: whether the signed-in user has it, and its page. */
public final class AicPlusManager {
    private static final AicPlusManager INSTANCE = new AicPlusManager();

    private WeakReference<Fragment> shownPage = new WeakReference<>(null);

    private AicPlusManager() {
    }

    public static AicPlusManager getInstance() {
        return INSTANCE;
    }

    /** On for a signed-in user whose account has it; off while nobody is signed in. */
    public boolean isEnabled() {
        PTUserProfile profile = UserProfileProvider.getUserProfile();
        return profile != null && profile.isAICompanionPlusEnabled();
    }

    /** Shows the page over activity; an open page there is kept rather than opened twice. */
    public void showPage(FragmentActivity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Fragment existing = fragmentManager.findFragmentByTag(AicPlusDialogFragment.TAG);
        if (existing == null) {
            if (fragmentManager.isStateSaved()) {
                return;
            }
            AicPlusDialogFragment page = new AicPlusDialogFragment();
            page.showNow(fragmentManager, AicPlusDialogFragment.TAG);
            existing = page;
        }
        shownPage = new WeakReference<>(existing);
    }

    /** The page last shown, while it is still on screen. */
    public Fragment getShownPage() {
        Fragment page = shownPage.get();
        return page != null && page.isAdded() && !page.isRemoving() ? page : null;
    }
}
