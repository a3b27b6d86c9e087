/*
 * Boots the app under Robolectric and records the screen it settles on. The network is marked as
 * validated internet, MainActivity is started, and each activity the current screen starts is
 * built and run in turn until one starts nothing more. The decor view of that last activity is
 * measured, laid out and drawn at 1080×1920, and the texts of its visible views are gathered
 * depth-first. Drawing gives real pixels because the class runs in native graphics mode.
 */
package run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendStandIn;

import com.rsdeveloper.johntv.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The program's start under Robolectric: the Application, the launcher activity, the main looper, and the
 * activities the app opens from there. Leaves target/screen.png and target/screen.txt (the visible texts).
 * Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Started before any activity, so requests the screens send at start find it running.
        BackendStandIn.start();
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // Attaches both capabilities to the active network, so connectivity checks report a
        // validated internet connection.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);

        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Posted work runs first, including any activity starts it queues, before the started
        // intents are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Only the current activity's started intents are read; each component class is loaded by
        // name and run, and the chain ends with activity holding the last screen.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
        }

        View root = activity.getWindow().getDecorView();
        // An exact measure and layout give the views a real size; the drawing below uses the same
        // 1080×1920.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        // The first line names the activity, followed by the texts in view-tree order.
        texts.add(activity.getClass().getName());
        collectTexts(root, texts);
        Files.write(new File(dir, "screen.txt").toPath(), texts);
        System.out.println(String.join("\n", texts));
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is GONE or INVISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // Text wins over hint; an empty text with hint "Search" adds "[Search]", and an empty
            // hint still adds "[]".
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            } else if (hint != null) {
                texts.add("[" + hint + "]");
            }
        }
        // Children are visited in index order, so the list follows the view tree depth-first.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
