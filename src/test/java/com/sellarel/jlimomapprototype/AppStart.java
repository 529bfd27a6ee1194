package com.sellarel.jlimomapprototype;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.sellarel.jlimomapprototype.activity.MainActivity;
import com.sellarel.jlimomapprototype.appdata.AppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start under Robolectric, its host here (the README's start command; not one of the
 * tests): the manifest's Application, then the launcher activity, whose screen is saved as
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The Application from the manifest, which Robolectric creates before the test body runs.
        JLimoMapPrototype app = (JLimoMapPrototype) RuntimeEnvironment.getApplication();
        // setup() runs the activity through create, start and resume and makes it visible, so the
        // screen can be drawn.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // gives the config service stand-in time to answer the poll that onCreate started
        Thread.sleep(1000);
        System.out.println("Started " + app.getClass().getName() + " " + AppState.getVersionName()
                + " as " + app.getPackageName() + ", API at " + Config.API_URL
                + ", launcher " + activity.getClass().getName());

        View screen = activity.getWindow().getDecorView();
        // createBitmap throws on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved as " + png.getAbsolutePath());
    }
}
