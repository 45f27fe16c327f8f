/*
 * Builds the home list: it reads the home menu items from the stored menu JSON, shows them in a
 * vertical RecyclerView through HomeMenuAdapter, and on a tap saves the chosen name before telling
 * the host activity. readHomeMenu is shared with HomeContentFragment, so both screens read the
 * same item list.
 */
package com.welderex.simpledesigns.Contents.Home;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welderex.simpledesigns.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Home: one picture tile per "home_menu" item of the "menudrawer" pref. A tap saves the item's
 * name in "homecontent" and hands it to the activity, which opens HomeContentFragment.
 */
public class HomeFragment extends Fragment {
    private OnFragmentInteractionListener mListener;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host becomes the listener only if it implements the interface; otherwise taps still
        // save the name but nothing is told.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_list, container, false);
        final SharedPreferences prefs = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        final List<HomeMenuList> homeMenu = readHomeMenu(prefs);

        HomeMenuAdapter adapter = new HomeMenuAdapter(getActivity(), homeMenu);
        adapter.setOnMenuItemClickListener(new HomeMenuAdapter.OnMenuItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Position indexes the same list handed to the adapter, so rows and items line up.
                String name = homeMenu.get(position).getName();
                // Saved before the callback so the screen it opens can read the name from the
                // pref.
                prefs.edit().putString("homecontent", name).apply();
                if (mListener != null) {
                    mListener.onFragmentInteraction(name);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    /**
     * Reads the "home_menu" items like initDrawer reads "draw_menu": invalid JSON is only logged,
     * and the items read before it are kept.
     */
    static List<HomeMenuList> readHomeMenu(SharedPreferences prefs) {
        List<HomeMenuList> homeMenu = new ArrayList<HomeMenuList>();
        try {
            // A missing menudrawer pref gives an empty string, which fails to parse, so the list
            // comes back empty.
            JSONArray items = new JSONObject(prefs.getString("menudrawer", "")).getJSONArray("home_menu");
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                // An item lacking name, image or content throws and ends the loop; e.g. if the
                // item at index 1 of 3 lacks image, only index 0 is kept.
                homeMenu.add(new HomeMenuList(item.getString("name"), item.getString("image"),
                        item.getString("content")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return homeMenu;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(String content);
    }
}
