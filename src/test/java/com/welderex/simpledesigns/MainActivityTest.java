/*
 * Drives MainActivity's controls through Robolectric: the toolbar menu, logo and Facebook buttons,
 * the drawer rows, Back, and the offline Connection Error dialog. Helpers advance the looper and
 * the drawer's slide, fetch the latest dialog after checking it is the connection dialog, and
 * press its buttons. Tests set the network through TestApp.setOnline and replace the frame with
 * fragments tagged F1.
 */
package com.welderex.simpledesigns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;

import com.welderex.simpledesigns.Contents.About.AboutFragment;
import com.welderex.simpledesigns.Contents.Affiliation.AffiliationFragment;
import com.welderex.simpledesigns.Contents.Contact.ContactFragment;
import com.welderex.simpledesigns.Contents.Home.HomeFragment;
import com.welderex.simpledesigns.Contents.Social.SocialFragment;
import com.welderex.simpledesigns.Contents.WorkExperience.WorkExFragment;
import com.welderex.simpledesigns.MainMenu.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Each pass runs the looper for two 16 ms steps, since idle(16) covers t = 0 and 16, and calls
     * computeScroll to advance the drawer's slide; 60 passes give about 1.9 s, enough for the open
     * or close to end.
     */
    private static void settle(DrawerLayout drawer) {
        for (int i = 0; i < 60; i++) {
            TestApp.idle(16);
            drawer.computeScroll();
        }
    }

    private static AlertDialog dialog() {
        // Fails unless the newest dialog is the connection dialog and still showing, so each call
        // also proves the dialog is up after a button press.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Connection Error", shadowOf(dialog).getTitle());
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void press(int button) {
        dialog().getButton(button).performClick();
        // Idling runs what the button posted before the next assertion.
        TestApp.idle(0);
    }

    @Test
    public void menuButtonOpensAndClosesTheDrawer() {
        MainActivity main = TestApp.launch();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);

        main.findViewById(R.id.toolbar_menu).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        main.findViewById(R.id.toolbar_menu).performClick();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
    }

    @Test
    public void drawerRowsOpenTheirScreensAndSaveTheirContent() throws Exception {
        MainActivity main = TestApp.launch();
        Class<?>[] screens = {HomeFragment.class, AffiliationFragment.class, WorkExFragment.class,
                SocialFragment.class, ContactFragment.class, AboutFragment.class};
        JSONObject data = new JSONObject(TestApp.prefs().getString("menudrawer", ""));
        // Runs from the last row to the first because Home leaves the content pref alone: when row
        // 0 is checked, the pref still holds row 1's value, hence the i == 0 ? 1 : i index.
        for (int i = screens.length - 1; i >= 0; i--) {
            assertEquals(screens[i], TestApp.open(main, i).getClass());
            assertEquals(data.getJSONArray("draw_menu").getJSONObject(i == 0 ? 1 : i).getString("content"),
                    TestApp.prefs().getString("content", null));
        }
    }

    @Test
    public void facebookButtonOpensThePageOrFallsBackToTheWebsite() {
        MainActivity main = TestApp.launch();
        main.findViewById(R.id.toolbar_facebook).performClick();
        // Robolectric does not resolve intents by default, so the first tap records the fb page
        // intent.
        assertEquals(Uri.parse("fb://page/" + Consts.FACEBOOK_PAGE_ID), shadowOf(main).getNextStartedActivity().getData());

        // From here unresolvable intents throw, and only the website intent is given a handler, so
        // the page intent fails and the tap is expected to fall back to the website.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(Consts.FACEBOOK_URL));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        main.findViewById(R.id.toolbar_facebook).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse(Consts.FACEBOOK_URL), started.getData());
    }

    @Test
    public void logoShowsHomeOrTheOfflineDialog() {
        MainActivity main = TestApp.launch();
        TestApp.prefs().edit().putString("content", "Some text").apply();
        // Tag F1 is the one TestApp.shown looks up, so the later check sees what replaced this
        // fragment.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, AboutFragment.newInstance(), "F1").commit();
        main.findViewById(R.id.toolbar_title).performClick();
        assertTrue(TestApp.shown(main) instanceof HomeFragment);

        TestApp.setOnline(false);
        main.findViewById(R.id.toolbar_title).performClick();
        dialog();
    }

    @Test
    public void backShowsHomeThenExitsWithinTwoSeconds() {
        MainActivity main = TestApp.launch();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, AboutFragment.newInstance(), "F1").commit();
        main.onBackPressed();
        assertTrue(TestApp.shown(main) instanceof HomeFragment);
        assertFalse(main.isFinishing());

        // Waiting past two seconds keeps the earlier Back from counting toward the exit, so this
        // press alone is expected not to finish.
        TestApp.idle(2100);
        main.onBackPressed();
        TestApp.idle(0);
        assertFalse(main.isFinishing());
        // idle(1500) runs 94 steps of 16 ms, about 1.5 s, still inside the two second window, so
        // this second press finishes.
        TestApp.idle(1500);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void offlineDialogRechecksOpensSettingsAndCancels() {
        TestApp.setOnline(false);
        MainActivity main = TestApp.launch();
        // Started offline, the drawer is expected to stay empty until a recheck succeeds.
        assertEquals(0, TestApp.list(main, R.id.drawRecyclerView).getAdapter().getItemCount());

        press(DialogInterface.BUTTON_POSITIVE);
        dialog();

        press(DialogInterface.BUTTON_NEUTRAL);
        assertEquals("com.android.settings.wifi.WifiSettings",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        dialog();
        // With intent checking on, the settings intent has no handler; the dialog must still be
        // showing afterwards.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        press(DialogInterface.BUTTON_NEUTRAL);
        dialog();

        TestApp.setOnline(true);
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(TestApp.shown(main) instanceof HomeFragment);
        TestApp.setOnline(false);
        main.findViewById(R.id.toolbar_title).performClick();
        TestApp.setOnline(true);
        // After a successful recheck from the logo path, the drawer rows are expected to be
        // filled.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Arrays.asList(TestApp.DRAWER),
                TestApp.texts(TestApp.list(main, R.id.drawRecyclerView), R.id.navDrawerTextView));

        TestApp.setOnline(false);
        main.findViewById(R.id.toolbar_title).performClick();
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(main.isFinishing());
    }
}
