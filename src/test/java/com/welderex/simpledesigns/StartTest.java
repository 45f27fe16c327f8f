/*
 * Checks the start path: the launcher stores the asset unchanged and MainActivity shows the drawer
 * labels and Home, and MainActivity copes with a stored menu that is empty or not JSON.
 */
package com.welderex.simpledesigns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.welderex.simpledesigns.Contents.Home.HomeFragment;
import com.welderex.simpledesigns.MainMenu.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherStoresTheDataAndMainActivityShowsDrawerAndHome() throws Exception {
        MainActivity main = TestApp.launch();

        // The pref must equal the asset file's bytes read as UTF-8, with no reformatting.
        assertEquals(new String(Files.readAllBytes(Paths.get("src/main/assets/menudrawer.json")), "UTF-8"),
                TestApp.prefs().getString("menudrawer", null));
        assertEquals(Arrays.asList(TestApp.DRAWER),
                TestApp.texts(TestApp.list(main, R.id.drawRecyclerView), R.id.navDrawerTextView));
        assertTrue(TestApp.shown(main) instanceof HomeFragment);
    }

    @Test
    public void badDrawerDataIsHandled() {
        TestApp.prefs().edit().putString("menudrawer", "{\"draw_menu\":[]}").apply();
        // MainActivity is built directly, without the launcher, which would overwrite the stored
        // menu.
        Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // An empty draw_menu is expected to bring up the Connection Error dialog.
        assertEquals("Connection Error", shadowOf(dialog).getTitle());

        TestApp.prefs().edit().putString("menudrawer", "not json").apply();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Unparsable data must leave the drawer empty without finishing the activity.
        assertEquals(0, TestApp.list(main, R.id.drawRecyclerView).getAdapter().getItemCount());
        assertFalse(main.isFinishing());
    }
}
