/*
 * Logs the outcome of a completed Task, at debug level on success and at error level with the
 * task's exception on failure.
 */
package app.core;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.rsdeveloper.johntv.MyApp;

public final class StatusLogListener implements OnCompleteListener {

    public final int kind;
    public final String text;

    /**
     * Kind 0 always carries "Offline" and tags its messages as coming from AuthActivity.
     */
    public StatusLogListener() {
        this.kind = 0;
        this.text = "Offline";
    }

    /**
     * Kind 1 logs whatever status text it is given, without the AuthActivity prefix.
     */
    public StatusLogListener(String str) {
        this.kind = 1;
        this.text = str;
    }

    @Override
    public final void onComplete(Task task) {
        String str = this.text;
        switch (this.kind) {
            case 0:
                if (task.isSuccessful()) {
                    Log.d("Marlo", "AuthActivity:Status updated SUCCESS: " + str);
                    return;
                } else {
                    // getException() supplies the throwable, so the failure cause appears in the
                    // log.
                    Log.e("Marlo", "AuthActivity:Status update FAILED", task.getException());
                    return;
                }
            default: {
                int i = MyApp.stateCode;
                if (task.isSuccessful()) {
                    Log.d("Marlo", "Status updated SUCCESS: " + str);
                    return;
                } else {
                    Log.e("Marlo", "Status update FAILED", task.getException());
                    return;
                }
            }
        }
    }
}
