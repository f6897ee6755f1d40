/*
 * Follows a chain of activity launches inside Robolectric, with native graphics so drawing
 * produces real pixels. The first activity comes from a system property or from resolving the
 * package's launcher intent; each one is built, shown and given looper time, then whatever intent
 * it started becomes the next, up to ten. Each decor view's texts are dumped, and the final
 * activity is laid out at a fixed size and saved as a PNG.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentevik.sbrowserlite.downloader.ui.settings.PreferenceActivityConfig;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android would: the manifest's launcher activity (or -Dactivity=CLASS), then
 * each activity that it opens in turn. Prints each one's class and texts, and writes
 * target/screen.png of the last one. -Dconfig=NAME -Dtitle=TITLE give PreferenceActivity its page.
 * Run by the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    @Test
    public void start() throws Exception {
        String name = System.getProperty("activity");
        Intent intent;
        if (name == null || name.isEmpty()) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            // resolveActivity finds the launcher activity declared for this package; its class
            // name drives the first build.
            name = RuntimeEnvironment.getApplication().getPackageManager()
                    .resolveActivity(intent, 0).activityInfo.name;
        } else {
            // An explicit class needs no action; its component is set in the loop.
            intent = new Intent();
            if (System.getProperty("config") != null) {
                // -Dconfig=NAME [-Dtitle=TITLE]: the settings page that PreferenceActivity shows.
                intent.putExtra("config", new PreferenceActivityConfig(System.getProperty("config"),
                        System.getProperty("title")));
            }
        }
        Activity activity = null;
        // Caps the chain at ten so activities that keep starting each other still end the run.
        for (int i = 0; i < 10 && intent != null; i++) {
            Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, intent.setClassName(
                    RuntimeEnvironment.getApplication(), name)).setup().visible().get();
            // Advances the looper by 10 seconds of simulated time, running delayed work before the
            // texts are read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            System.out.println("== " + type.getName());
            print(activity.getWindow().getDecorView());
            // The shadow hands over the intent this activity started, if any; null ends the chain.
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) {
                name = intent.getComponent().getClassName();
            }
        }
        View root = activity.getWindow().getDecorView();
        // Exact 480 by 800 measure and layout match the bitmap size, so the view tree fills the
        // image.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream needs the target
        // folder to exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen: target/screen.png");
    }

    /**
     * Depth-first; an invisible view hides its whole subtree, and only non-empty texts are
     * printed.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
