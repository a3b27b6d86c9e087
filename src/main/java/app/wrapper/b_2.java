package app.wrapper;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The app's shared-preferences store: one per process, reached through {@link #a(Context)}.
 * Every access to {@link #b} is made while holding {@link #a}.
 */
public final class b_2 {
    private static final Lock INSTANCE_LOCK = new ReentrantLock();
    private static b_2 instance;

    /** Guards reads and writes of {@link #b}. */
    public final Lock a = new ReentrantLock();
    /** The backing preferences file. */
    public final SharedPreferences b;

    private b_2(Context context) {
        this.b = context.getSharedPreferences("app.wrapper.store", Context.MODE_PRIVATE);
    }

    /** The process-wide store, created on first use from the application context. */
    public static b_2 a(Context context) {
        INSTANCE_LOCK.lock();
        try {
            if (instance == null) {
                instance = new b_2(context.getApplicationContext());
            }
            return instance;
        } finally {
            INSTANCE_LOCK.unlock();
        }
    }

    /** The saved default account entry, or null when none is stored. */
    public String b() {
        return read("defaultAccount");
    }

    /** The saved default options entry, or null when none is stored. */
    public String c() {
        return read("defaultOptions");
    }

    private String read(String key) {
        a.lock();
        try {
            return b.getString(key, null);
        } finally {
            a.unlock();
        }
    }
}
