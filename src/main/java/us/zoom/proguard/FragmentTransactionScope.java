package us.zoom.proguard;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/** The fragment transaction a FragmentTransactionExecutor block fills. */
public final class FragmentTransactionScope {
    private final FragmentTransaction transaction;

    FragmentTransactionScope(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public void setReorderingAllowed(boolean allowed) {
        transaction.setReorderingAllowed(allowed);
    }

    /** Adds a fragment without a view container (headless) under the tag. */
    public void add(Fragment fragment, String tag) {
        transaction.add(fragment, tag);
    }

    public void remove(Fragment fragment) {
        transaction.remove(fragment);
    }
}
