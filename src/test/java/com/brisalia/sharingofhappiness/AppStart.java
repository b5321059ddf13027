/*
 * Drives the real app start inside Robolectric and saves what appears. It finds the launcher
 * activity through the package manager and builds it. If that activity does not start another on
 * its own, the test fills the sign-up fields and presses sign-up, then waits until the activity
 * finishes. The activity it started is built from that same intent, given time for network answers
 * and images, and drawn to a file, with the fixed screen qualifiers and native graphics giving
 * real pixels.
 */
package com.brisalia.sharingofhappiness;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as a phone would: the manifest's launcher activity, then, from its login form, a
 * sign-up that opens the home screen. Each screen is saved as a PNG. Run by start.sh against the
 * stand-in server; not named *Test, so the test suite leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // No AppTestBase setup runs here, so the manifest's providers are created explicitly
        // before any activity uses them.
        AppTestBase.setupProviders(context);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // The first activity matching MAIN plus LAUNCHER for this package is taken as the start
        // screen.
        String launcher = context.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name;
        final Activity first = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), main).setup().get();
        save(first, "launcher");

        Intent next = shadowOf(first).peekNextStartedActivity();
        // A null next intent means the launcher stayed put and shows its form; otherwise it moved
        // on without any sign-up.
        if (next == null) {
            ((EditText) first.findViewById(R.id.et_name)).setText("Asha");
            ((EditText) first.findViewById(R.id.et_mobile)).setText("9000000001");
            first.findViewById(R.id.btn_signup).performClick();
            AppTestBase.waitUntil(first::isFinishing);
            next = shadowOf(first).peekNextStartedActivity();
        }
        Activity home = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Sixty rounds of 50 ms real sleep and 100 ms of main-looper time, roughly 3 s and 6 s,
        // let answers from other threads and image loads land before the home screen is drawn.
        for (int i = 0; i < 60; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        save(home, "home");
    }

    private void save(Activity activity, String name) throws Exception {
        // Idling first runs pending layout and posted work, so the drawing reflects the latest
        // state.
        shadowOf(getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            // A showing dialog has its own window, so the screen is dimmed with black at alpha 120
            // of 255 and the dialog's decor view is drawn centred on top. With a 720 px wide
            // screen (360dp at xhdpi) and a 600 px dialog, the shift is 60 px.
            canvas.drawColor(Color.argb(120, 0, 0, 0));
            canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen of " + activity.getClass().getSimpleName() + " saved to " + file.getAbsolutePath());
    }
}
