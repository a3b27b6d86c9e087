// Stands in for the profile installer's delayed task; kind 0 records the install time it wrote a profile for.
package app.startup;

import android.content.Context;
import android.content.pm.PackageManager;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ContextTask implements Runnable {
    public final Context context;
    public final int kind;

    public ContextTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            long lastUpdateTime = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime;
            File file = new File(context.getFilesDir(), "profileinstaller_profileWrittenFor_lastUpdateTime.dat");
            try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
                out.writeLong(lastUpdateTime);
            }
        } catch (PackageManager.NameNotFoundException | IOException ignored) {
            // No profile is recorded when the package or the file cannot be read.
        }
    }
}
