package us.zoom.proguard;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.EnumSet;
import java.util.Set;

import com.belrozo.videobox.SimpleActivity;

import us.zoom.zapp.data.ZappAppInst;
import us.zoom.zapp.data.ZappStartPageType;

/**
 * Starts the page that opens one app in its own screen (the launcher page is routed as the apps
 * tab, or shown as the meeting's app panel). It knows which client instances have app pages
 * running (from a start until ZappHelper.finishZapp).
 */
public final class ZappStarter {
    /** The page that opens one app. */
    public static final String APP_FRAGMENT = "us.zoom.zapp.fragment.ZappAppFragment";
    /** The launcher page. */
    public static final String LAUNCHER_FRAGMENT = "us.zoom.zapp.fragment.ZappLauncherFragment";

    private static final Set<ZappAppInst> running = EnumSet.noneOf(ZappAppInst.class);

    private ZappStarter() {
    }

    /** Opens app appId on its home page. */
    public static void startZapp(Activity activity, String appId) {
        startZapp(activity, appId, null);
    }

    /** Opens app appId on url (its home page when null), in the instance of activity's app page. */
    public static void startZapp(Activity activity, String appId, String url) {
        if (activity == null || appId == null) {
            return;
        }
        ZappAppInst inst = instanceOf(activity);
        start(activity, APP_FRAGMENT, new ZappStartArguments(inst, ZappStartPageType.APP_PAGE, appId, url,
                null, null, null, null));
    }

    /** Opens app appId (called title) on its home page in instance inst. */
    public static void startZapp(Activity activity, ZappAppInst inst, String appId, String title) {
        if (activity == null || appId == null) {
            return;
        }
        start(activity, APP_FRAGMENT, new ZappStartArguments(inst, ZappStartPageType.APP_PAGE, appId, null, null,
                title, null, null));
    }

    private static void start(Activity activity, String fragmentClass, ZappStartArguments args) {
        synchronized (running) {
            running.add(args.getZappAppInst());
        }
        Intent intent = new Intent(activity, SimpleActivity.class)
                .putExtra(SimpleActivity.EXTRA_FRAGMENT_CLASS, fragmentClass)
                .putExtra(SimpleActivity.EXTRA_FRAGMENT_ARGS, args.toBundle());
        activity.startActivity(intent);
    }

    /** App pages of inst were started and not finished since. */
    public static boolean isRunning(ZappAppInst inst) {
        synchronized (running) {
            return running.contains(inst);
        }
    }

    /** App pages of inst were opened in place (e.g. the meeting's app panel). */
    public static void onStarted(ZappAppInst inst) {
        synchronized (running) {
            running.add(inst);
        }
    }

    /** The app pages of inst were finished. */
    public static void onFinished(ZappAppInst inst) {
        synchronized (running) {
            running.remove(inst);
        }
    }

    /** The instance of the app page activity shows; the main client when it shows none. */
    public static ZappAppInst instanceOf(Activity activity) {
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (f instanceof ZappStartPageProvider) {
                    ZappStartArguments args = ((ZappStartPageProvider) f).getStartPageInfo();
                    if (args != null) {
                        return args.getZappAppInst();
                    }
                }
            }
        }
        return ZappAppInst.PT_INST;
    }
}
