/*
 * Delayed task that stops the pull-to-refresh spinner of the MainActivity held by a MainHolder.
 * Every kind value does the same thing, so kind only tells which caller posted the task. The
 * holder's activity must be a MainActivity, or the cast fails.
 */
package app.core;

import E5.MainHolder;

import com.rsdeveloper.johntv.MainActivity;

public final class RefreshStopTask implements Runnable {
    public final int kind;
    public final MainHolder host;
    public RefreshStopTask(int k, MainHolder h) { kind = k; host = h; }

    @Override
    public final void run() {
        switch (kind) {
            case 0: ((MainActivity) host.activity).swipeRefreshLayout.setRefreshing(false); break;
            case 1: ((MainActivity) host.activity).swipeRefreshLayout.setRefreshing(false); break;
            default: ((MainActivity) host.activity).swipeRefreshLayout.setRefreshing(false); break;
        }
    }
}
