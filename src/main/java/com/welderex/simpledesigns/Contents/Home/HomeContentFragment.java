/*
 * Shows one home item in full: it reads the item name from the homecontent pref, rereads the home
 * menu through HomeFragment.readHomeMenu and fills the picture and text from the matching item.
 */
package com.welderex.simpledesigns.Contents.Home;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.welderex.simpledesigns.R;

/**
 * The picture and text of the home item whose name is saved in "homecontent".
 */
public class HomeContentFragment extends Fragment {

    public static HomeContentFragment newInstance() {
        return new HomeContentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_content, container, false);
        SharedPreferences prefs = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        String name = prefs.getString("homecontent", "");

        // Each match overwrites the views, so with duplicate names the last one wins; with no
        // match, or an unreadable menu, the layout's own picture and text stay.
        for (HomeMenuList item : HomeFragment.readHomeMenu(prefs)) {
            if (item.getName().equals(name)) {
                Picasso.with(getActivity()).load(item.getImage()).into((ImageView) view.findViewById(R.id.homeContentImage));
                ((TextView) view.findViewById(R.id.homeContentText)).setText(item.getContent());
            }
        }
        return view;
    }
}
