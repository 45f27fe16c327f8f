/*
 * Copies the bundled menu JSON asset into the menudrawer pref, then hands over to MainActivity.
 */
package com.welderex.simpledesigns;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.welderex.simpledesigns.MainMenu.MainActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * Launcher: stores the bundled menudrawer.json unchanged in the "menudrawer" pref and opens
 * MainActivity.
 */
public class StartActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try (InputStream in = getAssets().open("menudrawer.json")) {
            // The \\A delimiter matches only at input start, so next() returns the whole file.
            String json = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putString("menudrawer", json).apply();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached even after a read failure, with the pref left unchanged.
        startActivity(new Intent(this, MainActivity.class));
        // Finishing keeps Back in MainActivity from returning to the launcher.
        finish();
    }
}
