package us.zoom.proguard;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/** Runs a block on a new transaction of the manager and commits it (allowing state loss once state is saved). */
public final class FragmentTransactionExecutor {
    public interface Block {
        void run(FragmentTransactionScope tx);
    }

    private final FragmentManager fragmentManager;

    public FragmentTransactionExecutor(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void execute(Block block) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        block.run(new FragmentTransactionScope(transaction));
        if (fragmentManager.isStateSaved()) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }
}
