/*
 * Boots the real app under Robolectric on a 360x640dp xhdpi screen. It starts an ApiServer over
 * stubs/catalog, stores that server's base URL under "base_url" in the "request" preferences, and
 * builds the launcher activity named by the package manager. It then pumps the main looper, draws
 * the decor view into a bitmap for the PNG, walks the view tree for text, and stops the server
 * last.
 */
package app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import api.ApiServer;

/**
 * Starts the app as Android would (a run, not a test: -Dtest=StartApp): the stand-in server with the sample
 * catalog, then the manifest's launcher activity. Writes target/screenshots/start.png and prints the texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        ApiServer server = new ApiServer(new File("stubs/catalog"), 0);
        Context context = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the URL is stored before the activity is built and
        // starts loading.
        context.getSharedPreferences("request", 0).edit().putString("base_url", server.getBaseUrl()).commit();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher component is loaded by class name, asSubclass throws ClassCastException if
        // it is not an Activity, and setup() drives it through create, start and resume.
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        // 100 rounds with a 50 ms real sleep after each give background loads about 5 seconds, and
        // each idle runs what they posted back to the main thread.
        for (int i = 0; i < 100; i++, Thread.sleep(50)) {
            ShadowLooper.idleMainLooper();
        }
        View root = activity.getWindow().getDecorView();
        // At 360x640dp and xhdpi (2x), the laid-out decor view gives a 720x1280 pixel bitmap.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        File png = new File("target/screenshots/start.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        print(root);
        server.stop();
    }

    /**
     * Prints depth-first in child order; isShown also needs every ancestor visible, and the loop
     * condition ends the recursion at views that are not groups.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            System.out.println("Text: " + ((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
