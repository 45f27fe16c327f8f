/*
 * Shared helpers for the Robolectric tests: launch the app through its launcher, read the app's
 * prefs, fake the network state, advance the main looper, and find screens, list rows and their
 * texts. Lookups idle the looper first so pending fragment transactions and layout have run before
 * views are read.
 */
package com.welderex.simpledesigns;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welderex.simpledesigns.MainMenu.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Drives the app the way a user starts it: the launcher, then the MainActivity it opens. */
public final class TestApp {
    /**
     * Expected drawer labels in row order; a label's index is the position passed to open.
     */
    public static final String[] DRAWER = {"Home", "Affiliation", "Work Experience", "Social Media", "Contact", "About"};

    public static MainActivity launch() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // MainActivity is built from the intent the launcher started, after the launcher has
        // stored the menu pref.
        return Robolectric.buildActivity(MainActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
    }

    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
    }

    public static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected WiFi network or no network at all; General.isNetworkAvailable reports false
        // for the null case.
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Runs the looper for the given time, letting animations and Picasso's threads finish. */
    public static void idle(long millis) {
        // Runs millis / 16 + 1 steps of 16 ms: idle(0) still runs one step, idle(50) runs four, 64
        // ms in all.
        for (long t = 0; t <= millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    public static Fragment shown(FragmentActivity activity) {
        idle(0);
        // Finds the fragment tagged F1, the tag the tests also use when replacing the content
        // frame.
        return activity.getSupportFragmentManager().findFragmentByTag("F1");
    }

    public static RecyclerView list(FragmentActivity activity, int id) {
        idle(0);
        return activity.findViewById(id);
    }

    /** Taps the drawer row at the position and returns the screen it opened. */
    public static Fragment open(FragmentActivity activity, int position) {
        row(list(activity, R.id.drawRecyclerView), position).findViewById(R.id.containerd).performClick();
        return shown(activity);
    }

    /** Waits for Picasso, which loads on its own threads and hands the result to the looper. */
    public static boolean pictureLoaded(ImageView image) throws InterruptedException {
        // Up to 100 rounds of 20 ms real sleep plus 50 ms looper time, about 2 s of real time,
        // before giving up.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle(50);
        }
        return image.getDrawable() != null;
    }

    public static View row(RecyclerView list, int position) {
        // The row must be laid out; a position off screen has no holder and this throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static List<String> texts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(list, i).findViewById(textId)).getText().toString());
        }
        return texts;
    }
}
