/*
 * Checks the home list and the home content screen: tile count and picture, that a tile tap opens
 * the content screen and saves the name, and that the content screen shows the named item.
 */
package com.welderex.simpledesigns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.welderex.simpledesigns.Contents.Home.HomeContentFragment;
import com.welderex.simpledesigns.MainMenu.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeShowsATilePerItemAndATapOpensItsContent() throws Exception {
        MainActivity main = TestApp.launch();
        RecyclerView tiles = TestApp.list(main, R.id.contentRecyclerView);
        assertEquals(3, tiles.getChildCount());
        assertTrue(TestApp.pictureLoaded((ImageView) TestApp.row(tiles, 0).findViewById(R.id.imgViewMainImages)));

        TestApp.row(tiles, 1).findViewById(R.id.container).performClick();
        // shown idles the looper first, so the fragment transaction started by the tap has run.
        assertTrue(TestApp.shown(main) instanceof HomeContentFragment);
        assertEquals("Railings", TestApp.prefs().getString("homecontent", null));
    }

    @Test
    public void homeContentShowsTheNamedItem() throws Exception {
        MainActivity main = TestApp.launch();
        // The pref is set before the callback because HomeContentFragment reads the name from it,
        // not from the argument.
        TestApp.prefs().edit().putString("homecontent", "Furniture").apply();
        main.onFragmentInteraction("Furniture");
        // Called only to run pending transactions; its result is not needed.
        TestApp.shown(main);

        assertEquals("Tables and chairs with welded steel frames.",
                ((TextView) main.findViewById(R.id.homeContentText)).getText().toString());
        assertTrue(TestApp.pictureLoaded((ImageView) main.findViewById(R.id.homeContentImage)));
    }
}
