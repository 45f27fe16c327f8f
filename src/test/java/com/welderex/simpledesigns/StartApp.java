/*
 * Runs the app under Robolectric as a start command: it launches through the launcher, prints the
 * drawer labels, the shown screen and the texts and pictures in the content frame, then renders
 * the window into target/start.png.
 */
package com.welderex.simpledesigns;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welderex.simpledesigns.MainMenu.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start command (README): Robolectric hosts the app. It starts the launcher, follows it to
 * MainActivity, prints what the screen shows and saves target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity main = TestApp.launch();
        System.out.println("Drawer: " + TestApp.texts(TestApp.list(main, R.id.drawRecyclerView), R.id.navDrawerTextView));
        System.out.println("Screen: " + TestApp.shown(main).getClass().getSimpleName());
        print(main.findViewById(R.id.content_frame));
        // Gives animations and picture loads about 300 ms of looper time before drawing.
        TestApp.idle(300);

        View window = main.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size; NATIVE graphics mode makes the draw
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The target directory must exist, or FileOutputStream throws and the run fails.
        try (OutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/start.png");
    }

    private static void print(View view) throws InterruptedException {
        // TextView and ImageView are leaves here; any other ViewGroup is walked depth first in
        // child order.
        if (view instanceof TextView) {
            System.out.println("  text: " + ((TextView) view).getText());
        } else if (view instanceof ImageView) {
            System.out.println("  picture: " + (TestApp.pictureLoaded((ImageView) view) ? "shown" : "none"));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
