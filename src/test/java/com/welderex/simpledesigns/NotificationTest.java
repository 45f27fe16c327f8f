/*
 * Checks that a tapped notification chooses the start screen: with a contentname in its data the
 * first launch shows that home item, and without one Home is shown and nothing is saved.
 */
package com.welderex.simpledesigns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.onesignal.OneSignal;
import com.welderex.simpledesigns.Contents.Home.HomeContentFragment;
import com.welderex.simpledesigns.Contents.Home.HomeFragment;
import com.welderex.simpledesigns.MainMenu.MainActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    @Before
    @After
    public void reset() {
        Consts.NOT_MODE = false;
        OneSignal.startInit(RuntimeEnvironment.getApplication()).setNotificationOpenedHandler(null).init();
    }

    @Test
    public void tappedNotificationOpensItsHomeItemAtStart() throws Exception {
        // Tapped before launch, as when the app is opened from a notification.
        OneSignal.notificationTapped("New railings", new JSONObject().put("contentname", "Railings"), false);
        MainActivity main = TestApp.launch();

        assertTrue(TestApp.shown(main) instanceof HomeContentFragment);
        assertEquals("Stair and balcony railings in steel and brass.",
                ((TextView) main.findViewById(R.id.homeContentText)).getText().toString());
        // A second launch shows Home, so the notification only affects the start it opened.
        assertTrue(TestApp.shown(TestApp.launch()) instanceof HomeFragment);
    }

    @Test
    public void notificationWithoutContentNameIsNotSaved() throws Exception {
        OneSignal.notificationTapped("Hello", new JSONObject().put("link", "Railings"), false);
        MainActivity main = TestApp.launch();

        assertEquals("", TestApp.prefs().getString("notcontent", ""));
        assertTrue(TestApp.shown(main) instanceof HomeFragment);
    }
}
