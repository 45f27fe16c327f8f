/*
 * Checks the drawer's content screens end to end: each test launches the app, opens a drawer row
 * by position and inspects the screen that replaced the frame, covering the picture list, the
 * social links and the plain text screens.
 */
package com.welderex.simpledesigns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.welderex.simpledesigns.MainMenu.MainActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ContentScreensTest {

    @Test
    public void workExperienceShowsARowPerPicture() throws Exception {
        MainActivity main = TestApp.launch();
        TestApp.open(main, 2);
        RecyclerView rows = TestApp.list(main, R.id.contentRecyclerView);
        // The row count must match the entries of the content pref that opening this row saved.
        assertEquals(new JSONArray(TestApp.prefs().getString("content", "")).length(), rows.getChildCount());
        // Picture loading is asynchronous, so pictureLoaded waits for it.
        assertTrue(TestApp.pictureLoaded((ImageView) TestApp.row(rows, 1).findViewById(R.id.imgViewWorkEx)));
    }

    @Test
    public void socialMediaShowsItsRowsAndATapOpensTheLink() {
        MainActivity main = TestApp.launch();
        TestApp.open(main, 3);
        RecyclerView rows = TestApp.list(main, R.id.contentRecyclerView);
        assertEquals(Arrays.asList("Facebook", "Twitter", "LinkedIn"), TestApp.texts(rows, R.id.socialMediaText));
        // Row 1's background color comes from its entry's color value.
        assertEquals(Color.rgb(20, 110, 170),
                ((ColorDrawable) TestApp.row(rows, 1).findViewById(R.id.BackgroundSocial).getBackground()).getColor());

        TestApp.row(rows, 1).findViewById(R.id.containerSocial).performClick();
        // The tap goes through startActivity, which Robolectric records instead of launching.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("https://twitter.com/example"), started.getData());
    }

    @Test
    public void textScreensShowTheirOwnEntrysText() {
        MainActivity main = TestApp.launch();
        String[] texts = {"Member of the Welders' Guild and the Local Design Circle since 2015.",
                "Mail: hello@example.com, Phone: +1 555 0100",
                "Simple Designs shows metal work, gates and furniture made to order."};
        // Drawer positions of the three text screens, paired by index with the expected texts;
        // each open saves a new content pref that the text fragment then shows.
        int[] rows = {1, 4, 5};
        for (int i = 0; i < rows.length; i++) {
            TestApp.open(main, rows[i]);
            assertEquals(texts[i], ((TextView) main.findViewById(R.id.contentText)).getText().toString());
        }
    }
}
