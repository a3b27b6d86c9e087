package us.zoom.proguard

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

object SafeTransactionUtils {
    /**
     * Runs [block] in a transaction of the fragment manager that holds [fragment] and commits it as
     * [mode] says ([TransactionMode]); nothing happens when the fragment is detached or the manager's
     * state is already saved.
     */
    @JvmStatic
    fun startSafeTransaction(fragment: Fragment, mode: Int, block: FragmentTransaction.() -> Unit) {
        if (!fragment.isAdded) {
            return
        }
        val manager = fragment.parentFragmentManager
        if (manager.isStateSaved) {
            return
        }
        manager.beginTransaction().apply(block).commit()
        if (mode == TransactionMode.Now.VALUE) {
            manager.executePendingTransactions()
        }
    }
}
