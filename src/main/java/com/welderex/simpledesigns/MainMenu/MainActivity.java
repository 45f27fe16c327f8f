/*
 * Hosts the app's screens: a left-side drawer listing sections read from stored JSON, and a
 * content frame into which each section's fragment is swapped. onCreate sets up push
 * notifications; if a notification has left a content name in preferences, it opens
 * HomeContentFragment. Otherwise, once the network check passes, it fills the drawer and shows
 * HomeFragment. The MyPrefs preferences carry data between parts: the notification handler writes
 * notcontent, drawer taps write content, and homecontent decides whether onFragmentInteraction
 * opens HomeContentFragment. Consts.NOT_MODE records that a notification chose the start screen,
 * so Home is not shown over it until initOnOpen clears the flag. Losing the network leads to a
 * retry dialog.
 */
package com.welderex.simpledesigns.MainMenu;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.multidex.MultiDex;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.welderex.simpledesigns.Consts;
import com.welderex.simpledesigns.Contents.About.AboutFragment;
import com.welderex.simpledesigns.Contents.Affiliation.AffiliationFragment;
import com.welderex.simpledesigns.Contents.Contact.ContactFragment;
import com.welderex.simpledesigns.Contents.Home.HomeContentFragment;
import com.welderex.simpledesigns.Contents.Home.HomeFragment;
import com.welderex.simpledesigns.Contents.Social.SocialFragment;
import com.welderex.simpledesigns.Contents.WorkExperience.WorkExFragment;
import com.welderex.simpledesigns.General;
import com.welderex.simpledesigns.MenuDrawer.MenuDrawerAdapter;
import com.welderex.simpledesigns.MenuDrawer.MenuDrawerItems;
import com.welderex.simpledesigns.R;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends FragmentActivity implements HomeFragment.OnFragmentInteractionListener {
    private RecyclerView recyclerViewDraw;
    private RecyclerView.LayoutManager layoutManagerDraw;
    private MenuDrawerAdapter adapter;
    /**
     * Backs the drawer adapter by reference. initDrawer appends to it, so it must be cleared
     * before refilling or the entries repeat.
     */
    List<MenuDrawerItems> menuDrawer = new ArrayList<MenuDrawerItems>();
    private DrawerLayout drawlayout;
    General general = new General(this);
    /**
     * Stays true for 2000 ms after a back press; a second press within that window performs the
     * normal back action.
     */
    boolean doubleBackToExitPressedOnce = false;
    SharedPreferences prefs;
    private HomeContentFragment fragmCont;
    /**
     * Content name taken from the stored notification data in onCreate; it stays empty when no
     * notification is pending.
     */
    String notcontent = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);

        prefs = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

        //OneSignal Initialization Start

        OneSignal.enableNotificationsWhenActive(true);
        OneSignal.startInit(this)
                .setNotificationOpenedHandler(new OneSignal.NotificationOpenedHandler() {
                    @Override
                    public void notificationOpened(String message, JSONObject additionalData, boolean isActive) {
                        Log.i("adata", String.valueOf(additionalData));

                        // Only payloads carrying contentname are stored, so the launch check below
                        // can read that key; the whole payload is saved as a JSON string under
                        // notcontent.
                        if (additionalData != null && additionalData.has("contentname")) {
                            prefs.edit().putString("notcontent", additionalData.toString()).apply();
                        }
                    }
                }).init();

        // Consts.NOT_MODE is static, so it is reset first; otherwise a true value left from an
        // earlier pass in the same process would stop Home from opening below.
        Consts.NOT_MODE = false;
        // A notification opened earlier leaves its payload here, and it is used once: contentname
        // moves to homecontent and notcontent is removed, so the next launch opens normally.
        if (!prefs.getString("notcontent", "").equals("")) {
            try {
                JSONObject objNot = new JSONObject(prefs.getString("notcontent", ""));
                Log.i("objNot", String.valueOf(objNot));
                // An empty object {} is skipped, which leaves NOT_MODE false and keeps the normal
                // Home start.
                if (objNot.length() > 0) {

                    notcontent = objNot.getString("contentname");
                    Consts.NOT_MODE = true;

                    prefs.edit().putString("homecontent", notcontent).remove("notcontent").apply();

                    Log.i("notcont", String.valueOf(notcontent));

                    Fragment targetFragment = HomeContentFragment.newInstance();
                    // Unlike the drawer transactions, this one is added to the back stack. Every
                    // transaction in this class uses the tag F1 for whatever fills content_frame.
                    getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.content_frame, targetFragment, "F1").setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commit();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // When offline, the drawer is not read and the connection dialog opens instead; that
        // dialog's OK button fills the drawer later.
        if (!general.isNetworkAvailable()) {
            Log.i("Connection error", "No network connection available.");
            reloadOnError();
        } else {
            initDrawer();
        }

        // The adapter is created after initDrawer but shares the same list, so items added above
        // show on the first layout. The dialog buttons use this adapter only on later clicks,
        // after onCreate has returned.
        adapter = new MenuDrawerAdapter(this, menuDrawer);
        drawlayout = findViewById(R.id.drawer_layout);
        recyclerViewDraw = findViewById(R.id.drawRecyclerView);
        // Tells RecyclerView that changes to its content do not change its own size, so it can
        // skip relaying out its parent.
        recyclerViewDraw.setHasFixedSize(true);
        layoutManagerDraw = new LinearLayoutManager(this);
        recyclerViewDraw.setLayoutManager(layoutManagerDraw);
        recyclerViewDraw.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        //clicked drawer item
        adapter.setOnMenuItemClickListener(new MenuDrawerAdapter.OnMenuItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {

                // Sections are chosen by exact, case-sensitive display name; a name not matched
                // below does nothing and leaves the drawer open.
                String item = menuDrawer.get(position).getName();

                if (item.equals("Home")) {
                    drawlayout.closeDrawer(Gravity.LEFT);

                    // Home stores no content. Like the other sections, it replaces content_frame
                    // without adding to the back stack.
                    Fragment targetFragment = HomeFragment.newInstance();
                    getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, targetFragment, "F1").setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commit();

                } else if (item.equals("Affiliation")) {
                    drawlayout.closeDrawer(Gravity.LEFT);
                    // The section's content string is written to preferences before the fragment
                    // is created, so the new value is in place by the time that fragment starts.
                    prefs.edit().putString("content", menuDrawer.get(position).getContent()).apply();

                    Fragment targetFragment = AffiliationFragment.newInstance();
                    getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, targetFragment, "F1").setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commit();

                } else if (item.equals("Work Experience")) {
                    drawlayout.closeDrawer(Gravity.LEFT);
                    prefs.edit().putString("content", menuDrawer.get(position).getContent()).apply();

                    Fragment targetFragment = WorkExFragment.newInstance();
                    getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, targetFragment, "F1").setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commit();

                } else if (item.equals("Social Media")) {
                    drawlayout.closeDrawer(Gravity.LEFT);
                    prefs.edit().putString("content", menuDrawer.get(position).getContent()).apply();

                    Fragment targetFragment = SocialFragment.newInstance();
                    getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, targetFragment, "F1").setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commit();

                } else if (item.equals("Contact")) {
                    drawlayout.closeDrawer(Gravity.LEFT);
                    prefs.edit().putString("content", menuDrawer.get(position).getContent()).apply();

                    Fragment targetFragment = ContactFragment.newInstance();
                    getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, targetFragment, "F1").setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commit();

                } else if (item.equals("About")) {
                    drawlayout.closeDrawer(Gravity.LEFT);
                    prefs.edit().putString("content", menuDrawer.get(position).getContent()).apply();

                    Fragment targetFragment = AboutFragment.newInstance();
                    getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, targetFragment, "F1").setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commit();

                }
            }
        });

        // Skipped when a notification has already opened HomeContentFragment above, so that
        // fragment is not replaced straight away, and when offline, where the dialog above stands.
        if (!Consts.NOT_MODE && general.isNetworkAvailable()) {
            initOnOpen();
        }


        ImageView imgDrawer = findViewById(R.id.toolbar_menu);
        imgDrawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the left drawer each time the toolbar menu icon is tapped.
                if (drawlayout.isDrawerOpen(Gravity.LEFT)) {
                    drawlayout.closeDrawer(Gravity.LEFT);
                } else {
                    drawlayout.openDrawer(Gravity.LEFT);
                }
            }
        });

        ImageView fbImg = findViewById(R.id.toolbar_facebook);
        fbImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fbOpen();
            }
        });

        ImageView logoimg = findViewById(R.id.toolbar_title);
        logoimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the logo returns to Home and clears NOT_MODE, or shows the connection
                // dialog when offline.
                initOnOpen();
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Done here, right after super.attachBaseContext, so the secondary dex files are loaded
        // before onCreate runs.
        MultiDex.install(this);
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 0 s shows Home and arms the flag. A press at 1.5 s runs the default
        // back action, popping the back stack or finishing. A press at 2.5 s finds the flag
        // already reset by the Handler and shows Home again.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
        } else {
            this.doubleBackToExitPressedOnce = true;
            initOnOpen();

            // Handler() here binds to the main thread's looper, so the reset runs on the same
            // thread that reads the flag.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }
    }


    private void initDrawer() {
        try {
            // Expects {"draw_menu":[{"name":...,"content":...},...]}. A missing or empty value
            // makes the JSONObject constructor throw, which is only logged, so the drawer stays
            // empty and no dialog appears. An empty array opens the connection dialog instead.
            String menuDrawerJson = prefs.getString("menudrawer", "");
            JSONObject itemJSONObject = new JSONObject(menuDrawerJson);
            JSONArray drawerArrayMasters = itemJSONObject.getJSONArray("draw_menu");

            if (drawerArrayMasters.length() >= 1) {
                // Entries are appended in array order. If one lacks name or content, getString
                // throws and the entries already added stay in the list.
                for (int i = 0; i < drawerArrayMasters.length(); i++) {
                    JSONObject ObjMasters = drawerArrayMasters.getJSONObject(i);
                    menuDrawer.add(new MenuDrawerItems(ObjMasters.getString("name"),
                            ObjMasters.getString("content")));
                }
            } else {
                reloadOnError();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initOnOpen() {
        // Clearing the flag here means that once the user leaves a notification-opened screen,
        // reconnecting through the dialog reloads Home again.
        Consts.NOT_MODE = false;

        if (!general.isNetworkAvailable()) {
            Log.i("No net", "No network connection available");
            reloadOnError();
        } else {
            Fragment targetFragment = HomeFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, targetFragment, "F1").setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commit();
        }
    }

    private void reloadOnError() {
        // OK rechecks the network and reopens this dialog while still offline. Online, it reloads
        // the drawer and Home, unless a notification opened the start screen. Settings opens
        // Wi-Fi settings and reopens the dialog for when the user returns. Cancel finishes the
        // activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Connection Error")
                .setMessage("Please check your network settings and click OK.")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {

                        // The network is checked again at click time; while still offline, a fresh
                        // dialog is shown, because this one closes when a button is clicked.
                        if (!general.isNetworkAvailable()) {
                            Log.i("Connection error", "No network connection available.");
                            reloadOnError();
                        } else {
                            // Cleared first because initDrawer appends; without this, each
                            // reconnect would list every section again.
                            menuDrawer.clear();
                            initDrawer();
                            adapter.notifyDataSetChanged();
                            dialog.dismiss();
                            if (!Consts.NOT_MODE) {
                                initOnOpen();
                            }
                        }
                    }
                })
                .setNeutralButton("Settings", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.dismiss();
                        Intent intent=new Intent(Intent.ACTION_MAIN, null);//for calling wi-fi settings
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        // Targets the system Wi-Fi settings screen by explicit component. Where
                        // that component is missing or not exported, startActivity throws and the
                        // error is only logged.
                        ComponentName cn=new ComponentName("com.android.settings","com.android.settings.wifi.WifiSettings");
                        intent.setComponent(cn);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException | SecurityException e) {
                            e.printStackTrace();
                        }

                        reloadOnError();
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {

                        finish();
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    private void fbOpen() {
        try {
            String facebookScheme = "fb://page" + "/" + Consts.FACEBOOK_PAGE_ID;
            Intent facebookIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(facebookScheme));
            startActivity(facebookIntent);
        } catch (Exception e) {
            Uri uri = Uri.parse(Consts.FACEBOOK_URL);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    @Override
    public void onFragmentInteraction(String content) {

        // Whether the screen opens depends only on homecontent in preferences, which must hold a
        // non-empty value, for example one moved there from a notification in onCreate. This
        // transaction is added to the back stack.
        if (!prefs.getString("homecontent", "").equals("")) {
            drawlayout.closeDrawer(Gravity.LEFT);
            Fragment targetFragment = HomeContentFragment.newInstance();

            getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.content_frame, targetFragment, "F1").setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commit();
        }
    }

}
